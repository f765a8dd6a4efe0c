// Stand-in for the photo editor library (not served): a text overlay and its font.
package com.lolodev.photo.editor.entity;

import android.widget.TextView;

import com.lolodev.photo.editor.font.Font;

public class TextEntity extends BaseEntity {
  private Font font;

  public TextEntity(TextView view, Font font) {
    super(view);
    setText(view.getText().toString(), font);
  }

  public void setText(String text, Font font) {
    this.font = font;
    TextView view = (TextView) getView();
    view.setText(text);
    if (font != null) {
      view.setTextColor(font.getColor());
      view.setTypeface(font.getTypeface());
      view.setGravity(font.getGravity());
    }
  }

  public Font getFont() { return font; }

  public String getText() { return ((TextView) getView()).getText().toString(); }
}
