/*
 * Binds an email sign-in screen: two input fields, a forgot action, a connect button and the
 * nested back/skip bar. Inflation and binding both end in the constructor, which looks up each
 * view by id under the root and wraps the included bar in its own SignInBackSkipContentBinding.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_email_screen layout. */
public final class SignInEmailScreenBinding implements ViewBinding {
  private final View root;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText signInEmail;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText signInPassword;
  public final com.google.android.material.textview.MaterialTextView signInForgotAction;
  public final com.google.android.material.button.MaterialButton signInConnectButton;
  public final SignInBackSkipContentBinding signInBackSkipContent;

  private SignInEmailScreenBinding(View root) {
    this.root = root;
    signInEmail = root.findViewById(R.id.sign_in_email);
    signInPassword = root.findViewById(R.id.sign_in_password);
    signInForgotAction = root.findViewById(R.id.sign_in_forgot_action);
    signInConnectButton = root.findViewById(R.id.sign_in_connect_button);
    // The include is found by its own id and handed to the nested binding; if it is absent,
    // findViewById yields null and the nested constructor throws NullPointerException when it
    // searches that null root.
    signInBackSkipContent = SignInBackSkipContentBinding.bind(root.findViewById(R.id.sign_in_back_skip_content));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInEmailScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInEmailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.sign_in_email_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInEmailScreenBinding bind(View view) {
    return new SignInEmailScreenBinding(view);
  }
}
