/*
 * Declares the data binding for a services header item: an icon view and a title view, plus one
 * bindable Organization. Callers get instances through the static inflate methods, which let the
 * data-binding runtime build the generated subclass for this layout.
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

/** Binding of the home_header_services_item layout. */
public abstract class HomeHeaderServicesItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemIcon;
  public final android.widget.TextView itemTitle;

  @Bindable
  protected Organization mOrganization;

  /**
   * Both views arrive from the subclass already resolved by id. They are assigned once and never
   * replaced.
   */
  protected HomeHeaderServicesItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemIcon, android.widget.TextView itemTitle) {
    super(component, root, localFieldCount);
    this.itemIcon = itemIcon;
    this.itemTitle = itemTitle;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderServicesItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeHeaderServicesItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Passes root and attach straight to the runtime inflater, together with the default binding
    // component.
    return ViewDataBinding.<HomeHeaderServicesItemBinding>inflateInternal(inflater, R.layout.home_header_services_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
