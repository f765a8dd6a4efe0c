/*
 * Common base for the ticket layout bindings that follow: subclasses look up their views by id,
 * while this class tags the root and answers the data-binding calls with fixed results.
 */
package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/** Base of the ticket layout bindings: their layouts bind no expressions, the organization (id 4) is only stored. */
public abstract class TicketBaseBinding extends ViewDataBinding {
  protected Organization mOrganization;

  protected TicketBaseBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    // Stores this binding on the root view, so library lookups on that root, such as
    // DataBindingUtil.getBinding, find it.
    setRootTag(root);
  }

  public void setOrganization(@Nullable Organization organization) {
    this.mOrganization = organization;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any other id returns false. For id 4 a null is stored, while a value of another type throws
    // ClassCastException.
    if (variableId != 4) return false;
    setOrganization((Organization) variable);
    return true;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false, since nothing in this class ever marks a binding as pending.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
