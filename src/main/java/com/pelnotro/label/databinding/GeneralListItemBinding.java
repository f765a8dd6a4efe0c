/*
 * Abstract data binding for general_list_item, a row with an image, a title, a subtitle and an
 * included restricted-content overlay, plus an Organization variable that the generated subclass
 * stores. inflate and bind go through ViewDataBinding, which selects the concrete class for
 * R.layout.general_list_item.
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

/** Binding of the general_list_item layout. */
public abstract class GeneralListItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemSubtitle;
  /**
   * Included layout binding whose getRoot returns the overlay view itself.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * The views are passed in already resolved by the subclass, so this class never looks them up.
   */
  protected GeneralListItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemTitle, com.google.android.material.textview.MaterialTextView itemSubtitle, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemTitle = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static GeneralListItemBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the row unattached.
    return inflate(inflater, null, false);
  }

  public static GeneralListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<GeneralListItemBinding>inflateInternal(inflater, R.layout.general_list_item, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static GeneralListItemBinding bind(View view) {
    // bind picks the class from the layout id, so the cast fails if the view came from another
    // layout.
    return (GeneralListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.general_list_item);
  }
}
