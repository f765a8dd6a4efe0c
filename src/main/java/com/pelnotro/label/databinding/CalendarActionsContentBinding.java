/*
 * Wraps a view that has already been inflated, exposing its root as a LinearLayoutCompat and the
 * tickets button found under it. Other bindings here build it through bind from their item_actions
 * child.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the calendar_actions_content layout. */
public final class CalendarActionsContentBinding implements ViewBinding {
  /**
   * Kept so getRoot can return it. The same view is also exposed, after a cast, as
   * itemActionsParent.
   */
  private final View root;
  public final androidx.appcompat.widget.LinearLayoutCompat itemActionsParent;
  public final com.google.android.material.button.MaterialButton itemActionTickets;

  private CalendarActionsContentBinding(View root) {
    this.root = root;
    // Casts the root itself, so bind throws ClassCastException when it is handed a view that is
    // not a LinearLayoutCompat.
    itemActionsParent = (androidx.appcompat.widget.LinearLayoutCompat) root;
    itemActionTickets = EventBaseBinding.child(root, R.id.item_action_tickets);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CalendarActionsContentBinding bind(View root) {
    return new CalendarActionsContentBinding(root);
  }
}
