/*
 * Gives typed access to a toolbar inside its layout; SignInScreenBinding wraps its included
 * toolbar section through bind.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_toolbar_content layout. */
public final class SignInToolbarContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.appbar.MaterialToolbar toolbar;

  private SignInToolbarContentBinding(View root) {
    this.root = root;
    // Null if the root holds no view with this id, as when bind is given a view of another layout.
    toolbar = root.findViewById(R.id.toolbar);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInToolbarContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInToolbarContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The parent is passed only for layout params; attachToRoot stays false so the returned view
    // is this layout's root.
    View view = inflater.inflate(R.layout.sign_in_toolbar_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInToolbarContentBinding bind(View view) {
    return new SignInToolbarContentBinding(view);
  }
}
