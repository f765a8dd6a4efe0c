/*
 * Abstract data binding for home_block_list, a block with a title, a see-all text and a
 * RecyclerView, plus an Organization variable that the generated subclass stores. Instances come
 * from inflate, which uses ViewDataBinding.inflateInternal with the default component.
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

/** Binding of the home_block_list layout. */
public abstract class HomeBlockListBinding extends ViewDataBinding {
  public final android.widget.TextView itemTitle;
  public final android.widget.TextView itemSeeAll;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected Organization mOrganization;

  /**
   * The three views are passed in already resolved, so this class performs no lookups.
   */
  protected HomeBlockListBinding(Object component, View root, int localFieldCount, android.widget.TextView itemTitle, android.widget.TextView itemSeeAll, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(component, root, localFieldCount);
    this.itemTitle = itemTitle;
    this.itemSeeAll = itemSeeAll;
    this.recyclerView = recyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeBlockListBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the block unattached.
    return inflate(inflater, null, false);
  }

  public static HomeBlockListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // When attach is true, the inflated view is also added to root.
    return ViewDataBinding.<HomeBlockListBinding>inflateInternal(inflater, R.layout.home_block_list, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
