/*
 * Plain view binding for info_user_screen. Binding a view looks up the points text and four action
 * buttons by id, binds the included avatar header through its own binding, and keeps the root for
 * getRoot. The inflate overloads only inflate the layout and then delegate to bind.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the info_user_screen layout. */
public final class InfoUserScreenBinding implements ViewBinding {
  private final View root;
  public final ProfileAvatarHeaderContentBinding infoUserHeader;
  public final com.google.android.material.textview.MaterialTextView infoUserPoints;
  public final com.google.android.material.button.MaterialButton infoUserEdit;
  public final com.google.android.material.button.MaterialButton infoUserTransactions;
  public final com.google.android.material.button.MaterialButton infoUserSettings;
  public final com.google.android.material.button.MaterialButton infoUserSignOut;

  private InfoUserScreenBinding(View root) {
    this.root = root;
    // The included header is found by id and passed to ProfileAvatarHeaderContentBinding.bind, so
    // its views are reached through that binding.
    infoUserHeader = ProfileAvatarHeaderContentBinding.bind(root.findViewById(R.id.info_user_header));
    infoUserPoints = root.findViewById(R.id.info_user_points);
    infoUserEdit = root.findViewById(R.id.info_user_edit);
    infoUserTransactions = root.findViewById(R.id.info_user_transactions);
    infoUserSettings = root.findViewById(R.id.info_user_settings);
    infoUserSignOut = root.findViewById(R.id.info_user_sign_out);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static InfoUserScreenBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  public static InfoUserScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.info_user_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static InfoUserScreenBinding bind(View view) {
    return new InfoUserScreenBinding(view);
  }
}
