/*
 * Binding for a layout whose root is a single AppDivider, exposed as itemDivider.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the general_horizontal_divider_content layout. */
public class GeneralHorizontalDividerContentBinding extends EventBaseBinding {
  public final com.pelnotro.label.gui.view.divider.AppDivider itemDivider;

  public GeneralHorizontalDividerContentBinding(DataBindingComponent component, View root) {
    super(component, root);
    // No lookup is done because the root is the divider, so binding any other view type throws
    // ClassCastException.
    itemDivider = (com.pelnotro.label.gui.view.divider.AppDivider) root;
  }

  public static GeneralHorizontalDividerContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil inflates general_horizontal_divider_content and, when attach is true, also
    // adds it to parent.
    return DataBindingUtil.inflate(inflater, R.layout.general_horizontal_divider_content, parent, attach);
  }

  public static GeneralHorizontalDividerContentBinding inflate(LayoutInflater inflater) {
    // A null parent and false return the divider unattached.
    return inflate(inflater, null, false);
  }

  public static GeneralHorizontalDividerContentBinding bind(View root) {
    // Wraps an existing root with the default component.
    return new GeneralHorizontalDividerContentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
