/*
 * Plain view binding for home_toolbar_content. It looks up the toolbar image and the toolbar once
 * by id when bound, and keeps the inflated root for getRoot.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the home_toolbar_content layout. */
public final class HomeToolbarContentBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.AppCompatImageView toolbarImage;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  private HomeToolbarContentBinding(View root) {
    this.root = root;
    // findViewById gives null for an id the view lacks, and no check is made here.
    toolbarImage = root.findViewById(R.id.toolbar_image);
    toolbar = root.findViewById(R.id.toolbar);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HomeToolbarContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates with attach false, and adds the view itself only when attach is true and a parent
    // exists.
    View view = inflater.inflate(R.layout.home_toolbar_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static HomeToolbarContentBinding bind(View view) {
    return new HomeToolbarContentBinding(view);
  }
}
