/*
 * Wraps the root of the main_right_navigation include, exposing its secondary menu list and the
 * binding of its menu header; bind is the only entry point.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the main_right_navigation layout (an include). */
public final class MainRightNavigationBinding implements ViewBinding {
  private final View root;
  public final androidx.recyclerview.widget.RecyclerView secondaryMenuView;
  public final SecondaryMenuHeaderBinding secondaryMenuHeader;

  private MainRightNavigationBinding(View root) {
    this.root = root;
    secondaryMenuView = root.findViewById(R.id.secondary_menu_view);
    // The header child is found by id and bound at once, so the header view must already exist in
    // the tree when bind runs.
    secondaryMenuHeader = SecondaryMenuHeaderBinding.bind(root.findViewById(R.id.secondary_menu_header));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static MainRightNavigationBinding bind(View view) {
    return new MainRightNavigationBinding(view);
  }
}
