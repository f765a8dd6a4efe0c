/*
 * Shows a live camera preview and turns either a captured photo or an image picked from the
 * gallery into a file path, which it hands to CameraPreviewScreen together with the same Event.
 * The event arrives as JSON in the launching Intent, is parsed in onBundle and is passed on
 * unchanged. The close, flash, switch and snap buttons get their listeners only once the camera
 * reports it is open. The gallery picker is wired straight away on the user icon's parent. A
 * capture is written to a file through AppBitmap, while a gallery pick comes back through
 * onActivityResult.
 */
package com.pelnotro.label.gui.screens.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.CameraScreenBinding;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.camera.preview.CameraPreviewScreen;
import com.pelnotro.label.logic.manager.error.AppErrorManager;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.file.AppBitmap;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.util.List;

public class CameraScreen extends BaseScreen<CameraScreenBinding> {

    /**
     * Request code that onActivityResult matches to recognise the result of the Matisse gallery
     * pick; results with any other code are ignored there.
     */
    private static final int REQUEST_PICK_IMAGE = 110;

    /**
     * Event parsed from the launching Intent. It stays null if the extra is missing or parsing
     * throws, and is then passed to the preview screen as null.
     */
    private Event event;

    /* EVENTS */

    @Override public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // Parsing failures are only logged, so the screen still opens and the event stays
            // null.
            try {
                String eventString = bundle.getString("EXTRA_EVENT");
                this.event = AppGson.getInstance().getGson().fromJson(eventString,
                        Event.class);
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

    @Override protected CameraScreenBinding getContent(LayoutInflater inflater) {
        return CameraScreenBinding.inflate(inflater);
    }

    @Override public void onScreenReady(CameraScreenBinding binding) {
        // Lifecycle
        getBinding().cameraView.setLifecycleOwner(this);
        // User: the gallery pick needs no open camera
        addCameraUserIcon(binding.cameraUserIcon);
        // Listener
        getBinding().cameraView.addCameraListener(new CameraListener() {
            // Runs each time the camera opens, so the buttons act on a working camera. The flash
            // icon and its visibility are worked out from the camera state at that moment.
            @Override public void onCameraOpened(@NonNull CameraOptions options) {
                super.onCameraOpened(options);
                // Close button
                addCameraActionClose(binding.cameraActionClose);
                // Flash
                addCameraActionFlash(binding.cameraActionFlash, binding.cameraView);
                // Switch
                addCameraActionSwitch(binding.cameraActionSwitch, binding.cameraView);
                // Snap
                addCameraActionSnap(binding.cameraActionSnap, binding.cameraView);
            }

            // The picture arrives as raw bytes plus the rotation needed to show it upright.
            // AppBitmap applies that rotation while writing the file. A null file is reported as
            // an error and the preview screen is not opened.
            @Override public void onPictureTaken(@NonNull PictureResult result) {
                AppBitmap.Builder builder = new AppBitmap.Builder(getApplicationContext());
                builder.setRotation(result.getRotation());
                builder.build().toFile(result.getData(), new AppBitmap.FileCallback() {
                    @Override public void onFileReady(File file) {
                        if (file != null) {
                            CameraPreviewScreen.openScreen(getEvent(), file.getPath());
                        } else {
                            AppErrorManager.getInstance().errorManager(new Throwable(getString(R.string.picture_result_error)));
                        }
                    }
                });
            }
        });
        // SIZES
        SizeSelector width =
                SizeSelectors.aspectRatio(AspectRatio.of(1080, 1920), 0);
        // Keeps only picture sizes that are no smaller than the screen in both width and height.
        SizeSelector height = SizeSelectors.and(SizeSelectors.minWidth(ScreenUtils.getAppScreenWidth()),
                SizeSelectors.minHeight(ScreenUtils.getScreenHeight()));
        // Combines this with the exact 9:16 ratio filter above, whose tolerance is 0, so a size
        // must match the ratio and also cover the screen.
        SizeSelector dimensions = SizeSelectors.and(width, height);
        SizeSelector ratio = SizeSelectors.aspectRatio(AspectRatio.of(1080, 1920), 0);
        // The or selector uses the first selector that yields any size. It tries a 9:16 size
        // covering the screen first, then any 9:16 size, and last the biggest size the camera
        // offers, so a size is chosen whenever the camera offers one.
        SizeSelector result =
                SizeSelectors.or(dimensions, ratio,SizeSelectors.biggest());
        getBinding().cameraView.setPictureSize(result);
    }

    private void addCameraActionClose(AppCompatImageView cameraActionClose) {
        cameraActionClose.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Closing finishes this activity, and with it the camera preview.
                finish();
            }
        });
    }

    private void addCameraActionFlash(AppCompatImageView cameraActionFlash, CameraView cameraView) {
        cameraActionFlash.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Toggles only between OFF and ON. AUTO counts as lit and is switched OFF, so from
                // AUTO one press gives OFF and a second press gives ON.
                cameraView.setFlash(cameraView.getFlash() == Flash.ON ||
                        cameraView.getFlash() == Flash.AUTO ? Flash.OFF : Flash.ON);
                // The icon shows flash-on only when the state is exactly ON.
                cameraActionFlash.setImageResource(cameraView.getFlash() == Flash.ON ?
                        R.drawable.camera_flash_on : R.drawable.camera_flash_off);
            }
        });
        cameraActionFlash.setImageResource(cameraView.getFlash() == Flash.ON ?
                R.drawable.camera_flash_on : R.drawable.camera_flash_off);
        // Flash is offered only on the back camera. INVISIBLE, unlike GONE, keeps the button's
        // space in the layout so the other controls stay in place.
        cameraActionFlash.setVisibility(cameraView.getFacing() == Facing.BACK ?
                View.VISIBLE : View.INVISIBLE);
    }

    private void addCameraActionSwitch(AppCompatImageView cameraActionSwitch, CameraView cameraView) {
        cameraActionSwitch.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Any facing other than FRONT switches to FRONT.
                cameraView.setFacing(cameraView.getFacing() ==
                        Facing.FRONT ? Facing.BACK : Facing.FRONT);
            }
        });
    }

    private void addCameraActionSnap(AppCompatImageView cameraActionSnap, CameraView cameraView) {
        cameraActionSnap.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                    @Override public void onGranted() {
                        // Skips the shot unless the camera is open and idle, so repeated taps
                        // during a capture do not start another one. The captured picture arrives
                        // in onPictureTaken.
                        if (cameraView.isOpened() &&
                                !cameraView.isTakingPicture() &&
                                !cameraView.isTakingVideo()) {
                            cameraView.takePicture();
                        }
                    }

                    @Override public void onDenied(List<String> denied) {
                        AppPermissions.onDeniedSnackBar(denied);
                    }

                    @Override public void onFeatureMissing(String permission) {
                        AppPermissions.onMissingFeatureSnackBar(permission);
                    }
                }, "CAMERA");
            }
        });
    }

    private void addCameraUserIcon(AppCompatImageView cameraUserIcon) {
        // A logged-in user sees their own icon from its URL; everyone else sees the default
        // drawable.
        if (GlobalUser.getInstance().isLogged(false)) {
            AppImage.getInstance().user(GlobalUser.getInstance().getIconUrl(),
                    cameraUserIcon, AppImage.USER_DEFAULT_SIZE, true);
        } else {
            AppImage.getInstance().user(R.drawable.default_user,
                    cameraUserIcon, AppImage.USER_DEFAULT_SIZE, true);
        }
        ((LinearLayoutCompat)cameraUserIcon.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
                           @Override public void onGranted() {
                               // Opens a portrait picker for exactly one image, with no preview.
                               // The chosen path returns to onActivityResult under
                               // REQUEST_PICK_IMAGE.
                               Matisse.from(CameraScreen.this)
                                       .choose(MimeType.ofImage())
                                       .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                                       .countable(false)
                                       .maxSelectable(1)
                                       .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                       .thumbnailScale(0.8f)
                                       .imageEngine(new GlideEngine())
                                       .showPreview(false)
                                       .forResult(REQUEST_PICK_IMAGE);
                           }

                           @Override public void onDenied(List<String> denied) {
                               AppPermissions.onDeniedSnackBar(denied);
                           }

                           @Override public void onFeatureMissing(String permission) {
                               AppPermissions.onMissingFeatureSnackBar(permission);
                           }
                       }, "STORAGE_READ");
            }
        });
    }

    @Override protected void onActivityResult(
            int requestCode, int responseCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Only a confirmed gallery pick is handled. The first returned path is forwarded, and an
        // empty string is sent in its place when it is null.
        if (requestCode == REQUEST_PICK_IMAGE && responseCode == RESULT_OK) {
            List<String> result = Matisse.obtainPathResult(data);
            CameraPreviewScreen.openScreen(getEvent(), result.get(0) != null ? result.get(0) : "");
        }
    }

    private Event getEvent() {
        return event;
    }

    /* PUBLIC */

    public static void openScreen(Event event, AwsAnalyticsParams params) {
        // The event is serialized to JSON because onBundle reads EXTRA_EVENT back with the same
        // Gson instance. The analytics params travel as a second JSON extra.
        Intent intent = new Intent(getIntentContext(), CameraScreen.class);
        intent.putExtra("EXTRA_EVENT", AppGson.getInstance().objectToJson(event));
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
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
