/*
 * Exposes the six views of an RSVP participant list item (two images, three text views and a
 * contact button) on top of EventBaseBinding. The constructor resolves each one through
 * EventBaseBinding.child with its id; inflate delegates to DataBindingUtil with the item layout,
 * and bind wraps an existing root using the default component.
 */
package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.pelnotro.label.R;

/** Binding of the rsvp_particpant_item layout. */
public class RsvpParticpantItemBinding extends EventBaseBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final androidx.appcompat.widget.AppCompatImageView itemCompanyImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.textview.MaterialTextView itemCompany;
  public final com.google.android.material.textview.MaterialTextView itemJob;
  public final com.google.android.material.button.MaterialButton itemContact;

  public RsvpParticpantItemBinding(DataBindingComponent component, View root) {
    super(component, root);
    itemImage = EventBaseBinding.child(root, R.id.item_image);
    itemCompanyImage = EventBaseBinding.child(root, R.id.item_company_image);
    itemName = EventBaseBinding.child(root, R.id.item_name);
    itemCompany = EventBaseBinding.child(root, R.id.item_company);
    itemJob = EventBaseBinding.child(root, R.id.item_job);
    itemContact = EventBaseBinding.child(root, R.id.item_contact);
  }

  public static RsvpParticpantItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
    // Passing a parent with attach false lets its layout params apply while leaving the adding to
    // the caller; the generic return fails with ClassCastException if another binding type is
    // registered for the layout.
    return DataBindingUtil.inflate(inflater, R.layout.rsvp_particpant_item, parent, attach);
  }

  public static RsvpParticpantItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RsvpParticpantItemBinding bind(View root) {
    // Each call creates a new object, so repeated binds on one root give separate instances.
    return new RsvpParticpantItemBinding(DataBindingUtil.getDefaultComponent(), root);
  }
}
