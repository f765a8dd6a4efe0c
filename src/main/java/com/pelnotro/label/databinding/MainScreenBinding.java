/*
 * Binds the main_screen layout: the constructor finds the drawer layout and binds the two included
 * navigation layouts by their ids. After inflate, the screen, its bottom navigation and its
 * right-hand navigation are all reachable through this one object.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the main_screen layout. */
public class MainScreenBinding extends OrganizationDataBinding {
  public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
  public final MainBottomNavigationBinding mainBottomNavigation;
  public final MainRightNavigationBinding mainRightNavigation;

  public MainScreenBinding(DataBindingComponent component, View root) {
    super(component, root);
    drawerLayout = root.findViewById(R.id.drawer_layout);
    // The nested bindings are built in the constructor, before the caller sees this object, so
    // they share this root's lifetime and need no later bind call.
    mainBottomNavigation = MainBottomNavigationBinding.bind(root.findViewById(R.id.main_bottom_navigation));
    mainRightNavigation = MainRightNavigationBinding.bind(root.findViewById(R.id.main_right_navigation));
  }

  public static MainScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<MainScreenBinding>inflateInternal(inflater, R.layout.main_screen, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
