/*
 * Holds typed references to a menu header's views, found by id beneath a root view inflated
 * elsewhere, since only bind is offered and no inflate.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the secondary_menu_header layout (an include). */
public final class SecondaryMenuHeaderBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.LinearLayoutCompat itemParent;
  public final androidx.appcompat.widget.AppCompatImageView itemIcon;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemEmail;
  public final com.google.android.material.button.MaterialButton itemSignIn;

  private SecondaryMenuHeaderBinding(View root) {
    this.root = root;
    // findViewById returns null for any id the root does not contain, so each field may be null if
    // the layout lacks that view.
    itemParent = root.findViewById(R.id.item_parent);
    itemIcon = root.findViewById(R.id.item_icon);
    itemName = root.findViewById(R.id.item_name);
    itemEmail = root.findViewById(R.id.item_email);
    itemSignIn = root.findViewById(R.id.item_sign_in);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SecondaryMenuHeaderBinding bind(View view) {
    return new SecondaryMenuHeaderBinding(view);
  }
}
