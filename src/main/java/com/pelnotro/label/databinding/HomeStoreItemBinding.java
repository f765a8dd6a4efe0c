/*
 * Exposes the image, description and price views and an organization variable for the
 * home_store_item layout, plus factories to inflate it. The framework returns a concrete subclass
 * from inflateInternal, and that subclass's constructor supplies these views in this order.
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

/** Binding of the home_store_item layout. */
public abstract class HomeStoreItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.widget.TextView itemDescription;
  public final android.widget.TextView itemPrice;

  @Bindable
  protected Organization mOrganization;

  /**
   * The arguments after localFieldCount must follow the order image, description, price, because
   * the subclass passes them by position.
   */
  protected HomeStoreItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, android.widget.TextView itemDescription, android.widget.TextView itemPrice) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemDescription = itemDescription;
    this.itemPrice = itemPrice;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  /**
   * Inflates without a parent, so the caller attaches the root itself.
   */
  public static HomeStoreItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeStoreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<HomeStoreItemBinding>inflateInternal(inflater, R.layout.home_store_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
