/*
 * View binding for the transactions screen: its only exposed view is a RecyclerView, found once by
 * id when the binding is built through inflate or bind.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the user_transactions_screen layout. */
public final class UserTransactionsScreenBinding implements ViewBinding {
  private final View root;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private UserTransactionsScreenBinding(View root) {
    this.root = root;
    recyclerView = root.findViewById(R.id.recycler_view);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static UserTransactionsScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserTransactionsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    View view = inflater.inflate(R.layout.user_transactions_screen, parent, false);
    // Attachment is manual and happens only when attach is true and parent is non-null.
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static UserTransactionsScreenBinding bind(View view) {
    // Each call makes a new binding, so repeated calls on one view repeat the lookup.
    return new UserTransactionsScreenBinding(view);
  }
}
