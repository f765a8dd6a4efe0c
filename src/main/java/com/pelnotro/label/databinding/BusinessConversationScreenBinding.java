package com.pelnotro.label.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telranor.sdk.model.Organization;
import com.pelnotro.label.R;

/** Binding of the business_conversation_screen layout. */
public abstract class BusinessConversationScreenBinding extends ViewDataBinding {
  public final androidx.appcompat.widget.AppCompatImageView itemImage;
  public final com.google.android.material.textview.MaterialTextView itemName;
  public final com.google.android.material.button.MaterialButton itemEmail;
  public final com.google.android.material.button.MaterialButton itemPhone;

  @Bindable
  protected Organization mOrganization;

  protected BusinessConversationScreenBinding(Object component, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageView itemImage, com.google.android.material.textview.MaterialTextView itemName, com.google.android.material.button.MaterialButton itemEmail, com.google.android.material.button.MaterialButton itemPhone) {
    super(component, root, localFieldCount);
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.itemEmail = itemEmail;
    this.itemPhone = itemPhone;
  }

  public abstract void setOrganization(@Nullable Organization organization);

  public static BusinessConversationScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BusinessConversationScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attach) {
    return ViewDataBinding.<BusinessConversationScreenBinding>inflateInternal(inflater, R.layout.business_conversation_screen, root, attach, DataBindingUtil.getDefaultComponent());
  }

  public static BusinessConversationScreenBinding bind(View view) {
    return (BusinessConversationScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_conversation_screen);
  }
}
