package com.lolodev.photo.editor.entity;

import android.view.View;

/** Stand-in for the photo editor library (not served): one overlay placed on the photo. */
public class BaseEntity {
  private final View view;

  public BaseEntity(View view) { this.view = view; }

  public View getView() { return view; }
}
