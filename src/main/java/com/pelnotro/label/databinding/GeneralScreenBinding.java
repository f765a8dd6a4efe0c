/*
 * Inflates general_screen and keeps its FrameLayout content slot, which is looked up once by id.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the general_screen layout: one container that hosts a fragment. */
public final class GeneralScreenBinding implements ViewBinding {
  private final View root;
  public final FrameLayout generalScreenContent;

  private GeneralScreenBinding(View root) {
    this.root = root;
    // This is null when the layout lacks general_screen_content, because findViewById returns
    // null.
    generalScreenContent = root.findViewById(R.id.general_screen_content);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static GeneralScreenBinding inflate(LayoutInflater inflater) {
    // The layout is inflated with no parent, so the root's layout_ attributes are not applied
    // until a container adds the view.
    return new GeneralScreenBinding(inflater.inflate(R.layout.general_screen, null, false));
  }
}
