/*
 * Wraps a broadcaster block, exposing the root as a FrameLayout and the broadcaster image found
 * under it. The focused and ongoing game bindings build it from their item_broadcaster child.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the calendar_broadcaster_content layout. */
public final class CalendarBroadcasterContentBinding implements ViewBinding {
  private final View root;
  public final android.widget.FrameLayout itemBroadcasterParent;
  public final androidx.appcompat.widget.AppCompatImageView itemBroadcaster;

  private CalendarBroadcasterContentBinding(View root) {
    this.root = root;
    // Throws ClassCastException at bind time when root is not a FrameLayout.
    itemBroadcasterParent = (android.widget.FrameLayout) root;
    itemBroadcaster = EventBaseBinding.child(root, R.id.item_broadcaster);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static CalendarBroadcasterContentBinding bind(View root) {
    return new CalendarBroadcasterContentBinding(root);
  }
}
