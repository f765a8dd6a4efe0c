/*
 * Typed base binding for the product_item layout: an image, five text views and a buy button, plus
 * a bindable organization that subclasses store. The fields are final and set once by the
 * protected constructor, in the parameter order the concrete subclass must follow. The static
 * inflate and bind methods pass the layout id and the default component to the data binding
 * library, which supplies the concrete binding.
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

/** Binding of the product_item layout. */
public abstract class ProductItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemInfo;
  public final com.google.android.material.textview.MaterialTextView itemTotalPrice;
  public final com.google.android.material.textview.MaterialTextView itemDiscountValue;
  public final com.google.android.material.textview.MaterialTextView itemPrice;
  public final com.google.android.material.button.MaterialButton itemBuy;

  @Bindable
  protected Organization mOrganization;

  /**
   * Parameters are positional and five share the MaterialTextView type, so passing two of them in
   * swapped order still compiles and runs but wires the wrong views.
   */
  protected ProductItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemName, com.google.android.material.textview.MaterialTextView itemInfo, com.google.android.material.textview.MaterialTextView itemTotalPrice, com.google.android.material.textview.MaterialTextView itemDiscountValue, com.google.android.material.textview.MaterialTextView itemPrice, com.google.android.material.button.MaterialButton itemBuy) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemInfo = itemInfo;
    this.itemTotalPrice = itemTotalPrice;
    this.itemDiscountValue = itemDiscountValue;
    this.itemPrice = itemPrice;
    this.itemBuy = itemBuy;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static ProductItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // With attach true, the inflated root is added to the given group; with false, the group only
    // supplies layout params.
    return ViewDataBinding.<ProductItemBinding>inflateInternal(inflater, R.layout.product_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static ProductItemBinding bind(View view) {
    return (ProductItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_item);
  }
}
