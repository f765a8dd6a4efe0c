/*
 * Declares the views of home_custom_carousel: a title, a subtitle and a RecyclerView. The
 * constructor stores them in final fields, next to the Organization variable and the inflate
 * helpers.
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

/** Binding of the home_custom_carousel layout. */
public abstract class HomeCustomCarouselBinding extends ViewDataBinding {
  public final android.widget.TextView itemTitle;
  public final android.widget.TextView itemSubTitle;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @Bindable
  protected Organization mOrganization;

  /**
   * Fields are assigned once here and never reassigned, so each binding refers to the views of a
   * single inflated tree.
   */
  protected HomeCustomCarouselBinding(Object component, View root, int localFieldCount, android.widget.TextView itemTitle, android.widget.TextView itemSubTitle, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(component, root, localFieldCount);
    this.itemTitle = itemTitle;
    this.itemSubTitle = itemSubTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomCarouselBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static HomeCustomCarouselBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal inflates R.layout.home_custom_carousel with the default component and
    // returns its binding.
    return ViewDataBinding.<HomeCustomCarouselBinding>inflateInternal(inflater, R.layout.home_custom_carousel, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
