/*
 * Exposes the title text view and an organization variable for the info_item layout. Its factories
 * inflate the layout or bind an existing view, both through the framework with the default
 * component.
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

/** Binding of the info_item layout. */
public abstract class InfoItemBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from the mapped view at slot 1.
   */
  public final com.google.android.material.textview.MaterialTextView itemTitle;

  @Bindable
  protected Organization mOrganization;

  protected InfoItemBinding(Object component, View root, int localFieldCount, com.google.android.material.textview.MaterialTextView itemTitle) {
    super(component, root, localFieldCount);
    this.itemTitle = itemTitle;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static InfoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<InfoItemBinding>inflateInternal(inflater, R.layout.info_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Assumes the view came from info_item; the framework's result is cast to this type.
   */
  public static InfoItemBinding bind(View view) {
    return (InfoItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.info_item);
  }
}
