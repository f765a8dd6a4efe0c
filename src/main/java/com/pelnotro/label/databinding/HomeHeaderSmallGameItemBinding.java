/*
 * Declares the data binding for a small game header item. It holds background, day and date views,
 * two team logos, a score container with one score text per team, an info text and an included
 * restricted-content binding, plus one bindable Organization. The ten references are fixed in the
 * constructor and never reassigned. Callers use the static inflate methods, which hand layout
 * creation to the data-binding runtime with the default component.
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

/** Binding of the home_header_small_game_item layout. */
public abstract class HomeHeaderSmallGameItemBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemBackground;
  public final com.google.android.material.textview.MaterialTextView itemDay;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  /**
   * The score container is exposed on its own, separately from the two score texts.
   */
  public final android.widget.LinearLayout itemScore;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Score;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Score;
  public final com.google.android.material.textview.MaterialTextView itemInfo;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  /**
   * An included layout exposed as its binding, so its views are reached through this field rather
   * than directly.
   */
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  @Bindable
  protected Organization mOrganization;

  /**
   * The subclass must pass the arguments in this order. localFieldCount is the number of observed
   * fields, and the subclass shown passes 0.
   */
  protected HomeHeaderSmallGameItemBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemBackground, com.google.android.material.textview.MaterialTextView itemDay, com.google.android.material.textview.MaterialTextView itemDate, androidx.appcompat.widget.AppCompatImageView itemTeam1Logo, android.widget.LinearLayout itemScore, com.google.android.material.textview.MaterialTextView itemTeam1Score, com.google.android.material.textview.MaterialTextView itemTeam2Score, com.google.android.material.textview.MaterialTextView itemInfo, androidx.appcompat.widget.AppCompatImageView itemTeam2Logo, GeneralRestrictedContentBinding generalRestrictedContent) {
    super(component, root, localFieldCount);
    this.itemBackground = itemBackground;
    this.itemDay = itemDay;
    this.itemDate = itemDate;
    this.itemTeam1Logo = itemTeam1Logo;
    this.itemScore = itemScore;
    this.itemTeam1Score = itemTeam1Score;
    this.itemTeam2Score = itemTeam2Score;
    this.itemInfo = itemInfo;
    this.itemTeam2Logo = itemTeam2Logo;
    this.generalRestrictedContent = generalRestrictedContent;
  }

  /**
   * Left abstract so the generated subclass decides what storing the value does. Null is
   * permitted.
   */
  public abstract void setOrganization(@Nullable Organization organization);

  public static HomeHeaderSmallGameItemBinding inflate(LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  public static HomeHeaderSmallGameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    // The explicit type argument fixes the return type, and the runtime picks the concrete binding
    // that belongs to this layout.
    return ViewDataBinding.<HomeHeaderSmallGameItemBinding>inflateInternal(inflater, R.layout.home_header_small_game_item, root, attach, DataBindingUtil.getDefaultComponent());
  }
}
