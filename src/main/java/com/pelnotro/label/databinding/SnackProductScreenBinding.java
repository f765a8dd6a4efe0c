/*
 * Declares the binding for a product detail layout: a close button, image, name, price,
 * description, link button and a card plus text view for locations, together with an Organization
 * variable. The eight views are fixed once by the protected constructor, which subclasses call
 * after mapping the layout, and the static factories create or look up the subclass through the
 * default DataBindingComponent.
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

/** Binding of the snack_product_screen layout. */
public abstract class SnackProductScreenBinding extends ViewDataBinding {
  public final com.google.android.material.button.MaterialButton itemClose;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemPrice;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final com.google.android.material.button.MaterialButton itemUrl;
  public final com.google.android.material.card.MaterialCardView itemLocationsParent;
  public final com.google.android.material.textview.MaterialTextView itemLocations;

  @Bindable
  protected Organization mOrganization;

  /**
   * Same-typed arguments, such as the four text views, can be passed in the wrong order without a
   * compile error, which would bind the wrong view to a field, so callers must follow this
   * parameter order exactly.
   */
  protected SnackProductScreenBinding(Object component, View root, int localFieldCount, com.google.android.material.button.MaterialButton itemClose, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemName, com.google.android.material.textview.MaterialTextView itemPrice, com.google.android.material.textview.MaterialTextView itemDescription, com.google.android.material.button.MaterialButton itemUrl, com.google.android.material.card.MaterialCardView itemLocationsParent, com.google.android.material.textview.MaterialTextView itemLocations) {
    super(component, root, localFieldCount);
    this.itemClose = itemClose;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemDescription = itemDescription;
    this.itemUrl = itemUrl;
    this.itemLocationsParent = itemLocationsParent;
    this.itemLocations = itemLocations;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static SnackProductScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SnackProductScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal builds the binding registered for snack_product_screen and attaches the view
    // to root only when attach is true.
    return ViewDataBinding.<SnackProductScreenBinding>inflateInternal(inflater, R.layout.snack_product_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static SnackProductScreenBinding bind(View view) {
    // The layout id tells the lookup which binding class to build for the view.
    return (SnackProductScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.snack_product_screen);
  }
}
