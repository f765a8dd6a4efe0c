/*
 * Binds a layout holding a RecyclerView and an included services section, and carries an
 * Organization variable. Instances are created through the inflate factories, which rely on the
 * data binding runtime.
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

/** Binding of the home_header_fragment layout. */
public abstract class HomeHeaderFragmentBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView itemEvents;
  /**
   * Included layout exposed as its own binding; its views are accessed through this object.
   */
  public final HomeHeaderServicesContentBinding itemServices;

  @Bindable
  protected Organization mOrganization;

  protected HomeHeaderFragmentBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView itemEvents, HomeHeaderServicesContentBinding itemServices) {
    super(component, root, localFieldCount);
    this.itemEvents = itemEvents;
    this.itemServices = itemServices;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderFragmentBinding inflate(LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static HomeHeaderFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // The layout id selects the concrete binding class inside the runtime.
    return ViewDataBinding.<HomeHeaderFragmentBinding>inflateInternal(inflater, R.layout.home_header_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
