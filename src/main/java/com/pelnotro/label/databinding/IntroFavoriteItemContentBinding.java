/*
 * Binding for intro_favorite_item_content on top of OrganizationDataBinding. It holds the check
 * box, image and label found by id in the constructor, and its inflate factories are routed
 * through inflateInternal.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnotro.label.R;

/** Binding of the intro_favorite_item_content layout. */
public class IntroFavoriteItemContentBinding extends OrganizationDataBinding {
  public final com.pelnotro.label.gui.view.checkbox.AppCheckBox itemCheckBox;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final androidx.appcompat.widget.AppCompatTextView itemLabel;

  public IntroFavoriteItemContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // These lookups run after the parent constructor; a missing id leaves the field null.
    itemCheckBox = root.findViewById(R.id.item_check_box);
    itemImage = root.findViewById(R.id.item_image);
    itemLabel = root.findViewById(R.id.item_label);
  }

  /**
   * Null parent, no attach.
   */
  public static IntroFavoriteItemContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach true adds the root to parent; the default binding component is used.
   */
  public static IntroFavoriteItemContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    return ViewDataBinding.<IntroFavoriteItemContentBinding>inflateInternal(inflater, R.layout.intro_favorite_item_content, parent, attach, DataBindingUtil.getDefaultComponent());
  }
}
