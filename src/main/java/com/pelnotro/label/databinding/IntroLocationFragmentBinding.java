/*
 * Binding for intro_location_fragment that extends OrganizationDataBinding. After the parent
 * constructor runs, it finds the background image, title and description by id. The inflate
 * factories route through inflateInternal with the default component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the intro_location_fragment layout. */
public class IntroLocationFragmentBinding extends OrganizationDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final androidx.appcompat.widget.AppCompatTextView itemTitle;
  public final androidx.appcompat.widget.AppCompatTextView itemDescription;

  public IntroLocationFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Java requires super to come first, so these lookups run after the parent constructor; an id
    // absent from root leaves the field null.
    itemBackground = root.findViewById(R.id.item_background);
    itemTitle = root.findViewById(R.id.item_title);
    itemDescription = root.findViewById(R.id.item_description);
  }

  public static IntroLocationFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The result is typed as this class by the generic argument.
   */
  public static IntroLocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<IntroLocationFragmentBinding>inflateInternal(inflater, R.layout.intro_location_fragment, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
