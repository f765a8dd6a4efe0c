/*
 * View binding for one transaction row: an image with label, date and points texts. Both inflate
 * and bind end in the private constructor, which looks up the four views once.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.pelnotro.label.R;

/** View binding of the user_transaction_item layout. */
public final class UserTransactionItemBinding implements ViewBinding {
  private final View root;
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemLabel;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemPoints;

  private UserTransactionItemBinding(View root) {
    this.root = root;
    itemImage = root.findViewById(R.id.item_image);
    itemLabel = root.findViewById(R.id.item_label);
    itemDate = root.findViewById(R.id.item_date);
    itemPoints = root.findViewById(R.id.item_points);
  }

  @Override
  public View getRoot() {
    return root;
  }

  public static UserTransactionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserTransactionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // attachToRoot stays false so the returned view is the row itself; adding it to parent is done
    // by hand on the next line.
    View view = inflater.inflate(R.layout.user_transaction_item, parent, false);
    if (attach && parent != null) parent.addView(view);
    return bind(view);
  }

  public static UserTransactionItemBinding bind(View view) {
    // Any view is accepted; an id the view lacks gives null in that field.
    return new UserTransactionItemBinding(view);
  }
}
