/*
 * Gives typed access to the views of the square layout and holds a nullable Organization variable.
 * Instances come from the static inflate factories, which defer to the data binding runtime. After
 * that, callers use the public view fields, and the effect of setOrganization is defined by the
 * subclass.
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

/** Binding of the home_custom_single_square layout. */
public abstract class HomeCustomSingleSquareBinding extends ViewDataBinding {
  public final android.widget.TextView itemTitle;
  public final android.widget.FrameLayout itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemChildImage;
  public final android.widget.LinearLayout itemChildTitleParent;
  public final android.widget.TextView itemChildTitle;
  public final android.widget.TextView itemSeeMore;
  /**
   * Binding of an included layout; its child views live on that object.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  protected HomeCustomSingleSquareBinding(Object component, View root, int localFieldCount, android.widget.TextView itemTitle, android.widget.FrameLayout itemParent, androidx.appcompat.widget.AppCompatImageView itemChildImage, android.widget.LinearLayout itemChildTitleParent, android.widget.TextView itemChildTitle, android.widget.TextView itemSeeMore, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemTitle = itemTitle;
    this.itemParent = itemParent;
    this.itemChildImage = itemChildImage;
    this.itemChildTitleParent = itemChildTitleParent;
    this.itemChildTitle = itemChildTitle;
    this.itemSeeMore = itemSeeMore;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomSingleSquareBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // attributes on the layout root are dropped.
    return inflate(inflater, null, false);
  }

  public static HomeCustomSingleSquareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<HomeCustomSingleSquareBinding>inflateInternal(inflater, R.layout.home_custom_single_square, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
