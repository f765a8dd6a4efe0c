/*
 * View binding for register_data_content. The constructor finds the email, password and
 * confirm-password inputs, the policy text and checkbox and the register button under one root,
 * and keeps them in final fields. The inflate methods build the layout and call bind. bind only
 * wraps an existing view, which is how RegisterScreenBinding uses it for its included form.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the register_data_content layout. */
public final class RegisterDataContentBinding implements ViewBinding {
  private final View root;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText registerInputEmail;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText registerInputPassword;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText registerInputConfPassword;
  public final com.google.android.material.textview.MaterialTextView registerPolicy;
  public final com.google.android.material.checkbox.MaterialCheckBox registerPolicyCheckbox;
  public final com.google.android.material.button.MaterialButton registerButton;

  private RegisterDataContentBinding(View root) {
    this.root = root;
    // A missing id leaves its field null without an exception here, while a null root throws
    // NullPointerException on this first lookup.
    registerInputEmail = root.findViewById(R.id.register_input_email);
    registerInputPassword = root.findViewById(R.id.register_input_password);
    registerInputConfPassword = root.findViewById(R.id.register_input_conf_password);
    registerPolicy = root.findViewById(R.id.register_policy);
    registerPolicyCheckbox = root.findViewById(R.id.register_policy_checkbox);
    registerButton = root.findViewById(R.id.register_button);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static RegisterDataContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterDataContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated unattached so the parent only supplies layout params; the next line adds it when
    // attach is true and parent is not null.
    View view = inflater.inflate(R.layout.register_data_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static RegisterDataContentBinding bind(View view) {
    return new RegisterDataContentBinding(view);
  }
}
