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
  public final androidx.appcompat.widget.LinearLayoutCompat itemSets;
  public final GeneralRestrictedContentBinding generalRestrictedContent;

  public CalendarGameTennisEndedBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemDescription = root.findViewById(R.id.item_description);
    itemDate = root.findViewById(R.id.item_date);
    itemTeams = CalendarTeamsContentBinding.bind(root.findViewById(R.id.item_teams));
    itemTeam1Score = root.findViewById(R.id.item_team1_score);
    itemTeam2Score = root.findViewById(R.id.item_team2_score);
    itemChampionshipLogo = root.findViewById(R.id.item_championship_logo);
    itemSets = root.findViewById(R.id.item_sets);
    generalRestrictedContent = GeneralRestrictedContentBinding.bind(root.findViewById(R.id.general_restricted_content));
  }

  public static CalendarGameTennisEndedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return DataBindingUtil.inflate(inflater, R.layout.calendar_game_tennis_ended, parent, attach);
  }

  public static CalendarGameTennisEndedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CalendarGameTennisEndedBinding bind(View root) {
    return new CalendarGameTennisEndedBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
