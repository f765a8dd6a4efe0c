/*
 * Binding for intro_custom_fragment built on OrganizationDataBinding. The public constructor
 * passes the component and root up, then looks up the background, title, description, constraint
 * container and illustration views by id. The inflate factories go through inflateInternal with
 * the default component and return the result typed as this class.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the intro_custom_fragment layout. */
public class IntroCustomFragmentBinding extends OrganizationDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final androidx.appcompat.widget.AppCompatTextView itemTitle;
  public final androidx.appcompat.widget.AppCompatTextView itemDescription;
  public final androidx.constraintlayout.widget.ConstraintLayout itemConstraint;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  public final android.view.View itemIllustrationParent;
  public final androidx.appcompat.widget.AppCompatImageView itemIllustration;

  public IntroCustomFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemBackground = root.findViewById(R.id.item_background);
    itemTitle = root.findViewById(R.id.item_title);
    itemDescription = root.findViewById(R.id.item_description);
    itemConstraint = root.findViewById(R.id.item_constraint);
    // Each lookup yields null when the root lacks the id; these fields are set only after the
    // parent constructor has run.
    itemIllustrationParent = root.findViewById(R.id.item_illustration_parent);
    itemIllustration = root.findViewById(R.id.item_illustration);
  }

  public static IntroCustomFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroCustomFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<IntroCustomFragmentBinding>inflateInternal(inflater, R.layout.intro_custom_fragment, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
