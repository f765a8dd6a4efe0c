package com.pelnotro.label.databinding;

import android.view.View;
import android.view.ViewGroup;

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

  /** The view with this id below the root (an included layout may reuse its parent's id). */
  @SuppressWarnings("unchecked")
  static <T extends View> T child(View root, int id) {
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = ((ViewGroup) root).getChildAt(i).findViewById(id);
        if (found != null) return (T) found;
      }
    }
    return null;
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
