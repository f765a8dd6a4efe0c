/*
 * Lets the user decorate an image file with text and stickers, then save it on the device or
 * upload it for the Event it received. openScreen puts the event JSON and the file path into the
 * Intent, onBundle restores them, and onScreenReady wires the editor and each tool in turn. The
 * text and sticker tools open separate screens whose JSON results come back through
 * onActivityResult and are added to the PhotoEditor; selectedPhotoEditorEntity decides whether a
 * text result adds new text or edits existing text. Saving and sending both render the editor to a
 * new file after a storage permission check. The source file is deleted when the screen is
 * destroyed.
 */
package com.pelnotro.label.gui.screens.camera.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.StickersPacksList;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.CameraPreviewScreenBinding;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.camera.model.CameraStickerResult;
import com.pelnotro.label.gui.screens.camera.model.CameraTxtResult;
import com.pelnotro.label.gui.screens.camera.submit.AppSubmitCenter;
import com.pelnotro.label.gui.screens.camera.tools.CameraStickersScreen;
import com.pelnotro.label.gui.screens.camera.tools.CameraTxtScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.EventPhotoUploaded;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.StickersObserver;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.libray.GlideApp;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lolodev.photo.editor.PhotoEditor;
import com.lolodev.photo.editor.entity.BaseEntity;
import com.lolodev.photo.editor.entity.TextEntity;
import com.lolodev.photo.editor.font.Font;
import com.lolodev.photo.editor.save.PhotoEditorSaveAsFile;

import java.io.File;
import java.util.List;

public class CameraPreviewScreen extends BaseScreen<CameraPreviewScreenBinding> {

    /**
     * Request codes that onActivityResult uses to tell text results from sticker results, so the
     * two values must differ.
     */
    private static final int PICK_CAMERA_TXT = 30123;
    private static final int PICK_CAMERA_STICKER = 30124;

    private Event event;
    private String path;
    private PhotoEditor photoEditor;
    /**
     * Text entity pressed last in the editor. A non-null value makes the next text result go
     * through addEditText instead of adding new text. It is cleared after that use and whenever
     * the text tool button is pressed.
     */
    private BaseEntity selectedPhotoEditorEntity;

    /* EVENTS */

    @Override public void onBundle(Bundle bundle) {
        if (bundle != null) {
            try {
                String eventString = bundle.getString("EXTRA_EVENT");
                this.event = AppGson.getInstance().getGson().fromJson(eventString,
                        Event.class);
                // The path is read inside the same try block as the event, so if event parsing
                // throws, the path stays null and no image is loaded.
                this.path = bundle.getString("EXTRA_CAMERA_IMAGE_PATH");
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override protected CameraPreviewScreenBinding getContent(LayoutInflater inflater) {
        return CameraPreviewScreenBinding.inflate(inflater);
    }

    @Override public void onScreenReady(CameraPreviewScreenBinding binding) {
        addInitActionBar();
        addInitItems();
        addLoadImage(binding.cameraSource);
        addCameraToolSave(binding.cameraToolSave);
        addCameraToolStickers(binding.cameraToolStickers);
        addCameraToolTxt(binding.cameraToolTxt);
        addCameraPreviewCancel(binding.cameraPreviewCancel);
        addCameraPreviewSend(binding.cameraPreviewSend);
    }

    @Override protected void onResume() {
        super.onResume();
        // The tools overlay is visible only while this screen is in front. It is hidden in onPause
        // when the text or sticker screen covers it.
        getBinding().cameraToolsOverlay.setVisibility(View.VISIBLE);
    }

    @Override protected void onPause() {
        super.onPause();
        getBinding().cameraToolsOverlay.setVisibility(View.INVISIBLE);
    }

    private void addInitActionBar() {
        setActionBar(findViewById(R.id.toolbar), "");
    }

    private void addInitItems() {
        // The editor draws its entities over cameraSourceContainer, and that combined view is what
        // the save and send tools render to a file.
        photoEditor = new PhotoEditor
                .Builder(getCompactActivity(), getBinding().cameraSourceContainer)
                .setListener(new PhotoEditor.PhotoEditorListener() {
                    @Override public void onPress(BaseEntity view) {
                        // Only text entities are remembered; pressing any other entity clears the
                        // selection.
                        selectedPhotoEditorEntity = view instanceof TextEntity ? view : null;
                        if (view instanceof TextEntity) {
                            Font font = getPhotoEditor().getTextFont(view);
                            String value = getPhotoEditor().getTextValue(view);
                            Typeface typeface = font != null ? font.getTypeface() : null;
                            // Opens the text screen prefilled with the entity's current style and
                            // text. Without a font it falls back to start-aligned, vertically
                            // centred white text.
                            CameraTxtScreen.openScreen(new CameraTxtResult(font != null ? font.getGravity() : Gravity.START | Gravity.CENTER_VERTICAL,
                                    typeface,
                                    font != null ? font.getColor() : Color.WHITE, value),
                                    PICK_CAMERA_TXT);
                        }
                    }

                    @Override public void onMove(boolean moving) {
                        // Hides the tools while an entity is being dragged so they do not cover
                        // it, and shows them again when the drag ends.
                        getBinding().cameraToolsOverlay.setVisibility(moving ? View.GONE : View.VISIBLE);
                    }

                    @Override public void onDoublePress(BaseEntity view) {

                    }

                    @Override public void onLongPress(BaseEntity view) {

                    }
                }).build();
    }

    private void addLoadImage(AppCompatImageView source) {
        // Nothing is loaded when the path is null or empty, which leaves the source view blank.
        if (source != null &&
                !TextUtils.isEmpty(getPath())) {
            File file = new File(getPath());
            // The bitmap is requested at 540x960 and decoded as RGB_565 at 2 bytes per pixel,
            // about 1.0 MB against about 2.1 MB at 4 bytes per pixel. Both caches are skipped, so
            // the file at the path is read fresh on every load.
            GlideApp.with(this).asBitmap().load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .override(540, 960)
                    .encodeFormat(Bitmap.CompressFormat.JPEG)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {
                            source.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // Nothing
                        }
                    });
        }
    }

    private void addCameraToolSave(View cameraToolSave) {
        if (cameraToolSave != null) {
            cameraToolSave.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                        @Override public void onGranted() {
                            // Renders the editor's current state to a new file. The path given to
                            // onSuccess is that new file, not the source path.
                            getPhotoEditor().saveAsFileAsync(new PhotoEditorSaveAsFile.OnSaveListener() {
                                @Override public void onSuccess(String path) {
                                    ToastUtils.showShort(getString(R.string.camera_preview_saved));
                                    // The media scanner broadcast makes the saved file show up in
                                    // the device gallery.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                            Uri.fromFile(new File(path))));
                                }

                                @Override public void onFailure(Throwable e) {
                                    onShowError(e);
                                }

                                @Override public void onStart() {
                                    // Nothing
                                }

                                @Override public void onDone() {
                                    // Nothing
                                }
                            });
                        }

                        @Override public void onDenied(List<String> denied) {
                            AppPermissions.onDeniedSnackBar(denied);
                        }

                        @Override public void onFeatureMissing(String permission) {
                            AppPermissions.onMissingFeatureSnackBar(permission);
                        }
                    }, "STORAGE_WRITE");
                }
            });
        }
    }

    private void addCameraToolStickers(View cameraToolTxt) {
        if (cameraToolTxt != null) {
            // Fetches sticker packs for as long as this screen's lifecycle lasts. The button stays
            // visible only for a non-empty list and is hidden on failure.
            new StickersObserver(new BaseObs.BaseObsCallback<StickersPacksList>() {
                @Override
                public void onSuccess(StickersPacksList response) {
                    cameraToolTxt.setVisibility(response != null &&
                            response.getStickers() != null &&
                            !response.getStickers().isEmpty() ? View.VISIBLE : View.GONE);
                    cameraToolTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The same emptiness check as above, so the picker opens only when
                            // there are stickers to show.
                            if (response != null &&
                                    response.getStickers() != null &&
                                    !response.getStickers().isEmpty()) {
                                // The sticker screen receives the source path and the fetched
                                // packs. Its choice comes back under PICK_CAMERA_STICKER.
                                CameraStickersScreen.openScreen(PICK_CAMERA_STICKER, getPath(), response);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Throwable e) {
                    cameraToolTxt.setVisibility(View.GONE);
                }
            }).start(getLifecycle());
        }
    }

    private void addCameraToolTxt(View cameraToolTxt) {
        if (cameraToolTxt != null) {
            cameraToolTxt.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Clearing the selection makes the returning text result add a new entity
                    // instead of editing one pressed earlier.
                    selectedPhotoEditorEntity = null;
                    CameraTxtScreen.openScreen(null, PICK_CAMERA_TXT);
                }
            });
        }
    }

    private void addCameraPreviewCancel(LinearLayoutCompat cameraPreviewCancel) {
        if (cameraPreviewCancel != null) {
            cameraPreviewCancel.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Cancel behaves exactly like the back button.
                    onBackPressed();
                }
            });
        }
    }

    private void addCameraPreviewSend(LinearLayoutCompat cameraPreviewSend) {
        if (cameraPreviewSend != null) {
            cameraPreviewSend.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                        @Override public void onGranted() {
                            // Sending first renders the edited image to its own file, then uploads
                            // that file through addSubmitFile. The source file is left untouched.
                            getPhotoEditor().saveAsFileAsync(new PhotoEditorSaveAsFile.OnSaveListener() {
                                @Override public void onSuccess(String path) {
                                    addSubmitFile(path);
                                }

                                @Override public void onFailure(Throwable e) {
                                    onShowError(e);
                                }

                                @Override public void onStart() {
                                    // Nothing
                                }

                                @Override public void onDone() {
                                    // Nothing
                                }
                            });
                        }

                        @Override public void onDenied(List<String> denied) {
                            AppPermissions.onDeniedSnackBar(denied);
                        }

                        @Override public void onFeatureMissing(String permission) {
                            AppPermissions.onMissingFeatureSnackBar(permission);
                        }
                    }, "STORAGE_WRITE");
                }
            });
        }
    }

    private void addSubmitFile(String path) {
        // Uploads the rendered file for the current event. The callback shows a loader for the
        // duration, cleans up the file and reports the result.
        new AppSubmitCenter.Builder(getCompactActivity(), getEvent()).build()
                .onSubmit(new File(path), new AppSubmitCenter.SubmitCallback() {
                    // The loader is created together with the callback object, before onStart
                    // shows it and onDone closes it.
                    final AppLoader loader = AppLoader.getInstance().getLoader(
                            getString(R.string.camera_preview_uploading));

                    @Override public void onStart() {
                        loader.show();
                    }

                    @Override public void onDone() {
                        loader.close();
                    }

                    @Override public void onSuccess(File file) {
                        // The uploaded render is deleted, and the scan broadcast for its path lets
                        // the media store drop any entry for it.
                        FileUtils.delete(file);
                        // MEDIA
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(file)));
                        // EVENTBUS
                        if (getEvent() != null) {
                            // Bus listeners learn which event received a photo. This is skipped
                            // when no event was passed in.
                            AppBusProvider.getInstance().postObject(new EventPhotoUploaded(getEvent()));
                        }
                        // SUCCESS
                        AppDialogs.getInstance().info(getString(R.string.camera_preview_upload_success))
                                .withPositiveButtonListener(getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                                    // The dialog is not cancelable, so pressing OK is what closes
                                    // it, and that also finishes this screen.
                                    @Override public void onClick() {
                                        finish();
                                    }
                                }).withCancelable(false).show();
                    }

                    @Override public void onFailed(Throwable t) {
                        // Failures from upload or from saving all go through onShowError.
                        onShowError(t);
                    }
                });
    }

    private Event getEvent() {
        return event;
    }

    private String getPath() {
        return path;
    }

    private PhotoEditor getPhotoEditor() {
        return photoEditor;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Text result: the JSON CameraTxtResult is turned into a Font carrying the chosen colour,
        // typeface and gravity.
        if (requestCode == PICK_CAMERA_TXT && resultCode == RESULT_OK) {
            if (data.getExtras() != null) {
                String response = data.getExtras().getString("EXTRA_CAMERA_TXT_RESULT");
                CameraTxtResult result = AppGson.getInstance().getGson().fromJson(response, CameraTxtResult.class);
                Font font = new Font();
                font.setColor(result.getSelectedColor());
                font.setTypeface(result.getSelectedFont());
                font.setGravity(result.getSelectedGravity());
                // With no pressed entity the text is added as new. Otherwise addEditText is used
                // and the selection is cleared, so the next result adds fresh text.
                if(selectedPhotoEditorEntity == null) {
                    getPhotoEditor().addText(result.getSelectedTxt(), font);
                } else {
                    getPhotoEditor().addEditText(result.getSelectedTxt(), font);
                    selectedPhotoEditorEntity = null;
                }
            }
        } else if (requestCode == PICK_CAMERA_STICKER && resultCode == RESULT_OK) {
            // Sticker result: the chosen resource is parsed from JSON and passed to addImage.
            if (data.getExtras() != null) {
                String response = data.getExtras().getString("EXTRA_CAMERA_STICKER_RESULT");
                CameraStickerResult result = AppGson.getInstance().getGson().fromJson(response, CameraStickerResult.class);
                getPhotoEditor().addImage(result.getResource());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Deletes the source image at the received path when the screen is destroyed. A scan
        // broadcast follows so the gallery stops listing it.
        if (getPath() != null) {
            File file = new File(getPath());
            FileUtils.delete(file);
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(file)));
        }
        super.onDestroy();
    }

    /* PUBLIC */

    public static void openScreen(Event event, String path) {
        // The event is sent as JSON and the path as a plain string, under the same keys onBundle
        // reads.
        Intent intent = new Intent(getIntentContext(), CameraPreviewScreen.class);
        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        intent.putExtra("EXTRA_CAMERA_IMAGE_PATH", path);
        ActivityUtils.startActivity(intent);
    }

    /* OBSERVABLES */

    @Override public void onUserUpdate(User user) {
        // Nothing
    }

    @Override public void onOrganizationUpdate(Organization organization) {
        // Nothing
    }

    @Override public void onLoginStatusChanged(LoginStatusChanged isLogged) {
        // Nothing
    }
}
