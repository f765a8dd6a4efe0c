/*
 * Data-binding class for a finished tennis game. It holds description and date text, both scores,
 * the championship logo, a sets container, and nested team-block and restricted-content bindings.
 * It repeats the fields of CalendarGameEndedBinding and adds itemSets. Views are found by id
 * through EventBaseBinding.child, and each nested binding is built by its own bind over the
 * matching child.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the calendar_game_tennis_ended layout. */
public class CalendarGameTennisEndedBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final CalendarTeamsContentBinding itemTeams;
  public final com.google.android.material.textview.MaterialTextView itemTeam1Score;
  public final com.google.android.material.textview.MaterialTextView itemTeam2Score;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  /**
   * A LinearLayoutCompat container rather than fixed text views; this class adds nothing to it.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat itemSets;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarGameTennisEndedBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    itemDate = EventBaseBinding.child(root, R.id.item_date);
    // Team views sit in the nested binding over item_teams and are reached through itemTeams.
    itemTeams = CalendarTeamsContentBinding.bind(EventBaseBinding.child(root, R.id.item_teams));
    itemTeam1Score = EventBaseBinding.child(root, R.id.item_team1_score);
    itemTeam2Score = EventBaseBinding.child(root, R.id.item_team2_score);
    itemChampionshipLogo = EventBaseBinding.child(root, R.id.item_championship_logo);
    // Looked up like any plain view. Its children, if any, come from the layout or from other
    // code.
    itemSets = EventBaseBinding.child(root, R.id.item_sets);
    // The restricted content is wrapped by its own binding over the general_restricted_content
    // child.
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(EventBaseBinding.child(root, R.id.general_restricted_content));
  }

  public static CalendarGameTennisEndedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates calendar_game_tennis_ended. The result is typed to this class, which holds only
    // while that layout maps to it.
    return DataBindingUtil.inflate(inflater, R.layout.calendar_game_tennis_ended, parent, attach);
  }

  public static CalendarGameTennisEndedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarGameTennisEndedBinding bind(View root) {
    // Binds a root inflated elsewhere with the default component from DataBindingUtil, which may
    // be null.
    return new CalendarGameTennisEndedBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
