/*
 * Plain view binding for the password reset screen. It holds the email, code and new-password
 * inputs plus the send and confirm buttons, all resolved once with findViewById when bind builds
 * the object. Unlike the data-binding classes, inflate uses LayoutInflater directly and then wraps
 * the result through bind.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the forgot_password_screen layout. */
public final class ForgotPasswordScreenBinding implements ViewBinding {
  private final View root;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText forgotEmail;
  public final com.google.android.material.button.MaterialButton forgotSendButton;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText forgotCode;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText forgotPassword;
  public final com.google.android.material.button.MaterialButton forgotConfirmButton;

  private ForgotPasswordScreenBinding(View root) {
    this.root = root;
    forgotEmail = root.findViewById(R.id.forgot_email);
    forgotSendButton = root.findViewById(R.id.forgot_send_button);
    forgotCode = root.findViewById(R.id.forgot_code);
    forgotPassword = root.findViewById(R.id.forgot_password);
    forgotConfirmButton = root.findViewById(R.id.forgot_confirm_button);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ForgotPasswordScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ForgotPasswordScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The parent is passed only for layout parameters and the view is never attached here, so the
    // binding is built from the same view whether or not it is attached below.
    View view = inflater.inflate(R.layout.forgot_password_screen, parent, false);
    // If attach is true but parent is null, the view stays detached and no error is raised.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  /**
   * findViewById returns null for ids the view lacks, so a view from another layout gives null
   * fields rather than an exception.
   */
  public static ForgotPasswordScreenBinding bind(View view) {
    return new ForgotPasswordScreenBinding(view);
  }
}
