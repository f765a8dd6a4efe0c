/*
 * Declares the view handles for a home block with a title, a subtitle and three child entries.
 * Each child has an image, a title row, a title, a see-more label and a nested restricted-content
 * binding. The constructor receives views already found in the inflated tree and only stores them
 * in final fields. The Organization for the layout is exposed through the abstract setter, and the
 * static inflate methods build an instance from R.layout.home_custom_alternate with the default
 * binding component.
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

/** Binding of the home_custom_alternate layout. */
public abstract class HomeCustomAlternateBinding extends ViewDataBinding {
  public final android.widget.TextView itemTitle;
  public final android.widget.TextView itemSubTitle;
  public final androidx.appcompat.widget.AppCompatImageView itemChild1Image;
  public final android.widget.LinearLayout itemChild1TitleParent;
  public final android.widget.TextView itemChild1Title;
  public final android.widget.TextView itemChild1SeeMore;
  /**
   * Binding of an included restricted-content view rather than a plain view, so its inner views
   * are reached through it; children 2 and 3 hold their own instances below.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent1;
  public final android.widget.LinearLayout itemSquareItems;
  public final androidx.appcompat.widget.AppCompatImageView itemChild2Image;
  public final android.widget.LinearLayout itemChild2TitleParent;
  public final android.widget.TextView itemChild2Title;
  public final android.widget.TextView itemChild2SeeMore;
  public final GeneralRestrictedContentBinding generalRestrictedContent2;
  public final androidx.appcompat.widget.AppCompatImageView itemChild3Image;
  public final android.widget.LinearLayout itemChild3TitleParent;
  public final android.widget.TextView itemChild3Title;
  public final android.widget.TextView itemChild3SeeMore;
  public final GeneralRestrictedContentBinding generalRestrictedContent3;

  @Bindable
  protected Organization mOrganization;

  /**
   * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, and the
   * implementation passes 0. The view arguments are stored as given, with no null checks.
   */
  protected HomeCustomAlternateBinding(Object component, View root, int localFieldCount, android.widget.TextView itemTitle, android.widget.TextView itemSubTitle, androidx.appcompat.widget.AppCompatImageView itemChild1Image, android.widget.LinearLayout itemChild1TitleParent, android.widget.TextView itemChild1Title, android.widget.TextView itemChild1SeeMore, GeneralRestrictedContentBinding generalRestrictedContent1, android.widget.LinearLayout itemSquareItems, androidx.appcompat.widget.AppCompatImageView itemChild2Image, android.widget.LinearLayout itemChild2TitleParent, android.widget.TextView itemChild2Title, android.widget.TextView itemChild2SeeMore, GeneralRestrictedContentBinding generalRestrictedContent2, androidx.appcompat.widget.AppCompatImageView itemChild3Image, android.widget.LinearLayout itemChild3TitleParent, android.widget.TextView itemChild3Title, android.widget.TextView itemChild3SeeMore, GeneralRestrictedContentBinding generalRestrictedContent3) {
    super(component, root, localFieldCount);
    this.itemTitle = itemTitle;
    this.itemSubTitle = itemSubTitle;
    this.itemChild1Image = itemChild1Image;
    this.itemChild1TitleParent = itemChild1TitleParent;
    this.itemChild1Title = itemChild1Title;
    this.itemChild1SeeMore = itemChild1SeeMore;
    this.generalRestrictedContent1 = generalRestrictedContent1;
    this.itemSquareItems = itemSquareItems;
    this.itemChild2Image = itemChild2Image;
    this.itemChild2TitleParent = itemChild2TitleParent;
    this.itemChild2Title = itemChild2Title;
    this.itemChild2SeeMore = itemChild2SeeMore;
    this.generalRestrictedContent2 = generalRestrictedContent2;
    this.itemChild3Image = itemChild3Image;
    this.itemChild3TitleParent = itemChild3TitleParent;
    this.itemChild3Title = itemChild3Title;
    this.itemChild3SeeMore = itemChild3SeeMore;
    this.generalRestrictedContent3 = generalRestrictedContent3;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeCustomAlternateBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and attach false, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static HomeCustomAlternateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // inflateInternal inflates the layout through DataBindingUtil, which returns the binding for
    // this layout id; the new root is added to root only when attach is true.
    return ViewDataBinding.<HomeCustomAlternateBinding>inflateInternal(inflater, R.layout.home_custom_alternate, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
