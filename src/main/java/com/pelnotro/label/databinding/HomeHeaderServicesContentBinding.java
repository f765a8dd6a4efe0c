/*
 * Wraps the services header content layout and resolves its five child views by id once, when the
 * binding is built through inflate or bind. Callers read the public fields instead of searching
 * the view tree themselves.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the home_header_services_content layout. */
public final class HomeHeaderServicesContentBinding implements ViewBinding {
  private final View root;
  public final android.widget.TextView itemTitle;
  public final com.pelnotro.label.gui.view.textview.AppCompoundIconTextView itemInfo;
  public final com.pelnotro.label.gui.view.switchsilent.AppSwitchBox itemSwitch;
  public final android.widget.LinearLayout itemDrop;
  public final android.widget.LinearLayout itemContainer;

  private HomeHeaderServicesContentBinding(View root) {
    this.root = root;
    // Each lookup searches the whole subtree under root and returns null when no view has that id.
    // The result is stored without a check. If the layout declares a type that does not fit the
    // field, the generic assignment throws ClassCastException.
    itemTitle = root.findViewById(R.id.item_title);
    itemInfo = root.findViewById(R.id.item_info);
    itemSwitch = root.findViewById(R.id.item_switch);
    itemDrop = root.findViewById(R.id.item_drop);
    itemContainer = root.findViewById(R.id.item_container);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static HomeHeaderServicesContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing the parent with attachToRoot false gives the view layout params from that parent,
    // while attaching is left to the explicit addView.
    View view = inflater.inflate(R.layout.home_header_services_content, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static HomeHeaderServicesContentBinding bind(View view) {
    return new HomeHeaderServicesContentBinding(view);
  }
}
