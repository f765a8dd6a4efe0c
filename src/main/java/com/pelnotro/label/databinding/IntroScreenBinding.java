/*
 * Holds the view pager and the back and next buttons of the intro_screen layout, each resolved by
 * id once in the constructor. The inflate overloads create the layout with the library's default
 * component. The organization variable it inherits fills none of these views.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the intro_screen layout. */
public class IntroScreenBinding extends OrganizationDataBinding {
  public final androidx.viewpager.widget.ViewPager viewPager;
  public final com.google.android.material.button.MaterialButton itemBack;
  public final com.google.android.material.button.MaterialButton itemNext;

  public IntroScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    // findViewById yields null for an id the layout lacks, so a field is null in that case rather
    // than throwing.
    viewPager = root.findViewById(R.id.view_pager);
    itemBack = root.findViewById(R.id.item_back);
    itemNext = root.findViewById(R.id.item_next);
  }

  public static IntroScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IntroScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<IntroScreenBinding>inflateInternal(inflater, R.layout.intro_screen, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
