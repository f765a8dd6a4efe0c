/*
 * Declares the views of home_custom_carousel_square: an image, a title row with a title and a
 * see-more label, and a nested restricted-content binding. The constructor stores them in final
 * fields. The Organization variable is set through the abstract setter, and the inflate methods
 * create an instance from the square layout id.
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

/** Binding of the home_custom_carousel_square layout. */
public abstract class HomeCustomCarouselSquareBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView blockItemImage;
  public final android.widget.LinearLayout blockItemTitleParent;
  public final android.widget.TextView blockItemTitle;
  public final android.widget.TextView itemSeeMore;
  /**
   * Binding of the included restricted-content layout; its inner views are reached through this
   * object, not through fields of this class.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * localFieldCount goes straight to ViewDataBinding; the view arguments are kept as passed, with
   * no null checks.
   */
  protected HomeCustomCarouselSquareBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView blockItemImage, android.widget.LinearLayout blockItemTitleParent, android.widget.TextView blockItemTitle, android.widget.TextView itemSeeMore, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.blockItemImage = blockItemImage;
    this.blockItemTitleParent = blockItemTitleParent;
    this.blockItemTitle = blockItemTitle;
    this.itemSeeMore = itemSeeMore;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomCarouselSquareBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and attach false, so the caller adds the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  public static HomeCustomCarouselSquareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // DataBindingUtil's default component is passed along, and inflateInternal returns the binding
    // for R.layout.home_custom_carousel_square.
    return ViewDataBinding.<HomeCustomCarouselSquareBinding>inflateInternal(inflater, R.layout.home_custom_carousel_square, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
