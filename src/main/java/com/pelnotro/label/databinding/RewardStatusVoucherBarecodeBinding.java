/*
 * Typed base binding for reward_status_voucher_barecode, with one image view and a bindable
 * organization. It has no static inflate or bind, so instances come from the data binding library
 * or a subclass.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/** Binding of the reward_status_voucher_barecode layout. */
public abstract class RewardStatusVoucherBarecodeBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBareCode;

  @Bindable
  protected Organization mOrganization;

  protected RewardStatusVoucherBarecodeBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemBareCode) {
    super(component, root, localFieldCount);
    this.itemBareCode = itemBareCode;
  }

  public abstract void setOrganization(@Nullable Organization organization);
}
