/*
 * Wraps the root of an external sign-in layout without exposing any child view; callers reach
 * children through getRoot.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_external_screen layout. */
public final class SignInExternalScreenBinding implements ViewBinding {
  private final View root;

  private SignInExternalScreenBinding(View root) {
    this.root = root;
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInExternalScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInExternalScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot is false so the result is the inflated root, and the parent, if given, only
    // supplies layout params.
    View view = inflater.inflate(R.layout.sign_in_external_screen, parent, false);
    // Attaching needs both attach true and a non-null parent.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInExternalScreenBinding bind(View view) {
    return new SignInExternalScreenBinding(view);
  }
}
