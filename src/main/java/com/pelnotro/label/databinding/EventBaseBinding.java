package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/**
 * Base of the event, calendar and games layout bindings. Their layouts bind no expressions: the
 * organization variable (id 4) is only stored.
 */
public abstract class EventBaseBinding extends ViewDataBinding {
  protected Organization mOrganization;

  protected EventBaseBinding(DataBindingComponent component, View root) {
    super(component, root, 0);
    setRootTag(root);
  }

  public void setOrganization(@Nullable Organization organization) {
    this.mOrganization = organization;
  }

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (variableId == 4) {
      setOrganization((Organization) variable);
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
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
