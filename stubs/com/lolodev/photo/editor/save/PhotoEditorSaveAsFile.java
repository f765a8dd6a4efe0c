package com.lolodev.photo.editor.save;

/** Stand-in for the photo editor library (not served): the save callbacks. */
public class PhotoEditorSaveAsFile {
  public interface OnSaveListener {
    void onStart();
    void onDone();
    void onSuccess(String path);
    void onFailure(Throwable e);
  }
}
