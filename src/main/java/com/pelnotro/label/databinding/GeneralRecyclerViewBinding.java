/*
 * View binding for general_recycler_view that finds its RecyclerView once, by id, under the root.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the general_recycler_view layout. */
public final class GeneralRecyclerViewBinding implements ViewBinding {
  private final View root;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private GeneralRecyclerViewBinding(View root) {
    this.root = root;
    // findViewById returns null when no descendant has R.id.recycler_view, and the field is then
    // null.
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static GeneralRecyclerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeneralRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing the parent with attach set to false lets the inflater build layout params for that
    // parent without adding the view yet.
    View view = inflater.inflate(R.layout.general_recycler_view, parent, false);
    // The view is added only when attach is true and parent is non-null, so inflate(inflater)
    // yields a detached view.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static GeneralRecyclerViewBinding bind(View view) {
    return new GeneralRecyclerViewBinding(view);
  }
}
