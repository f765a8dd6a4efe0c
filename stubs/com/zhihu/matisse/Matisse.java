// Stand-in for the Matisse image picker (not served by any registry). forResult starts the image
// picker stand-in's screen, which hands back an image file; obtainPathResult turns the picked
// content back into file paths.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
  private final Activity activity;

  private Matisse(Activity activity) { this.activity = activity; }

  public static Matisse from(Activity activity) { return new Matisse(activity); }

  public SelectionCreator choose(Set<MimeType> types) { return new SelectionCreator(activity); }

  /** The file paths of the picked images, empty when nothing was picked. */
  public static List<String> obtainPathResult(Intent data) {
    List<String> paths = new ArrayList<>();
    Uri uri = data != null ? data.getData() : null;
    if (uri == null) {
      return paths;
    }
    if ("file".equals(uri.getScheme())) {
      paths.add(uri.getPath());
      return paths;
    }
    try (Cursor cursor = com.blankj.utilcode.util.Utils.getApp().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        paths.add(cursor.getString(0));
      }
    }
    return paths;
  }

  public static final class SelectionCreator {
    private final Activity activity;

    SelectionCreator(Activity activity) {
      this.activity = activity;
    }

    public SelectionCreator theme(int style) { return this; }
    public SelectionCreator countable(boolean countable) { return this; }
    public SelectionCreator maxSelectable(int max) { return this; }
    public SelectionCreator restrictOrientation(int orientation) { return this; }
    public SelectionCreator thumbnailScale(float scale) { return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { return this; }
    public SelectionCreator showPreview(boolean show) { return this; }

    public void forResult(int requestCode) {
      activity.startActivityForResult(new Intent(activity, com.github.dhaval2404.imagepicker.ImagePickerActivity.class), requestCode);
    }
  }
}
