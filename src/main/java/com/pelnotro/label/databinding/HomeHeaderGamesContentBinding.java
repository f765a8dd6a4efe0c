/*
 * Wraps an existing view tree and resolves ten child views by id in its constructor, giving
 * callers direct fields; there are no variables and no rebind step. inflate creates the view and
 * then delegates to bind, which only constructs the wrapper.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the home_header_games_content layout. */
public final class HomeHeaderGamesContentBinding implements ViewBinding {
  private final View root;
  public final android.widget.LinearLayout itemPrediction;
  public final android.widget.TextView itemPredictionLabel;
  public final android.widget.LinearLayout itemPredictionScore;
  public final android.widget.TextView itemPredictionScore1;
  public final android.widget.TextView itemPredictionScore2;
  public final android.widget.TextView itemPredictionTap;
  public final android.widget.LinearLayout itemLineup;
  public final android.widget.TextView itemLineupInfo;
  public final androidx.appcompat.widget.LinearLayoutCompat itemLineupContainer;
  public final android.widget.TextView itemLineupTap;

  /**
   * findViewById searches the root and its descendants; an id that is not present leaves the field
   * null without any error here.
   */
  private HomeHeaderGamesContentBinding(View root) {
    this.root = root;
    itemPrediction = root.findViewById(R.id.item_prediction);
    itemPredictionLabel = root.findViewById(R.id.item_prediction_label);
    itemPredictionScore = root.findViewById(R.id.item_prediction_score);
    itemPredictionScore1 = root.findViewById(R.id.item_prediction_score1);
    itemPredictionScore2 = root.findViewById(R.id.item_prediction_score2);
    itemPredictionTap = root.findViewById(R.id.item_prediction_tap);
    itemLineup = root.findViewById(R.id.item_lineup);
    itemLineupInfo = root.findViewById(R.id.item_lineup_info);
    itemLineupContainer = root.findViewById(R.id.item_lineup_container);
    itemLineupTap = root.findViewById(R.id.item_lineup_tap);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HomeHeaderGamesContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot is false so that adding the view is handled only by the next line, and only
    // when parent is non-null.
    View view = inflater.inflate(R.layout.home_header_games_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static HomeHeaderGamesContentBinding bind(View view) {
    // Every call creates a new wrapper and repeats all ten lookups; nothing is cached on the view.
    return new HomeHeaderGamesContentBinding(view);
  }
}
