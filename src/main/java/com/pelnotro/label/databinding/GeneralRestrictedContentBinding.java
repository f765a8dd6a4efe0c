package com.pelnotro.label.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** View binding of the general_restricted_content layout: its root is the overlay itself. */
public final class GeneralRestrictedContentBinding implements ViewBinding {
  public final View restrictedContent;

  private GeneralRestrictedContentBinding(View root) {
    this.restrictedContent = root;
  }

  @Override
  public View getRoot() {
    return restrictedContent;
  }

  public static GeneralRestrictedContentBinding bind(View view) {
    return new GeneralRestrictedContentBinding(view);
  }
}
