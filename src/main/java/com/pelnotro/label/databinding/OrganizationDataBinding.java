package com.pelnotro.label.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;

/**
 * Base of the shell's data bindings whose only variable is organization (id 4) and whose views
 * carry no bound expression: the subclasses look their views up by id.
 */
public abstract class OrganizationDataBinding extends ViewDataBinding {
  @Bindable
  protected Organization mOrganization;

  protected OrganizationDataBinding(Object component, View root) {
    super(component, root, 0);
    root.setTag(null);
    setRootTag(root);
  }

  public void setOrganization(@Nullable Organization organization) {
    this.mOrganization = organization;
    notifyPropertyChanged(4);
  }

  @Nullable
  public Organization getOrganization() {
    return mOrganization;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (4 != variableId) return false;
    setOrganization((Organization) variable);
    return true;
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
