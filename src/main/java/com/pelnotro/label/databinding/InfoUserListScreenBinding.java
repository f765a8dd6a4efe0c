/*
 * Plain view binding for info_user_list_screen that keeps the inflated root and looks up the
 * user-list container by id once, at bind time.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the info_user_list_screen layout. */
public final class InfoUserListScreenBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.LinearLayoutCompat infoUserList;

  private InfoUserListScreenBinding(View root) {
    this.root = root;
    // Null if the bound view has no view with this id.
    infoUserList = root.findViewById(R.id.info_user_list);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static InfoUserListScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static InfoUserListScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Attach is false here; the view is added to the parent only when attach is true and the
    // parent is non-null.
    View view = inflater.inflate(R.layout.info_user_list_screen, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static InfoUserListScreenBinding bind(View view) {
    return new InfoUserListScreenBinding(view);
  }
}
