/*
 * Wraps the root of the main_bottom_navigation include and exposes the content binding of its
 * bottom_navigation_view child; bind is the only entry point, and the constructor builds
 * everything eagerly.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the main_bottom_navigation layout (an include). */
public final class MainBottomNavigationBinding implements ViewBinding {
  private final View root;
  public final BottomNavigationContentBinding bottomNavigationView;

  private MainBottomNavigationBinding(View root) {
    this.root = root;
    bottomNavigationView = BottomNavigationContentBinding.bind(root.findViewById(R.id.bottom_navigation_view));
  }

  @Override
  public View getRoot() {
    // Returns the view passed to bind, not the nested child.
    return root;
  }

  public static MainBottomNavigationBinding bind(View view) {
    return new MainBottomNavigationBinding(view);
  }
}
