/*
 * View binding for profile_avatar_screen. The constructor looks up the app bar and the import text
 * view and wraps two included blocks in their own bindings, all once. Callers reach the included
 * views through those nested bindings, not through fields here.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the profile_avatar_screen layout. */
public final class ProfileAvatarScreenBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  public final ProfileAvatarHeaderContentBinding profileAvatarHeaderContent;
  public final com.google.android.material.textview.MaterialTextView itemImport;
  public final GeneralRecyclerViewBinding generalRecyclerView;

  private ProfileAvatarScreenBinding(View root) {
    this.root = root;
    appBarLayout = root.findViewById(R.id.app_bar_layout);
    // If this include id is missing, findViewById returns null and the nested constructor throws
    // NullPointerException on its first lookup.
    profileAvatarHeaderContent = ProfileAvatarHeaderContentBinding.bind(root.findViewById(R.id.profile_avatar_header_content));
    itemImport = root.findViewById(R.id.item_import);
    generalRecyclerView = GeneralRecyclerViewBinding.bind(root.findViewById(R.id.general_recycler_view));
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ProfileAvatarScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileAvatarScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The parent is passed only for layout params; attaching happens in the next line, and only
    // when attach is true and parent is not null.
    View view = inflater.inflate(R.layout.profile_avatar_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static ProfileAvatarScreenBinding bind(View view) {
    return new ProfileAvatarScreenBinding(view);
  }
}
