package com.lolodev.photo.editor.font;

import android.graphics.Typeface;

/** Stand-in for the photo editor library (not served): colour, typeface and gravity of a text. */
public class Font {
  private int color;
  private Typeface typeface;
  private int gravity;

  public int getColor() { return color; }
  public void setColor(int color) { this.color = color; }
  public Typeface getTypeface() { return typeface; }
  public void setTypeface(Typeface typeface) { this.typeface = typeface; }
  public int getGravity() { return gravity; }
  public void setGravity(int gravity) { this.gravity = gravity; }
}
