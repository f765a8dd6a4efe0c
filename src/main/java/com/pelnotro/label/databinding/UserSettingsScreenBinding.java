/*
 * Plain view binding for the user settings screen: inflate builds the view tree, bind wraps an
 * existing view, and the private constructor looks up four views by id. It holds no data-binding
 * state or variables.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the user_settings_screen layout. */
public final class UserSettingsScreenBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.LinearLayoutCompat userSettingsTopSection;
  public final androidx.appcompat.widget.LinearLayoutCompat userSettingsBottomSection;
  public final androidx.appcompat.widget.LinearLayoutCompat userSettingsBfanLogo;
  public final com.google.android.material.textview.MaterialTextView userSettingsVersion;

  private UserSettingsScreenBinding(View root) {
    this.root = root;
    userSettingsTopSection = root.findViewById(R.id.user_settings_top_section);
    userSettingsBottomSection = root.findViewById(R.id.user_settings_bottom_section);
    userSettingsBfanLogo = root.findViewById(R.id.user_settings_bfan_logo);
    userSettingsVersion = root.findViewById(R.id.user_settings_version);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static UserSettingsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserSettingsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Always inflates with attachToRoot false, so the call returns the layout root rather than
    // parent; parent still supplies layout params.
    View view = inflater.inflate(R.layout.user_settings_screen, parent, false);
    // With attach true but a null parent, the view is returned unattached and no error is raised.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static UserSettingsScreenBinding bind(View view) {
    // Nothing checks that the view came from this layout; missing ids leave null fields.
    return new UserSettingsScreenBinding(view);
  }
}
