/*
 * Declares the data-binding contract for the non-game header item: thirteen public final
 * references fixed at construction, plus one bindable Organization variable. A generated subclass
 * supplies the concrete views and the setter. Callers get an instance through the static inflate
 * methods, which delegate to ViewDataBinding.inflateInternal with the default binding component.
 * Four of the references are bindings of included layouts rather than views, so their children are
 * reached one level deeper, for example itemTimer.itemDays.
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

/** Binding of the home_header_non_game_item layout. */
public abstract class HomeHeaderNonGameItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final android.view.View itemLive;
  public final com.google.android.material.textview.MaterialTextView itemOtherStatus;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  /**
   * Included layouts are exposed as their own bindings. itemMore holds nothing but a root view, so
   * its content can only be reached through getRoot.
   */
  public final HomeHeaderTimerContentBinding itemTimer;
  public final HomeHeaderMoreContentBinding itemMore;
  public final HomeHeaderActionsContentBinding itemActions;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  /**
   * Protected so the generated subclass can store into it. It stays null until setOrganization is
   * called.
   */
  @Bindable
  protected Organization mOrganization;

  /**
   * The subclass must pass the views in this parameter order, matching its slot table.
   * localFieldCount is the number of observed fields, and the subclass shown passes 0.
   */
  protected HomeHeaderNonGameItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemBackground, com.google.android.material.textview.MaterialTextView itemDay, com.google.android.material.textview.MaterialTextView itemDate, com.google.android.material.textview.MaterialTextView itemHour, android.view.View itemLive, com.google.android.material.textview.MaterialTextView itemOtherStatus, androidx.appcompat.widget.AppCompatImageView itemPartner, com.google.android.material.textview.MaterialTextView itemTitle, com.google.android.material.textview.MaterialTextView itemDescription, HomeHeaderTimerContentBinding itemTimer, HomeHeaderMoreContentBinding itemMore, HomeHeaderActionsContentBinding itemActions, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemBackground = itemBackground;
    this.itemDay = itemDay;
    this.itemDate = itemDate;
    this.itemHour = itemHour;
    this.itemLive = itemLive;
    this.itemOtherStatus = itemOtherStatus;
    this.itemPartner = itemPartner;
    this.itemTitle = itemTitle;
    this.itemDescription = itemDescription;
    this.itemTimer = itemTimer;
    this.itemMore = itemMore;
    this.itemActions = itemActions;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  /**
   * Implemented by the generated subclass. Null is permitted, so the organization can be cleared.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderNonGameItemBinding inflate(LayoutInflater inflater) {
    // Uses no parent and no attach, so the inflated root is left unattached and its layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  public static HomeHeaderNonGameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // The runtime inflates the layout and returns the binding the default component creates for
    // it. The explicit type argument fixes the return type to this class.
    return ViewDataBinding.<HomeHeaderNonGameItemBinding>inflateInternal(inflater, R.layout.home_header_non_game_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
