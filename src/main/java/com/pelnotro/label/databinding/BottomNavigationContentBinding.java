package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the bottom_navigation_content layout (an include). */
public final class BottomNavigationContentBinding implements ViewBinding {
  private final View root;
  public final com.pelnotro.label.gui.view.navigation.BottomNavigation bottomNavigation;

  private BottomNavigationContentBinding(View root) {
    this.root = root;
    bottomNavigation = root.findViewById(R.id.bottom_navigation);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static BottomNavigationContentBinding bind(View view) {
    return new BottomNavigationContentBinding(view);
  }
}
