/*
 * Declares the typed view holder for the store product screen. It holds eight widgets covering a
 * product image, its pricing lines, name and info texts, and close and buy buttons, all captured
 * once in the constructor as public finals. An Organization variable is declared for subclasses to
 * store. An instance comes either from inflating the layout or from binding a view that was
 * already inflated, and both paths use the data binding runtime with the default component.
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

/** Binding of the store_product_screen layout. */
public abstract class StoreProductScreenBinding extends ViewDataBinding {
  public final com.google.android.material.button.MaterialButton itemClose;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemTotalPrice;
  public final com.google.android.material.textview.MaterialTextView itemDiscountValue;
  public final com.google.android.material.textview.MaterialTextView itemPrice;
  public final androidx.appcompat.widget.AppCompatTextView itemName;
  public final androidx.appcompat.widget.AppCompatTextView itemInfo;
  public final androidx.appcompat.widget.AppCompatButton itemBuy;

  @Bindable
  protected Organization mOrganization;

  /**
   * localFieldCount is passed on to ViewDataBinding, which sizes its observable-field tracking by
   * it. The implementation passes 0 because it observes no fields.
   */
  protected StoreProductScreenBinding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton itemClose, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemTotalPrice, com.google.android.material.textview.MaterialTextView itemDiscountValue, com.google.android.material.textview.MaterialTextView itemPrice, androidx.appcompat.widget.AppCompatTextView itemName, androidx.appcompat.widget.AppCompatTextView itemInfo, androidx.appcompat.widget.AppCompatButton itemBuy) {
    super(component, root, localFieldCount);
    this.itemClose = itemClose;
    this.itemImage = itemImage;
    this.itemTotalPrice = itemTotalPrice;
    this.itemDiscountValue = itemDiscountValue;
    this.itemPrice = itemPrice;
    this.itemName = itemName;
    this.itemInfo = itemInfo;
    this.itemBuy = itemBuy;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static StoreProductScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root may be null when attach is false. When attach is true, the inflated view is added to root
   * and the root view's params come from that parent.
   */
  public static StoreProductScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<StoreProductScreenBinding>inflateInternal(inflater, R.layout.store_product_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adopts an existing view. The cast assumes the runtime built this class for the
   * store_product_screen layout id.
   */
  public static StoreProductScreenBinding bind(View view) {
    return (StoreProductScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.store_product_screen);
  }
}
