/*
 * Declares the typed view holder for the social_fragment layout. It keeps a tab strip and a
 * ViewPager2, both captured once in the constructor, plus an Organization variable that a concrete
 * subclass stores. Callers get an instance from one of the static factories. These go through the
 * data binding runtime with the default component, so the runtime builds the binding that belongs
 * to this layout resource.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

/** Binding of the social_fragment layout. */
public abstract class SocialFragmentBinding extends ViewDataBinding {
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  /**
   * Bindable marks this as a tracked property for data binding. Subclasses write it from
   * setOrganization, and it starts as null.
   */
  @Bindable
  protected Organization mOrganization;

  protected SocialFragmentBinding(Object component, View root, int localFieldCount, com.google.android.material.tabs.TabLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
    super(component, root, localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static SocialFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SocialFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<SocialFragmentBinding>inflateInternal(inflater, R.layout.social_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static SocialFragmentBinding bind(View view) {
    return (SocialFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.social_fragment);
  }
}
