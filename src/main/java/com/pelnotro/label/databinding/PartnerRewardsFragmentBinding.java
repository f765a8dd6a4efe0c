/*
 * Declares the typed surface of the partner_rewards_fragment layout: one RecyclerView and an
 * organization variable. The constructor stores the list view the subclass resolves. inflate
 * creates the layout through the default component and bind wraps an existing root, both casting
 * to this type.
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

/** Binding of the partner_rewards_fragment layout. */
public abstract class PartnerRewardsFragmentBinding extends ViewDataBinding {
  /**
   * Only the list view is exposed; callers set its adapter and contents, since no binding
   * expression fills it.
   */
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected Organization mOrganization;

  protected PartnerRewardsFragmentBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(component, root, localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static PartnerRewardsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PartnerRewardsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // root supplies layout params even when attach is false.
    return ViewDataBinding.<PartnerRewardsFragmentBinding>inflateInternal(inflater, R.layout.partner_rewards_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerRewardsFragmentBinding bind(View view) {
    return (PartnerRewardsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.partner_rewards_fragment);
  }
}
