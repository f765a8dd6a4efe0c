/*
 * Wraps the bottom section of an event item: the root as a LinearLayoutCompat, the championship
 * logo, name and description views, and a nested actions binding. Both upcoming-game bindings
 * create it through bind from their item_bottom child.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the calendar_bottom_content layout. */
public final class CalendarBottomContentBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.LinearLayoutCompat itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemChampionshipLogo;
  public final com.google.android.material.textview.MaterialTextView itemChampionshipName;
  public final com.google.android.material.textview.MaterialTextView itemDescription;
  public final CalendarActionsContentBinding itemActions;

  private CalendarBottomContentBinding(View root) {
    this.root = root;
    // Casts the root, so bind fails with ClassCastException when the view is not a
    // LinearLayoutCompat.
    itemParent = (androidx.appcompat.widget.LinearLayoutCompat) root;
    itemChampionshipLogo = EventBaseBinding.child(root, R.id.item_championship_logo);
    itemChampionshipName = EventBaseBinding.child(root, R.id.item_championship_name);
    itemDescription = EventBaseBinding.child(root, R.id.item_description);
    // The nested binding is built over the item_actions child, not over root. Its
    // itemActionsParent is therefore that child, which must itself be a LinearLayoutCompat. The
    // tickets button is reached as itemActions.itemActionTickets.
    itemActions = CalendarActionsContentBinding.bind(EventBaseBinding.child(root, R.id.item_actions));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CalendarBottomContentBinding bind(View root) {
    return new CalendarBottomContentBinding(root);
  }
}
