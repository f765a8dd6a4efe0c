/*
 * Declares the container, image, title, date and included restricted-content binding of the
 * home_video_item layout, along with an organization variable and inflate factories. Since the
 * class is abstract, inflateInternal yields a subclass whose constructor passes these in. That
 * subclass implements setOrganization by storing the value in mOrganization.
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

/** Binding of the home_video_item layout. */
public abstract class HomeVideoItemBinding extends ViewDataBinding {
  public final android.widget.LinearLayout itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final android.widget.TextView itemTitle;
  public final android.widget.TextView itemDate;
  /**
   * Binding of the included layout, created from its root view by the subclass.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * Parameter order matters: the subclass passes the mapped views by position, from itemParent to
   * generalRestrictedContent.
   */
  protected HomeVideoItemBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout itemParent, androidx.appcompat.widget.AppCompatImageView itemImage, android.widget.TextView itemTitle, android.widget.TextView itemDate, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemParent = itemParent;
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemDate = itemDate;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  /**
   * Uses a null parent and attach false.
   */
  public static HomeVideoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeVideoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<HomeVideoItemBinding>inflateInternal(inflater, R.layout.home_video_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
