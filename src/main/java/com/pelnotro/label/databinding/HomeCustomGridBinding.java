/*
 * Declares the views of home_custom_grid, a title, a subtitle and a RecyclerView, and stores them
 * in final fields. It also holds the Organization variable and the inflate helpers that use the
 * default component.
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

/** Binding of the home_custom_grid layout. */
public abstract class HomeCustomGridBinding extends ViewDataBinding {
  public final android.widget.TextView itemTitle;
  public final android.widget.TextView itemSubTitle;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected Organization mOrganization;

  /**
   * The fields are final and set only here, so a binding refers to one inflated tree for its whole
   * life.
   */
  protected HomeCustomGridBinding(Object component, View root, int localFieldCount, android.widget.TextView itemTitle, android.widget.TextView itemSubTitle, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(component, root, localFieldCount);
    this.itemTitle = itemTitle;
    this.itemSubTitle = itemSubTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomGridBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and attach false; the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  public static HomeCustomGridBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal inflates R.layout.home_custom_grid and returns the binding registered for
    // that layout.
    return ViewDataBinding.<HomeCustomGridBinding>inflateInternal(inflater, R.layout.home_custom_grid, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
