/*
 * Binds a profile update form: an avatar button, ten text inputs for username, first and last
 * name, email, gender, phone, address, birthday, company and job title, and a save button.
 * Construction looks up every view by id under the root in one pass, and both inflate paths end in
 * bind, so each instance reflects the root it was built on.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_update_screen layout. */
public final class SignInUpdateScreenBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.button.MaterialButton updateAvatarButton;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateUsername;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateFirstName;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateLastName;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateEmail;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateGender;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updatePhone;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateAddress;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateBirthday;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateCompany;
  public final com.pelnotro.label.gui.view.inputview.AppTextInputEditText updateJobTitle;
  public final com.google.android.material.button.MaterialButton updateSaveButton;

  private SignInUpdateScreenBinding(View root) {
    // Each lookup searches the tree under root; an id missing from the layout leaves its field
    // null rather than failing here, so the error shows up only when that field is used.
    this.root = root;
    updateAvatarButton = root.findViewById(R.id.update_avatar_button);
    updateUsername = root.findViewById(R.id.update_username);
    updateFirstName = root.findViewById(R.id.update_first_name);
    updateLastName = root.findViewById(R.id.update_last_name);
    updateEmail = root.findViewById(R.id.update_email);
    updateGender = root.findViewById(R.id.update_gender);
    updatePhone = root.findViewById(R.id.update_phone);
    updateAddress = root.findViewById(R.id.update_address);
    updateBirthday = root.findViewById(R.id.update_birthday);
    updateCompany = root.findViewById(R.id.update_company);
    updateJobTitle = root.findViewById(R.id.update_job_title);
    updateSaveButton = root.findViewById(R.id.update_save_button);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInUpdateScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInUpdateScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot is false so the returned view is the form's own root, letting bind look up
    // children under it; passing true would return the parent instead.
    View view = inflater.inflate(R.layout.sign_in_update_screen, parent, false);
    // Attaching is done by hand, and only when a parent exists.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInUpdateScreenBinding bind(View view) {
    return new SignInUpdateScreenBinding(view);
  }
}
