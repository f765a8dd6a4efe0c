/*
 * Typed base binding for reward_status_eshop_code, with one code text view and a bindable
 * organization. It has no static inflate or bind, so instances come from the data binding library
 * or a subclass.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/** Binding of the reward_status_eshop_code layout. */
public abstract class RewardStatusEshopCodeBinding extends ViewDataBinding {
  public final com.google.android.material.textview.MaterialTextView itemCode;

  @Bindable
  protected Organization mOrganization;

  protected RewardStatusEshopCodeBinding(Object component, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView itemCode) {
    super(component, root, localFieldCount);
    this.itemCode = itemCode;
  }

  public abstract void setOrganization(@Nullable Organization organization);
}
