/*
 * Concrete binding for store_product_screen. The constructor collects nine views by one tree walk:
 * the root in slot 0 and eight id-bearing widgets in slots 1 to 8. It casts each to its widget
 * type and passes them to the parent in slot order. The rebind cycle is just a dirty flag, which
 * is set on construction and cleared by executeBindings, and the stored Organization is never
 * written to a view here.
 */
package com.pelnotro.label.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

public class StoreProductScreenBindingImpl extends StoreProductScreenBinding {
  private boolean dirty;
  /**
   * The slot number decides the constructor argument. For example, R.id.item_buy maps to 8, so
   * bindings[8] is cast to AppCompatButton and becomes itemBuy. Adding an id means growing the
   * array size and the cast list together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_close, 1);
    sViewsWithIds.put(R.id.item_image, 2);
    sViewsWithIds.put(R.id.item_total_price, 3);
    sViewsWithIds.put(R.id.item_discount_value, 4);
    sViewsWithIds.put(R.id.item_price, 5);
    sViewsWithIds.put(R.id.item_name, 6);
    sViewsWithIds.put(R.id.item_info, 7);
    sViewsWithIds.put(R.id.item_buy, 8);
  }

  public StoreProductScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private StoreProductScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (com.google.android.material.button.MaterialButton) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (com.google.android.material.textview.MaterialTextView) bindings[3],
        (com.google.android.material.textview.MaterialTextView) bindings[4],
        (com.google.android.material.textview.MaterialTextView) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[6],
        (androidx.appcompat.widget.AppCompatTextView) bindings[7],
        (androidx.appcompat.widget.AppCompatButton) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind right after setup, so executeBindings runs
    // once before the first draw.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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

  /**
   * Always false, since no observable field is registered with localFieldCount 0.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
  }
}
