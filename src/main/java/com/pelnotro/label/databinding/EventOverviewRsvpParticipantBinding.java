/*
 * Gives callers typed access to the photo, name, company, job and contact button of one
 * participant row, each resolved once from the root in the constructor.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the event_overview_rsvp_participant layout. */
public class EventOverviewRsvpParticipantBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemCompany;
  public final com.google.android.material.textview.MaterialTextView itemJob;
  public final com.google.android.material.button.MaterialButton itemContact;

  /**
   * Each of the five final fields is assigned exactly once after the superclass constructor runs;
   * a view added to the layout needs both a new field and a lookup line here.
   */
  public EventOverviewRsvpParticipantBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemName = EventBaseBinding.child(root, R.id.item_name);
    itemCompany = EventBaseBinding.child(root, R.id.item_company);
    itemJob = EventBaseBinding.child(root, R.id.item_job);
    // Only the contact button is exposed as a MaterialButton; the other text fields are plain
    // MaterialTextViews, so button-specific methods are available on this field alone.
    itemContact = EventBaseBinding.child(root, R.id.item_contact);
  }

  public static EventOverviewRsvpParticipantBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // With attach true the row is added to parent now; otherwise parent only provides layout
    // parameters for it.
    return DataBindingUtil.inflate(inflater, R.layout.event_overview_rsvp_participant, parent, attach);
  }

  public static EventOverviewRsvpParticipantBinding inflate(LayoutInflater inflater) {
    // The row comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static EventOverviewRsvpParticipantBinding bind(View root) {
    // Binds an existing row root with the default DataBindingComponent, which is null unless one
    // was registered.
    return new EventOverviewRsvpParticipantBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
