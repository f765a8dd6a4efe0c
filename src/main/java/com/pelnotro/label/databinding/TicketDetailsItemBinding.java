/*
 * Resolves the views of a full ticket detail card from its root, once, in the constructor: text
 * views, image views, a nested RecyclerView, an options container and a code-state button. The
 * fields are final, so the binding stays tied to the tree it was built on. Changing an id in the
 * layout means changing the matching lookup here.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_details_item layout. */
public class TicketDetailsItemBinding extends TicketBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemSponsor;
  public final com.google.android.material.textview.MaterialTextView itemOwner;
  public final com.google.android.material.textview.MaterialTextView itemCategory;
  public final androidx.appcompat.widget.AppCompatImageView itemDownloadStatus;
  public final androidx.recyclerview.widget.RecyclerView itemInfo;
  public final com.google.android.material.textview.MaterialTextView itemMoreInfo;
  public final androidx.appcompat.widget.LinearLayoutCompat itemOptions;
  public final androidx.appcompat.widget.AppCompatImageView itemCode;
  public final com.google.android.material.textview.MaterialTextView itemCodeValue;
  public final com.google.android.material.button.MaterialButton itemCodeState;
  public final androidx.appcompat.widget.AppCompatImageView itemZoom;

  public TicketDetailsItemBinding(DataBindingComponent component, View root) {
    // The component goes to the base, which passes zero local fields to ViewDataBinding, so no
    // observable is ever tracked.
    super(component, root);
    itemSponsor = root.findViewById(R.id.item_sponsor);
    itemOwner = root.findViewById(R.id.item_owner);
    itemCategory = root.findViewById(R.id.item_category);
    itemDownloadStatus = root.findViewById(R.id.item_download_status);
    // Only located here; nothing in this class sets the nested list's adapter or layout manager.
    itemInfo = root.findViewById(R.id.item_info);
    itemMoreInfo = root.findViewById(R.id.item_more_info);
    itemOptions = root.findViewById(R.id.item_options);
    itemCode = root.findViewById(R.id.item_code);
    itemCodeValue = root.findViewById(R.id.item_code_value);
    itemCodeState = root.findViewById(R.id.item_code_state);
    itemZoom = root.findViewById(R.id.item_zoom);
  }

  public static TicketDetailsItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil chooses the binding class for this layout id and the return type is
    // inferred, so a different class would surface here as ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_details_item, parent, attach);
  }

  public static TicketDetailsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
