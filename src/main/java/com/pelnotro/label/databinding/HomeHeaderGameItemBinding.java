/*
 * Exposes the views of a layout with a background image, day, date and hour texts, a live
 * indicator, a status text, a partner image and a notifications bell. It also covers two teams'
 * logos, names and scores, a championship logo, a description and a sets container, plus five
 * included sections held as nested bindings. A nullable Organization layout variable rides along.
 * Callers get an instance from the inflate factories, which hand off to the data binding runtime,
 * and then read or update the views through the public fields. Nothing in this class itself pushes
 * data to them.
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

/** Binding of the home_header_game_item layout. */
public abstract class HomeHeaderGameItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  /**
   * Typed as a plain View, so only generic View operations such as visibility are available
   * without a cast.
   */
  public final android.view.View itemLive;
  public final com.google.android.material.textview.MaterialTextView itemOtherStatus;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final com.pelnotro.label.gui.view.notifications.NotificationsBellContent itemNotifications;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Score;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Score;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final androidx.appcompat.widget.LinearLayoutCompat itemSets;
  /**
   * This and the next four fields are bindings of included layouts rather than views; their child
   * views are reached through those objects.
   */
  public final HomeHeaderGamesContentBinding itemGames;
  public final HomeHeaderTimerContentBinding itemTimer;
  public final HomeHeaderMoreContentBinding itemMore;
  public final HomeHeaderActionsContentBinding itemActions;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * Takes twenty-two view and binding arguments, each assigned to the field of the same name. The
   * subclass must pass them in this exact order, since several share a type and a swap would still
   * compile.
   */
  protected HomeHeaderGameItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemBackground, com.google.android.material.textview.MaterialTextView itemDay, com.google.android.material.textview.MaterialTextView itemDate, com.google.android.material.textview.MaterialTextView itemHour, android.view.View itemLive, com.google.android.material.textview.MaterialTextView itemOtherStatus, androidx.appcompat.widget.AppCompatImageView itemPartner, com.pelnotro.label.gui.view.notifications.NotificationsBellContent itemNotifications, androidx.appcompat.widget.AppCompatImageView itemTeam1Logo, com.google.android.material.textview.MaterialTextView itemTeam1Name, com.google.android.material.textview.MaterialTextView itemTeam1Score, androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo, com.google.android.material.textview.MaterialTextView itemTeam2Score, androidx.appcompat.widget.AppCompatImageView itemTeam2Logo, com.google.android.material.textview.MaterialTextView itemTeam2Name, com.google.android.material.textview.MaterialTextView itemDescription, androidx.appcompat.widget.LinearLayoutCompat itemSets, HomeHeaderGamesContentBinding itemGames, HomeHeaderTimerContentBinding itemTimer, HomeHeaderMoreContentBinding itemMore, HomeHeaderActionsContentBinding itemActions, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemBackground = itemBackground;
    this.itemDay = itemDay;
    this.itemDate = itemDate;
    this.itemHour = itemHour;
    this.itemLive = itemLive;
    this.itemOtherStatus = itemOtherStatus;
    this.itemPartner = itemPartner;
    this.itemNotifications = itemNotifications;
    this.itemTeam1Logo = itemTeam1Logo;
    this.itemTeam1Name = itemTeam1Name;
    this.itemTeam1Score = itemTeam1Score;
    this.itemChampionshipLogo = itemChampionshipLogo;
    this.itemTeam2Score = itemTeam2Score;
    this.itemTeam2Logo = itemTeam2Logo;
    this.itemTeam2Name = itemTeam2Name;
    this.itemDescription = itemDescription;
    this.itemSets = itemSets;
    this.itemGames = itemGames;
    this.itemTimer = itemTimer;
    this.itemMore = itemMore;
    this.itemActions = itemActions;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  /**
   * Abstract here; whether the value reaches the views depends on the subclass implementation.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderGameItemBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  public static HomeHeaderGameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Goes through inflateInternal with the default DataBindingComponent; the runtime chooses the
    // concrete binding by layout id.
    return ViewDataBinding.<HomeHeaderGameItemBinding>inflateInternal(inflater, R.layout.home_header_game_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
