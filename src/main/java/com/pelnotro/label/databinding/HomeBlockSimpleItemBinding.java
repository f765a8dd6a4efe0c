/*
 * Abstract data binding for home_block_simple_item, an image and a title, plus an Organization
 * variable that a generated subclass stores. Instances come from inflate, which hands the layout
 * id and the default component to ViewDataBinding.inflateInternal.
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

/** Binding of the home_block_simple_item layout. */
public abstract class HomeBlockSimpleItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.widget.TextView itemTitle;

  @Bindable
  protected Organization mOrganization;

  /**
   * Both views are supplied already resolved, so this base class does no lookups of its own.
   */
  protected HomeBlockSimpleItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, android.widget.TextView itemTitle) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeBlockSimpleItemBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the item unattached.
    return inflate(inflater, null, false);
  }

  public static HomeBlockSimpleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // When attach is true, the inflated view is also added to root.
    return ViewDataBinding.<HomeBlockSimpleItemBinding>inflateInternal(inflater, R.layout.home_block_simple_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
