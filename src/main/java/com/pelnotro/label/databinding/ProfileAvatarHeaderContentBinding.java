/*
 * View binding for the profile_avatar_header_content layout. bind looks up an image and two text
 * views under the given root once and keeps them in final fields. The inflate methods create the
 * layout first and then call bind, and the binding holds no data and never rebinds.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the profile_avatar_header_content layout. */
public final class ProfileAvatarHeaderContentBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final com.google.android.material.textview.MaterialTextView itemSubtitle;

  private ProfileAvatarHeaderContentBinding(View root) {
    this.root = root;
    // An id absent from the layout leaves its field null, and a null root throws
    // NullPointerException here.
    itemImage = root.findViewById(R.id.item_image);
    itemTitle = root.findViewById(R.id.item_title);
    itemSubtitle = root.findViewById(R.id.item_subtitle);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static ProfileAvatarHeaderContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileAvatarHeaderContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflated unattached so the parent only supplies layout params. The explicit addView below
    // attaches it when asked, and a null parent skips attaching.
    View view = inflater.inflate(R.layout.profile_avatar_header_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static ProfileAvatarHeaderContentBinding bind(View view) {
    return new ProfileAvatarHeaderContentBinding(view);
  }
}
