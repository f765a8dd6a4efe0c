/*
 * Exposes the search field and recycler view of an RSVP participants layout on top of
 * EventBaseBinding. The constructor resolves both through EventBaseBinding.child with their ids;
 * inflate delegates to DataBindingUtil, while bind builds a new instance directly on the given
 * root.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the rsvp_participants_fragment layout. */
public class RsvpParticipantsFragmentBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatEditText itemSearch;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public RsvpParticipantsFragmentBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemSearch = EventBaseBinding.child(root, R.id.item_search);
    recyclerView = EventBaseBinding.child(root, R.id.recycler_view);
  }

  public static RsvpParticipantsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // DataBindingUtil.inflate is generic, so if the binding registered for this layout is another
    // type, the return fails with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.rsvp_participants_fragment, parent, attach);
  }

  public static RsvpParticipantsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RsvpParticipantsFragmentBinding bind(View root) {
    return new RsvpParticipantsFragmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
