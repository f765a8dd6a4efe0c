/*
 * Declares the typed surface of the partner_details_screen layout: an image pager, a tab layout, a
 * WrapContentViewPager, the nested binding of its partner_details_info include, and an
 * organization variable. The constructor stores what the subclass resolves. inflate and bind
 * return instances cast to this type.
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

/** Binding of the partner_details_screen layout. */
public abstract class PartnerDetailsScreenBinding extends ViewDataBinding {
  public final androidx.viewpager.widget.ViewPager itemImagesViewPager;
  /**
   * This is a nested binding, not a view: it has its own organization variable, and setting this
   * screen's organization does not pass the value down.
   */
  public final PartnerDetailsInfoBinding partnerDetailsInfo;
  public final com.google.android.material.tabs.TabLayout tabLayout;
  public final com.pelnotro.label.gui.view.pager.WrapContentViewPager viewPager;

  @Bindable
  protected Organization mOrganization;

  protected PartnerDetailsScreenBinding(Object component, View root, int localFieldCount, androidx.viewpager.widget.ViewPager itemImagesViewPager, PartnerDetailsInfoBinding partnerDetailsInfo, com.google.android.material.tabs.TabLayout tabLayout, com.pelnotro.label.gui.view.pager.WrapContentViewPager viewPager) {
    super(component, root, localFieldCount);
    this.itemImagesViewPager = itemImagesViewPager;
    this.partnerDetailsInfo = partnerDetailsInfo;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * PartnerDetailsScreenBindingImpl implements this as a plain store; setVariable with id 4
   * delegates here.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static PartnerDetailsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartnerDetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<PartnerDetailsScreenBinding>inflateInternal(inflater, R.layout.partner_details_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerDetailsScreenBinding bind(View view) {
    // The cast assumes view is the root of a partner_details_screen layout.
    return (PartnerDetailsScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.partner_details_screen);
  }
}
