// Stand-in for the photo editor library (not served by any registry). It places text and image
// overlays on the container that holds the photo, reports presses and drags, and saves the photo
// with its overlays drawn into one JPEG file.
package com.lolodev.photo.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lolodev.photo.editor.entity.BaseEntity;
import com.lolodev.photo.editor.entity.TextEntity;
import com.lolodev.photo.editor.font.Font;
import com.lolodev.photo.editor.save.PhotoEditorSaveAsFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

public class PhotoEditor {

  public interface PhotoEditorListener {
    void onPress(BaseEntity view);
    void onMove(boolean moving);
    void onDoublePress(BaseEntity view);
    void onLongPress(BaseEntity view);
  }

  public static class Builder {
    private final Context context;
    private final ViewGroup container;
    private PhotoEditorListener listener;

    public Builder(Context context, ViewGroup container) {
      this.context = context;
      this.container = container;
    }

    public Builder setListener(PhotoEditorListener listener) {
      this.listener = listener;
      return this;
    }

    public PhotoEditor build() {
      return new PhotoEditor(context, container, listener);
    }
  }

  private final Context context;
  private final ViewGroup container;
  private final PhotoEditorListener listener;
  private TextEntity lastText;

  private PhotoEditor(Context context, ViewGroup container, PhotoEditorListener listener) {
    this.context = context;
    this.container = container;
    this.listener = listener;
  }

  public void addText(String text, Font font) {
    TextView view = new TextView(context);
    view.setText(text);
    add(new TextEntity(view, font));
  }

  /** Replaces the text and font of the text overlay pressed last. */
  public void addEditText(String text, Font font) {
    if (lastText != null) {
      lastText.setText(text, font);
    } else {
      addText(text, font);
    }
  }

  /** Adds the image at this file path as a sticker. */
  public void addImage(String path) {
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    if (bitmap != null) {
      ImageView view = new ImageView(context);
      view.setImageBitmap(bitmap);
      add(new BaseEntity(view));
    }
  }

  public Font getTextFont(BaseEntity entity) {
    return entity instanceof TextEntity ? ((TextEntity) entity).getFont() : null;
  }

  public String getTextValue(BaseEntity entity) {
    return entity instanceof TextEntity ? ((TextEntity) entity).getText() : null;
  }

  /** Draws the container into a bitmap and writes it as a JPEG, off the main thread. */
  public void saveAsFileAsync(PhotoEditorSaveAsFile.OnSaveListener saveListener) {
    Handler main = new Handler(Looper.getMainLooper());
    saveListener.onStart();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(container.getWidth(), 1), Math.max(container.getHeight(), 1), Bitmap.Config.ARGB_8888);
    container.draw(new Canvas(bitmap));
    Executors.newSingleThreadExecutor().execute(() -> {
      try {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : context.getFilesDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
          bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        main.post(() -> { saveListener.onSuccess(file.getAbsolutePath()); saveListener.onDone(); });
      } catch (Exception e) {
        main.post(() -> { saveListener.onFailure(e); saveListener.onDone(); });
      }
    });
  }

  @SuppressLint("ClickableViewAccessibility")
  private void add(BaseEntity entity) {
    View view = entity.getView();
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    container.addView(view, params);
    float[] start = new float[2];
    boolean[] moving = new boolean[1];
    view.setOnTouchListener((v, event) -> {
      switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
          start[0] = event.getRawX() - v.getTranslationX();
          start[1] = event.getRawY() - v.getTranslationY();
          moving[0] = false;
          return true;
        case MotionEvent.ACTION_MOVE:
          if (!moving[0] && listener != null) listener.onMove(true);
          moving[0] = true;
          v.setTranslationX(event.getRawX() - start[0]);
          v.setTranslationY(event.getRawY() - start[1]);
          return true;
        case MotionEvent.ACTION_UP:
          if (moving[0]) {
            if (listener != null) listener.onMove(false);
          } else {
            press(entity);
          }
          return true;
        default:
          return false;
      }
    });
  }

  private void press(BaseEntity entity) {
    if (entity instanceof TextEntity) lastText = (TextEntity) entity;
    if (listener != null) listener.onPress(entity);
  }
}
