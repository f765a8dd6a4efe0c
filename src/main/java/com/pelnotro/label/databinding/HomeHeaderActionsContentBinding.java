/*
 * Wraps one already-inflated view tree and looks up fifteen child views by id once, in the
 * constructor, so callers can use plain fields afterwards. It is a view binding with no variables
 * and no rebinding. bind builds it around an existing view, and inflate creates the view first and
 * then calls bind.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the home_header_actions_content layout. */
public final class HomeHeaderActionsContentBinding implements ViewBinding {
  /**
   * The view passed to bind; getRoot returns it unchanged.
   */
  private final View root;
  public final android.widget.FrameLayout itemActionCameraParent;
  public final com.google.android.material.card.MaterialCardView itemActionCamera;
  public final androidx.appcompat.widget.AppCompatImageView itemActionCameraIcon;
  public final com.google.android.material.card.MaterialCardView itemActionCameraPoints;
  public final android.widget.TextView itemActionCameraPointsLabel;
  public final android.widget.FrameLayout itemActionLocationParent;
  public final com.google.android.material.card.MaterialCardView itemActionLocation;
  public final androidx.appcompat.widget.AppCompatImageView itemActionLocationIcon;
  public final com.google.android.material.card.MaterialCardView itemActionLocationPoints;
  public final android.widget.TextView itemActionLocationPointsLabel;
  public final com.google.android.material.card.MaterialCardView itemActionTickets;
  public final androidx.appcompat.widget.AppCompatImageView itemActionTicketsIcon;
  public final com.google.android.material.card.MaterialCardView itemActionMTickets;
  public final androidx.appcompat.widget.AppCompatImageView itemActionMTicketsIcon;
  public final com.google.android.material.card.MaterialCardView itemActionNext;

  /**
   * Looks up each id under root, root itself included. findViewById returns null for an id that is
   * not present, and nothing is checked here, so a view lacking one of these ids yields a null
   * field.
   */
  private HomeHeaderActionsContentBinding(View root) {
    this.root = root;
    itemActionCameraParent = root.findViewById(R.id.item_action_camera_parent);
    itemActionCamera = root.findViewById(R.id.item_action_camera);
    itemActionCameraIcon = root.findViewById(R.id.item_action_camera_icon);
    itemActionCameraPoints = root.findViewById(R.id.item_action_camera_points);
    itemActionCameraPointsLabel = root.findViewById(R.id.item_action_camera_points_label);
    itemActionLocationParent = root.findViewById(R.id.item_action_location_parent);
    itemActionLocation = root.findViewById(R.id.item_action_location);
    itemActionLocationIcon = root.findViewById(R.id.item_action_location_icon);
    itemActionLocationPoints = root.findViewById(R.id.item_action_location_points);
    itemActionLocationPointsLabel = root.findViewById(R.id.item_action_location_points_label);
    itemActionTickets = root.findViewById(R.id.item_action_tickets);
    itemActionTicketsIcon = root.findViewById(R.id.item_action_tickets_icon);
    itemActionMTickets = root.findViewById(R.id.item_action_m_tickets);
    itemActionMTicketsIcon = root.findViewById(R.id.item_action_m_tickets_icon);
    itemActionNext = root.findViewById(R.id.item_action_next);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HomeHeaderActionsContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching is
    // done separately on the next line.
    View view = inflater.inflate(R.layout.home_header_actions_content, parent, false);
    // An attach request with a null parent does nothing, and the view is returned detached.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  /**
   * Performs no type or presence checks; passing the wrong view gives null fields or a
   * ClassCastException during the field assignments.
   */
  public static HomeHeaderActionsContentBinding bind(View view) {
    return new HomeHeaderActionsContentBinding(view);
  }
}
