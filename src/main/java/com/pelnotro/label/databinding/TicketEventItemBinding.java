/*
 * Holds the views of one event item: a label, two numbered blocks that each have a parent layout,
 * an image and a title, the hour, date and count texts, and a RecyclerView with a
 * CircleIndicator2. All twelve are found by id once in the constructor and kept in final fields.
 * Nothing here fills them or links the indicator to the list.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the ticket_event_item layout. */
public class TicketEventItemBinding extends TicketBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemLabel;
  public final androidx.appcompat.widget.LinearLayoutCompat item1Parent;
  public final androidx.appcompat.widget.LinearLayoutCompat item2Parent;
  public final androidx.appcompat.widget.AppCompatImageView item1Image;
  public final androidx.appcompat.widget.AppCompatImageView item2Image;
  public final com.google.android.material.textview.MaterialTextView item1Title;
  public final com.google.android.material.textview.MaterialTextView item2Title;
  public final com.google.android.material.textview.MaterialTextView itemHour;
  public final com.google.android.material.textview.MaterialTextView itemDate;
  public final com.google.android.material.textview.MaterialTextView itemCount;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final me.relex.circleindicator.CircleIndicator2 recyclerViewIndicator;

  public TicketEventItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemLabel = root.findViewById(R.id.item_label);
    // The ids follow the item_1_* and item_2_* pattern, so each block contributes exactly three
    // lookups: parent, image and title.
    item1Parent = root.findViewById(R.id.item_1_parent);
    item2Parent = root.findViewById(R.id.item_2_parent);
    item1Image = root.findViewById(R.id.item_1_image);
    item2Image = root.findViewById(R.id.item_2_image);
    item1Title = root.findViewById(R.id.item_1_title);
    item2Title = root.findViewById(R.id.item_2_title);
    itemHour = root.findViewById(R.id.item_hour);
    itemDate = root.findViewById(R.id.item_date);
    itemCount = root.findViewById(R.id.item_count);
    recyclerView = root.findViewById(R.id.recycler_view);
    // A layout without the indicator id leaves only this field null, while the rest still resolve.
    recyclerViewIndicator = root.findViewById(R.id.recycler_view_indicator);
  }

  public static TicketEventItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Delegates to DataBindingUtil, which creates the binding class registered for this layout id.
    return DataBindingUtil.inflate(inflater, R.layout.ticket_event_item, parent, attach);
  }

  public static TicketEventItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
