/*
 * Gives typed access to two social sign-in buttons, from a freshly inflated layout or from an
 * existing root such as the include that SignInScreenBinding wraps.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_social_content layout. */
public final class SignInSocialContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.button.MaterialButton actionFacebook;
  public final com.google.android.material.button.MaterialButton actionGoogle;

  private SignInSocialContentBinding(View root) {
    this.root = root;
    actionFacebook = root.findViewById(R.id.action_facebook);
    actionGoogle = root.findViewById(R.id.action_google);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInSocialContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInSocialContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflates with attachToRoot false so that the layout's own root, not the parent, is returned
    // and bound.
    View view = inflater.inflate(R.layout.sign_in_social_content, parent, false);
    // With attach true and a null parent the view is left unattached without error.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInSocialContentBinding bind(View view) {
    return new SignInSocialContentBinding(view);
  }
}
