/*
 * Gives callers typed access to the title, participant list and see-all button of a participants
 * section layout, each resolved once in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_rsvp_participants layout. */
public class EventOverviewRsvpParticipantsBinding extends EventBaseBinding {
  public final com.google.android.material.textview.MaterialTextView itemTitle;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final com.google.android.material.button.MaterialButton itemSeeAll;

  /**
   * The three final fields are each assigned once, after the superclass constructor has received
   * the component and root.
   */
  public EventOverviewRsvpParticipantsBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemTitle = EventBaseBinding.child(root, R.id.item_title);
    // The list is looked up by id under the root, so the root is a container around it rather than
    // the list itself.
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
    itemSeeAll = EventBaseBinding.child(root, R.id.item_see_all);
  }

  public static EventOverviewRsvpParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // The attach flag decides whether the root joins parent now; when false, parent only supplies
    // layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_rsvp_participants, parent, attach);
  }

  public static EventOverviewRsvpParticipantsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventOverviewRsvpParticipantsBinding bind(View root) {
    // Wraps an existing root using the default DataBindingComponent, null unless one was set.
    return new EventOverviewRsvpParticipantsBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
