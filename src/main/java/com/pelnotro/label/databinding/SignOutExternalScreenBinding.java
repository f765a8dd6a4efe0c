/*
 * Wraps only the root of an external sign-out layout, with no child view fields; callers reach
 * children through getRoot.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_out_external_screen layout. */
public final class SignOutExternalScreenBinding implements ViewBinding {
  private final View root;

  private SignOutExternalScreenBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignOutExternalScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignOutExternalScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot false keeps the result as this layout's root, which bind then wraps.
    View view = inflater.inflate(R.layout.sign_out_external_screen, parent, false);
    // A null parent with attach true leaves the view unattached without error.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignOutExternalScreenBinding bind(View view) {
    return new SignOutExternalScreenBinding(view);
  }
}
