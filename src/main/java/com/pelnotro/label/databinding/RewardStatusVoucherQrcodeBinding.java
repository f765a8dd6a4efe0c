/*
 * Declares the binding contract for a voucher QR-code layout: one image view fixed at construction
 * and an Organization variable that subclasses store through setOrganization.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/** Binding of the reward_status_voucher_qrcode layout. */
public abstract class RewardStatusVoucherQrcodeBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemQrCode;

  @Bindable
  protected Organization mOrganization;

  /**
   * localFieldCount is forwarded to ViewDataBinding unchanged; the subclass passes 0 because it
   * observes no fields.
   */
  protected RewardStatusVoucherQrcodeBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemQrCode) {
    super(component, root, localFieldCount);
    this.itemQrCode = itemQrCode;
  }

  public abstract void setOrganization(@Nullable Organization organization);
}
