/*
 * Concrete binding for subscriber_card_item. The constructor walks the view tree once into a
 * 4-slot array, with the root at slot 0 and the image, name and remove button at slots 1 to 3,
 * then passes the typed views up. A dirty flag stands in for pending work: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it without touching the views.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class SubscriberCardItemBindingImpl extends SubscriberCardItemBinding {
  private boolean dirty;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.card_image, 1);
    sViewsWithIds.put(R.id.card_name, 2);
    sViewsWithIds.put(R.id.card_remove, 3);
  }

  public SubscriberCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots are needed: one for the root plus the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private SubscriberCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Clears the tag that the layout placed on the root for mapBindings, now that the lookup is
    // done.
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (com.google.android.material.textview.MaterialTextView) bindings[2],
        (com.google.android.material.button.MaterialButton) bindings[3]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag must be set before requestRebind so that hasPendingBindings reports true until
    // executeBindings runs.
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void setOrganization(@Nullable Organization organization) {
    this.mOrganization = organization;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false; with localFieldCount 0 there is no observed field whose change could need a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
  }
}
