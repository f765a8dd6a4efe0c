/*
 * Concrete binding for the game item layout. A single mapBindings pass fills a 23-slot array, and
 * the private constructor casts slots 1 to 22 into the parent's fields and wraps the five includes
 * in their own bindings. The root's tag is then set to this binding. After that the class only
 * stores an Organization; executeBindings is empty and no fields are observed, so no data reaches
 * the views through it.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class HomeHeaderGameItemBindingImpl extends HomeHeaderGameItemBinding {
  /**
   * Slot numbers here must match the argument positions in the private constructor below. For
   * example, item_team2_score is 13, so bindings[13] is cast to MaterialTextView and passed as
   * itemTeam2Score.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_background, 1);
    sViewsWithIds.put(R.id.item_day, 2);
    sViewsWithIds.put(R.id.item_date, 3);
    sViewsWithIds.put(R.id.item_hour, 4);
    sViewsWithIds.put(R.id.item_live, 5);
    sViewsWithIds.put(R.id.item_other_status, 6);
    sViewsWithIds.put(R.id.item_partner, 7);
    sViewsWithIds.put(R.id.item_notifications, 8);
    sViewsWithIds.put(R.id.item_team1_logo, 9);
    sViewsWithIds.put(R.id.item_team1_name, 10);
    sViewsWithIds.put(R.id.item_team1_score, 11);
    sViewsWithIds.put(R.id.item_championship_logo, 12);
    sViewsWithIds.put(R.id.item_team2_score, 13);
    sViewsWithIds.put(R.id.item_team2_logo, 14);
    sViewsWithIds.put(R.id.item_team2_name, 15);
    sViewsWithIds.put(R.id.item_description, 16);
    sViewsWithIds.put(R.id.item_sets, 17);
    sViewsWithIds.put(R.id.item_games, 18);
    sViewsWithIds.put(R.id.item_timer, 19);
    sViewsWithIds.put(R.id.item_more, 20);
    sViewsWithIds.put(R.id.item_actions, 21);
    sViewsWithIds.put(R.id.general_restricted_content, 22);
  }

  public HomeHeaderGameItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 slots: 22 mapped ids plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
  }

  private HomeHeaderGameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0, matching onFieldChange, which has no fields to react to. Slots 18 to
    // 22 hold included layouts and are wrapped via each binding's bind method.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.textview.MaterialTextView) bindings[4],
        (android.view.View) bindings[5],
        (com.google.android.material.textview.MaterialTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[7],
        (com.pelnotro.label.gui.view.notifications.NotificationsBellContent) bindings[8],
        (androidx.appcompat.widget.AppCompatImageView) bindings[9],
        (com.google.android.material.textview.MaterialTextView) bindings[10],
        (com.google.android.material.textview.MaterialTextView) bindings[11],
        (androidx.appcompat.widget.AppCompatImageView) bindings[12],
        (com.google.android.material.textview.MaterialTextView) bindings[13],
        (androidx.appcompat.widget.AppCompatImageView) bindings[14],
        (com.google.android.material.textview.MaterialTextView) bindings[15],
        (com.google.android.material.textview.MaterialTextView) bindings[16],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[17],
        HomeHeaderGamesContentBinding.bind((View) bindings[18]),
        HomeHeaderTimerContentBinding.bind((View) bindings[19]),
        HomeHeaderMoreContentBinding.bind((View) bindings[20]),
        HomeHeaderActionsContentBinding.bind((View) bindings[21]),
        GeneralRestrictedContentBinding.bind((View) bindings[22]));
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Calls requestRebind, leading to the empty executeBindings; hasPendingBindings still reports
    // false.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 4 is the only accepted variable; it is cast to Organization, so null passes and any other
    // type throws ClassCastException.
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    // Plain assignment: no property-change notification and no rebind are issued, so setting it
    // has no visible effect here.
    this.mOrganization = organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
