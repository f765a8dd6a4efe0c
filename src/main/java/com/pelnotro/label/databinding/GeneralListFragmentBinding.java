/*
 * Abstract data binding for general_list_fragment that exposes an included general_recycler_view
 * binding and declares an Organization variable, which a generated subclass stores through
 * setOrganization. Inflation and binding go through ViewDataBinding, which picks the concrete
 * class from the layout id.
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

/** Binding of the general_list_fragment layout. */
public abstract class GeneralListFragmentBinding extends ViewDataBinding {
  /**
   * Nested view binding for the included list layout; its recyclerView field is the actual list.
   */
  public final GeneralRecyclerViewBinding generalRecyclerView;

  @Bindable
  protected Organization mOrganization;

  protected GeneralListFragmentBinding(Object component, View root, int localFieldCount, GeneralRecyclerViewBinding generalRecyclerView) {
    super(component, root, localFieldCount);
    this.generalRecyclerView = generalRecyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static GeneralListFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeneralListFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<GeneralListFragmentBinding>inflateInternal(inflater, R.layout.general_list_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static GeneralListFragmentBinding bind(View view) {
    // The cast holds only for a view inflated from general_list_fragment, because bind uses that
    // layout id to choose the class.
    return (GeneralListFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.general_list_fragment);
  }
}
