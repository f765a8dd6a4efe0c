/*
 * Declares the data binding for a small non-game header item: background, day, date and title
 * views, an included restricted-content binding, and a bindable Organization. The generated
 * subclass sets the fields once in the constructor. Callers get instances from the static inflate
 * methods.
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

/** Binding of the home_header_small_non_game_item layout. */
public abstract class HomeHeaderSmallNonGameItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  /**
   * An included layout exposed through its own binding, so its children sit one level deeper.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  /**
   * Written by the subclass setter. It stays null until setOrganization is called.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * Arguments map to fields in declaration order. The subclass shown passes 0 observed fields.
   */
  protected HomeHeaderSmallNonGameItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemBackground, com.google.android.material.textview.MaterialTextView itemDay, com.google.android.material.textview.MaterialTextView itemDate, com.google.android.material.textview.MaterialTextView itemTitle, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemBackground = itemBackground;
    this.itemDay = itemDay;
    this.itemDate = itemDate;
    this.itemTitle = itemTitle;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderSmallNonGameItemBinding inflate(LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  public static HomeHeaderSmallNonGameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Delegates to the runtime with the default component, so the concrete binding comes from the
    // generated subclass.
    return ViewDataBinding.<HomeHeaderSmallNonGameItemBinding>inflateInternal(inflater, R.layout.home_header_small_non_game_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
