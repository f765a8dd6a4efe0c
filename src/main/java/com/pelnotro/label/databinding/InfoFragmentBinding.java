/*
 * Exposes the included recycler-view binding and an organization variable for the info_fragment
 * layout. Its factories either inflate the layout or bind a view that is already inflated. Both
 * paths go through the framework with the default component and return the concrete subclass, cast
 * to this type.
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

/** Binding of the info_fragment layout. */
public abstract class InfoFragmentBinding extends ViewDataBinding {
  public final GeneralRecyclerViewBinding generalRecyclerView;

  @Bindable
  protected Organization mOrganization;

  protected InfoFragmentBinding(Object component, View root, int localFieldCount, GeneralRecyclerViewBinding generalRecyclerView) {
    super(component, root, localFieldCount);
    this.generalRecyclerView = generalRecyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static InfoFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<InfoFragmentBinding>inflateInternal(inflater, R.layout.info_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view through the framework's lookup by layout id; the cast assumes the view
   * was inflated from info_fragment.
   */
  public static InfoFragmentBinding bind(View view) {
    return (InfoFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.info_fragment);
  }
}
