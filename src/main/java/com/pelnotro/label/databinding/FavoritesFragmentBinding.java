/*
 * Declares the typed surface of the favorites screen binding: the recycler field and an
 * organization variable that a concrete subclass stores. inflate delegates to
 * ViewDataBinding.inflateInternal with the default component, which builds the concrete binding
 * registered for favorites_fragment.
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

/** Binding of the favorites_fragment layout. */
public abstract class FavoritesFragmentBinding extends ViewDataBinding {
  public final androidx.recyclerview.widget.RecyclerView itemRecycler;

  @Bindable
  protected Organization mOrganization;

  /**
   * The recycler arrives already resolved, so this class does no lookups; localFieldCount is the
   * number of observable fields the subclass tracks.
   */
  protected FavoritesFragmentBinding(Object component, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView itemRecycler) {
    super(component, root, localFieldCount);
    this.itemRecycler = itemRecycler;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static FavoritesFragmentBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FavoritesFragmentBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
