/*
 * Declares the data binding for a home match item. It holds a parent container, hour, day and date
 * texts, a logo and a name for each of two teams, a championship logo, a partner image, two action
 * texts and an included restricted-content binding, plus one bindable Organization. The
 * constructor assigns these thirteen references once, and the generated subclass calls it with
 * views already resolved by id. Callers get an instance from the static inflate methods, which let
 * the data-binding runtime create that subclass with the default component.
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

/** Binding of the home_match_item layout. */
public abstract class HomeMatchItemBinding extends ViewDataBinding {
  /**
   * A container inside the layout, separate from the root returned by getRoot.
   */
  public final android.widget.LinearLayout itemParent;
  /**
   * Declared as a plain TextView, unlike day and date, so any TextView type in the layout fits it.
   */
  public final android.widget.TextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final androidx.appcompat.widget.AppCompatImageView itemPartner;
  public final android.widget.TextView itemActionInfo;
  public final android.widget.TextView itemActionTickets;
  /**
   * An included layout wrapped in its own binding.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * The argument order must match the subclass's slot order. localFieldCount is 0 in the subclass
   * shown.
   */
  protected HomeMatchItemBinding(Object component, View root, int localFieldCount, android.widget.LinearLayout itemParent, android.widget.TextView itemHour, com.google.android.material.textview.MaterialTextView itemDay, com.google.android.material.textview.MaterialTextView itemDate, androidx.appcompat.widget.AppCompatImageView itemTeam1Logo, com.google.android.material.textview.MaterialTextView itemTeam1Name, androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo, com.google.android.material.textview.MaterialTextView itemTeam2Name, androidx.appcompat.widget.AppCompatImageView itemTeam2Logo, androidx.appcompat.widget.AppCompatImageView itemPartner, android.widget.TextView itemActionInfo, android.widget.TextView itemActionTickets, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemParent = itemParent;
    this.itemHour = itemHour;
    this.itemDay = itemDay;
    this.itemDate = itemDate;
    this.itemTeam1Logo = itemTeam1Logo;
    this.itemTeam1Name = itemTeam1Name;
    this.itemChampionshipLogo = itemChampionshipLogo;
    this.itemTeam2Name = itemTeam2Name;
    this.itemTeam2Logo = itemTeam2Logo;
    this.itemPartner = itemPartner;
    this.itemActionInfo = itemActionInfo;
    this.itemActionTickets = itemActionTickets;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  /**
   * The subclass shown only stores the value.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeMatchItemBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static HomeMatchItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // Delegates to the runtime, which picks the generated binding for this layout.
    return ViewDataBinding.<HomeMatchItemBinding>inflateInternal(inflater, R.layout.home_match_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
