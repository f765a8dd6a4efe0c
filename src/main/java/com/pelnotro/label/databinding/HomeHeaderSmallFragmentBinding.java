/*
 * Declares the data binding for the small home header: a single RecyclerView of events, plus a
 * bindable Organization. The static inflate methods delegate to the data-binding runtime, which
 * creates the generated subclass.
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

/** Binding of the home_header_small_fragment layout. */
public abstract class HomeHeaderSmallFragmentBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. Nothing in these bindings sets an adapter or a layout
   * manager on it.
   */
  public final androidx.recyclerview.widget.RecyclerView itemEvents;

  @Bindable
  protected Organization mOrganization;

  protected HomeHeaderSmallFragmentBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView itemEvents) {
    super(component, root, localFieldCount);
    this.itemEvents = itemEvents;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderSmallFragmentBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves placement and layout params to
    // the caller.
    return inflate(inflater, null, false);
  }

  public static HomeHeaderSmallFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<HomeHeaderSmallFragmentBinding>inflateInternal(inflater, R.layout.home_header_small_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
