/*
 * Gives typed access to a back button and a skip button, either by inflating their layout or by
 * wrapping an existing root such as an included view.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the sign_in_back_skip_content layout. */
public final class SignInBackSkipContentBinding implements ViewBinding {
  private final View root;
  public final com.google.android.material.button.MaterialButton itemBack;
  public final com.google.android.material.button.MaterialButton itemSkip;

  private SignInBackSkipContentBinding(View root) {
    this.root = root;
    itemBack = root.findViewById(R.id.item_back);
    itemSkip = root.findViewById(R.id.item_skip);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static SignInBackSkipContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SignInBackSkipContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is done by hand below.
    View view = inflater.inflate(R.layout.sign_in_back_skip_content, parent, false);
    // With attach true but no parent, the view stays detached without error.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static SignInBackSkipContentBinding bind(View view) {
    return new SignInBackSkipContentBinding(view);
  }
}
