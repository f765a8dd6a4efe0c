/*
 * Wraps the root of the calendar_teams_content layout and resolves both team logos and names under
 * it by id through EventBaseBinding.child. It implements ViewBinding rather than extending
 * EventBaseBinding. The constructor is private, so instances come only from bind, which
 * CalendarGameVolleyEndedBinding calls on its itemTeams include.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the calendar_teams_content layout. */
public final class CalendarTeamsContentBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam1Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Name;
  public final androidx.appcompat.widget.AppCompatImageView itemTeam2Logo;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Name;

  private CalendarTeamsContentBinding(View root) {
    this.root = root;
    itemTeam1Logo = EventBaseBinding.child(root, R.id.item_team1_logo);
    itemTeam1Name = EventBaseBinding.child(root, R.id.item_team1_name);
    itemTeam2Logo = EventBaseBinding.child(root, R.id.item_team2_logo);
    itemTeam2Name = EventBaseBinding.child(root, R.id.item_team2_name);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CalendarTeamsContentBinding bind(View root) {
    return new CalendarTeamsContentBinding(root);
  }
}
