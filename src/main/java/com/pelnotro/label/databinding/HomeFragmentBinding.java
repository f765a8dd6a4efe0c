/*
 * Collects typed references to an app bar, a collapsing toolbar, two header frames, a
 * swipe-refresh container, a RecyclerView and a ProgressBar, plus an Organization variable. The
 * inflate factories produce the concrete binding through the data binding runtime. Afterwards
 * callers work with the fields directly.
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

/** Binding of the home_fragment layout. */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final com.google.android.material.appbar.AppBarLayout itemBar;
  public final com.google.android.material.appbar.CollapsingToolbarLayout itemCollapsingBar;
  public final android.widget.FrameLayout itemHeader;
  /**
   * The toolbar is an included layout, so it is held as its own binding rather than as a view.
   */
  public final HomeToolbarContentBinding itemToolbar;
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout itemRefresh;
  public final androidx.recyclerview.widget.RecyclerView itemBlocks;
  public final android.widget.FrameLayout itemHeaderSmall;
  public final android.widget.ProgressBar itemLoad;

  @Bindable
  protected Organization mOrganization;

  protected HomeFragmentBinding(Object component, View root, int localFieldCount, com.google.android.material.appbar.AppBarLayout itemBar, com.google.android.material.appbar.CollapsingToolbarLayout itemCollapsingBar, android.widget.FrameLayout itemHeader, HomeToolbarContentBinding itemToolbar, androidx.swiperefreshlayout.widget.SwipeRefreshLayout itemRefresh, androidx.recyclerview.widget.RecyclerView itemBlocks, android.widget.FrameLayout itemHeaderSmall, android.widget.ProgressBar itemLoad) {
    super(component, root, localFieldCount);
    this.itemBar = itemBar;
    this.itemCollapsingBar = itemCollapsingBar;
    this.itemHeader = itemHeader;
    this.itemToolbar = itemToolbar;
    this.itemRefresh = itemRefresh;
    this.itemBlocks = itemBlocks;
    this.itemHeaderSmall = itemHeaderSmall;
    this.itemLoad = itemLoad;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeFragmentBinding inflate(LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the caller must attach the returned
    // root.
    return inflate(inflater, null, false);
  }

  public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // The default DataBindingComponent is used, and the runtime maps the layout id to the concrete
    // binding class.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
