/*
 * Wraps an inflated or existing view as a binding that holds only its root, because no child views
 * are looked up. Other bindings use bind to wrap an included layout of this kind.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the home_header_more_content layout. */
public final class HomeHeaderMoreContentBinding implements ViewBinding {
  private final View root;

  private HomeHeaderMoreContentBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HomeHeaderMoreContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.home_header_more_content, parent, false);
    // Inflating with attachToRoot false and then adding the view by hand means the returned view
    // is always the inflated layout itself. A null parent skips attaching without any error.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static HomeHeaderMoreContentBinding bind(View view) {
    return new HomeHeaderMoreContentBinding(view);
  }
}
