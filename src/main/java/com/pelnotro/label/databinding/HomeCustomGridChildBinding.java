/*
 * Declares the views of home_custom_grid_child: an image, a title row with its title, and a nested
 * binding for the included restricted-content view. The constructor stores them in final fields,
 * alongside the Organization variable set through the abstract setter. The static inflate methods
 * create an instance from the layout id.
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

/** Binding of the home_custom_grid_child layout. */
public abstract class HomeCustomGridChildBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.widget.LinearLayout itemTitleParent;
  public final android.widget.TextView itemTitle;
  /**
   * Binding of an included layout; its own views are reached through this object rather than
   * through fields here.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * Arguments are assigned in parameter order with no null checks; the implementation must pass
   * them in the same order.
   */
  protected HomeCustomGridChildBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, android.widget.LinearLayout itemTitleParent, android.widget.TextView itemTitle, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemTitleParent = itemTitleParent;
    this.itemTitle = itemTitle;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomGridChildBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root starts detached.
    return inflate(inflater, null, false);
  }

  public static HomeCustomGridChildBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal uses R.layout.home_custom_grid_child with DataBindingUtil's default
    // component.
    return ViewDataBinding.<HomeCustomGridChildBinding>inflateInternal(inflater, R.layout.home_custom_grid_child, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
