/*
 * Declares the handle for the home_custom layout. Its only named view is a FrameLayout container,
 * held alongside the Organization variable and static inflate helpers that go through
 * DataBindingUtil with the default component.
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

/** Binding of the home_custom layout. */
public abstract class HomeCustomBinding extends ViewDataBinding {
  public final android.widget.FrameLayout itemContainer;

  @Bindable
  protected Organization mOrganization;

  /**
   * Stores the container once in a final field, so the binding stays tied to one inflated tree.
   */
  protected HomeCustomBinding(Object component, View root, int localFieldCount, android.widget.FrameLayout itemContainer) {
    super(component, root, localFieldCount);
    this.itemContainer = itemContainer;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeCustomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Returns the binding created for R.layout.home_custom; the new root is added to root only
    // when attach is true.
    return ViewDataBinding.<HomeCustomBinding>inflateInternal(inflater, R.layout.home_custom, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
