/*
 * Lets the user choose a preset avatar or upload their own picture. When the screen is ready, it
 * sets up a collapsing toolbar, fills the header from the current user, requests the avatar list
 * and wires the import button. Avatars are sorted by level and shown in a four-column grid.
 * Tapping an unlocked one asks for confirmation and then sends a put request. An imported picture
 * arrives through onActivityResult, triggers a delete request and then an upload. Both success
 * paths update the cached user, set RESULT_OK and close the screen.
 */
package com.pelnotro.label.gui.screens.profile.avatars;

import static java.lang.Math.abs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Avatar;
import com.telranor.sdk.model.AvatarList;
import com.telranor.sdk.model.AvatarPut;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Success;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.ProfileAvatarHeaderContentBinding;
import com.pelnotro.label.databinding.ProfileAvatarScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.dialogs.AppLoader;
import com.pelnotro.label.gui.screens.camera.submit.AppUserSubmitCenter;
import com.pelnotro.label.gui.screens.profile.avatars.adapter.AvatarsAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.gui.view.toolbar.AppToolbar;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.AvatarDeleteObserver;
import com.pelnotro.label.logic.server.observers.api.bfan.AvatarSetObserver;
import com.pelnotro.label.logic.server.observers.api.bfan.AvatarsGetObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.language.AppLocale;
import com.pelnotro.label.utils.network.AppConnectionCheck;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.UriUtils;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProfileAvatarScreen extends BaseScreen<ProfileAvatarScreenBinding> {

    /**
     * Serialises the analytics params to JSON under a string extra; onBundle below does not read
     * it.
     */
    public static Intent getOpenScreen(AwsAnalyticsParams awsAnalyticsParams) {
        Intent intent = new Intent(getIntentContext(), ProfileAvatarScreen.class);
        intent.putExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));
        return intent;
    }

    @Override
    protected ProfileAvatarScreenBinding getContent(LayoutInflater inflater) {
        return ProfileAvatarScreenBinding.inflate(inflater);
    }

    @Override
    public void onScreenReady(ProfileAvatarScreenBinding binding) {
        // Init action bar.
        addInitActionBar();

        // Add header data.
        addHeaderData(GlobalUser.getInstance().getAWSUser(), getBinding().profileAvatarHeaderContent);

        // Request avatars.
        addGetAvatars();

        // Add action import
        addImportAction();
    }

    @Override
    public void onBundle(Bundle extras) {
        // not used
    }



    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatus) {
        // Not used.
    }

    @Override
    public void onUserUpdate(User user) {
        // Not used.
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Not used.
    }

    /**
     * The cast requires the layout's toolbar to be an AppToolbar, otherwise it throws
     * ClassCastException.
     */
    private void addInitActionBar() {
        MaterialToolbar toolbar = findViewById(R.id.toolbar);

        ((AppToolbar)toolbar).setEnableBellowTouch(true);

        setActionBar(toolbar, "");

        // Adding the observer after creation still delivers onCreate, because the lifecycle
        // catches new observers up to its current state. The offset listener is therefore attached
        // in every case and removed on destroy.
        getLifecycle().addObserver(new DefaultLifecycleObserver() {

            private final AppBarLayout.OnOffsetChangedListener listener = new AppBarLayout.OnOffsetChangedListener() {

                // Private.
                private AppBarState appBarState;

                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                    // Counts as collapsed when the absolute offset is within APP_BAR_LIMIT of the
                    // full scroll range. For example, with a range of 300 and an offset of -295,
                    // the difference is 5.
                    if (abs(abs(verticalOffset) - appBarLayout.getTotalScrollRange()) < APP_BAR_LIMIT) {
                        // appBarState starts null, so the first callback always sets an icon;
                        // after that the icon changes only when the state flips.
                        if (appBarState != AppBarState.COLLAPSED) {
                            setActionBar(findViewById(R.id.toolbar), "", R.drawable.baseline_arrow_back_black_24);
                        }

                        appBarState = AppBarState.COLLAPSED;
                    }
                    else {
                        if (appBarState != AppBarState.EXPANDED) {
                            setActionBar(findViewById(R.id.toolbar), "", R.drawable.baseline_arrow_back_white_24);
                        }

                        appBarState = AppBarState.EXPANDED;
                    }

                    // Set header offsets.
                    float offsetPercent = (float) abs(verticalOffset) / appBarLayout.getTotalScrollRange();
                    // offsetPercent runs from 0 when expanded to 1 when collapsed. Halfway
                    // through, the header shifts 20dp, toward the left in RTL layouts and the
                    // right otherwise.
                    getBinding().profileAvatarHeaderContent.getRoot().setTranslationX((AppLocale.getInstance().isRTL() ? -1 : 1) * ConvertUtils.dp2px(40) * offsetPercent);

                    View root = (View) getBinding().itemImport.getParent();

                    // Fades the import button's parent as the bar moves up. For example, a Y of
                    // -150 with a range of 300 gives 1 - 0.5 = 0.5.
                    float alpha = 1 - (appBarLayout.getY() / (float)appBarLayout.getTotalScrollRange()) * -1;

                    root.setAlpha(alpha);
                }
            };

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
                getBinding().appBarLayout.addOnOffsetChangedListener(listener);
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                getBinding().appBarLayout.removeOnOffsetChangedListener(listener);
                // Also detaches this observer, so it holds no reference to the screen after
                // destroy.
                getLifecycle().removeObserver(this);
            }
        });
    }

    /**
     * With a null user, the header keeps its layout defaults.
     */
    private void addHeaderData(User user, ProfileAvatarHeaderContentBinding headerContentBinding) {
        if (user != null) {
            // Setup image user.
            AppImage.getInstance().user(GlobalUser.getInstance().getIconUrl(user),
                    headerContentBinding.itemImage,
                    AppImage.USER_DEFAULT_SIZE,
                    false);

            // Add user name.
            headerContentBinding.itemTitle.setText(String.valueOf(user.getUsername()));


            // Add display name.
            headerContentBinding.itemSubtitle.setText(GlobalUser.getInstance().getDisplayName(user));
        }
    }

    private void addImportAction() {
        getBinding().itemImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 5001 is the camera request code and 5002 the library code; onActivityResult
                // treats both the same way.
                addShowPickImage(5001, 5002);
            }
        });
    }

    /**
     * Tied to the lifecycle, with a loader shown from start to done. A null list response is
     * treated as an empty list, so the no-data state still shows.
     */
    private void addGetAvatars() {
        AvatarsGetObserver avatarsGetObserver = new AvatarsGetObserver(new BaseObs.BaseObsCallback<AvatarList>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(AvatarList avatarList) {
                addPopulateView(getBinding().generalRecyclerView.recyclerView, (avatarList != null ? avatarList.getItems() : new ArrayList<>()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                onShowError(throwable);
            }
        });

        avatarsGetObserver.start(getLifecycle());
    }

    /**
     * Sorts in place, lowest level first. Collections.sort is stable, so avatars with equal levels
     * keep their server order.
     */
    private void addSortAscendAvatars(List<Avatar> avatars) {
        Collections.sort(avatars, new Comparator<Avatar>() {
            @Override
            public int compare(Avatar avatar1, Avatar avatar2) {
                return avatar1.getLevel() - avatar2.getLevel();
            }
        });
    }

    /**
     * The first call builds the grid and adapter; later calls pass the sorted list to the existing
     * adapter. A finishing screen or a missing view returns early, so late responses are ignored.
     */
    private void addPopulateView(RecyclerView recyclerView, List<Avatar> avatars) {
        if (isFinishing() || recyclerView == null)
            return;

        // Sort ascending avatars by lvl.
        addSortAscendAvatars(avatars);

        // Check adapter not exist.
        if (recyclerView.getAdapter() == null) {
            // Configure Recyclerview.
            // includeEdge: if true configure like grid spacing
            recyclerView.setLayoutManager(new GridLayoutManager(AppApplication.getContext(), 4));
            // Four columns with 24dp spacing; true adds spacing at the outer edges too.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ConvertUtils.dp2px(24), true));

            // Set adapter
            recyclerView.setAdapter(new AvatarsAdapter(avatars, new OnItemClickListener<Avatar>() {
                @Override
                public void onItemClick(Avatar data) {

                    if (AppConnectionCheck.getInstance().hasInternetConnection(true, false)) {
                        // An avatar is locked only when its level is above the user's. For
                        // example, a user at level 3 gets the toast for a level 5 avatar but can
                        // pick a level 3 one.
                        if (GlobalUser.getInstance().getLvl() < data.getLevel()) {
                            Toast.makeText(getCompactActivity(), getString(R.string.avatar_lock_info), Toast.LENGTH_LONG).show();
                        }
                        else {
                            addDialogPutAvatar(data);
                        }
                    }
                }
            }));
        }
        // Update adapter
        else {
            // This cast relies on the adapter having been set in the branch above.
            AvatarsAdapter adapter = (AvatarsAdapter) recyclerView.getAdapter();
            adapter.onUpdate(avatars);
        }

        // Show no data case.
        onShowNoDataCheck(avatars);
    }

    /**
     * Only the OK button continues to the put request; cancel does nothing.
     */
    private void addDialogPutAvatar(Avatar avatar) {
        if (avatar == null)
            return;

        AppDialogs.getInstance().general(getString(R.string.avatar_put_title),
                getString(R.string.avatar_put_message))
                .withPositiveButtonListener(getString(R.string.button_ok), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Add put avatar process.
                        addPutAvatarProcess(avatar);
                    }
                }).withNegativeButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {
                        // Not used.
                    }
                }).show();
    }

    /**
     * Reads the access token from the cached user, so a user must be signed in when this runs.
     */
    private void addPutAvatarProcess(Avatar avatar) {
        if (avatar == null)
            return;

        AvatarPut put = new AvatarPut();
        put.setOrgId(GlobalOrganization.getInstance().getOrganizationId());
        put.setAvatarId(avatar.getId());
        put.setAccessToken(GlobalUser.getInstance().getAWSUser().getAccessToken());

        // The loader is created once per request and shown or closed by the observer's start and
        // done callbacks.
        AvatarSetObserver putFollowObserver = new AvatarSetObserver(put, new BaseObs.BaseObsCallback<Success>() {
            // Private.
            final AppLoader loader = AppLoader.getInstance().getLoader();

            @Override
            public void onStart() {
                loader.show();
            }

            @Override
            public void onDone() {
                loader.close();
            }

            @Override
            public void onSuccess(Success success) {
                // The response can arrive after the screen starts finishing; in that case the
                // cached user is left unchanged.
                if (isFinishing())
                    return;

                // Get aws user update.
                User user = GlobalUser.getInstance().getAWSUser();

                // Set avatar.
                user.setAvatar(avatar);

                // Set user.
                GlobalUser.getInstance().setAWSUser(user);

                // Set result.
                Intent data = getIntent();
                // Returns the launching intent as the result data, with RESULT_OK, to the caller.
                setResult(RESULT_OK, data);

                // Close screen.
                ProfileAvatarScreen.super.onBackPressed();
            }

            @Override
            public void onFailure(Throwable throwable) {
                onShowError(throwable);
            }
        });

        // Start worker.
        putFollowObserver.start(getLifecycle());
    }

    /**
     * Builds a dialog around an inflated picker view. Each option closes the dialog before
     * launching ImagePicker, capped at 1080x1080, with a compress size of 1024 and a square crop.
     */
    @SuppressLint("InflateParams")
    private void addShowPickImage(int requestCodeCamera, int requestCodeLibrary) {
        // Init view.
        View view = getLayoutInflater().inflate(R.layout.profile_import_picture_content, null);

        // Get items.
        View importGallery = view.findViewById(R.id.import_library);
        // These IDs must exist in profile_import_picture_content, or the click-listener setup
        // below fails.
        View importCamera = view.findViewById(R.id.import_camera);

        // Import gallery.
        importGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close Dialog.
                AppDialogs.getInstance().close();

                ////Crop
                String[] mimeTypes = {"image/png", "image/jpg", "image/jpeg"};
                // The library picker is limited to PNG and JPEG MIME types.
                ImagePicker.Companion.with(ProfileAvatarScreen.this)
                        .maxResultSize(1080, 1080)
                        .compress(1024)
                        .cropSquare()
                        .galleryOnly()
                        .galleryMimeTypes(mimeTypes)
                        .start(requestCodeLibrary);
            }
        });

        // Import camera.
        importCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Close Dialog.
                AppDialogs.getInstance().close();

                //Crop
                ImagePicker.Companion.with(ProfileAvatarScreen.this)
                        .maxResultSize(1080, 1080)
                        .compress(1024)
                        .cropSquare()
                        .cameraOnly()
                        .start(requestCodeCamera);
            }
        });

        // Build Dialog.
        AppDialogs.getInstance().general(getString(R.string.profile_import_picture), getString(R.string.profile_import_picture_message))
                .withView(view)
                .withPositiveButtonListener(getString(R.string.button_cancel), new AppDialogs.OnButtonClickListener() {
                    @Override
                    public void onClick() {

                    }
                }).show();
    }

    // MARK: Image Update
    private void addUpdateUserImage(String type, File file, OnUserImageUpdated listener) {
        // Deletes the current image first and starts the upload only from that request's
        // onSuccess. The loader stays open across both steps: a delete failure or a finished
        // upload closes it, and the delete's onDone leaves it open. A null file is only logged.
        if (file != null) {
            // Delete this type of file
            AvatarDeleteObserver avatarDeleteObserver = new AvatarDeleteObserver(new BaseObs.BaseObsCallback<Success>() {
                // Private.
                final AppLoader loader = AppLoader.getInstance().getLoader();

                @Override
                public void onStart() {
                    loader.show();
                }

                @Override
                public void onSuccess(Success success) {
                    // UPLOAD NEW AVATAR

                    // Start upload.
                    AppUserSubmitCenter appUserSubmitCenter = new AppUserSubmitCenter(file, type, new AppUserSubmitCenter.UploadListener() {
                        @Override
                        public void onUploadStart() {
                            // Not used.
                        }

                        @Override
                        public void onUploadDone() {
                            // Close Loader.
                            loader.close();
                        }

                        @Override
                        public void onUploadSuccess(String URL) {
                            if (listener != null) {
                                // The listener receives the uploaded image's URL along with the
                                // type passed in.
                                listener.onDone(type, URL);
                            }
                        }

                        @Override
                        public void onUploadFailed(Throwable throwable) {
                            // Upload errors are shown here; the loader is closed by onUploadDone.
                            onShowError(throwable);
                        }
                    });

                    // Starts only after the delete succeeded; a failed delete never starts an
                    // upload.
                    appUserSubmitCenter.start();
                }

                @Override
                public void onFailure(Throwable throwable) {
                    // Close Loader.
                    loader.close();

                    // On show error.
                    onShowError(throwable);
                }

                @Override
                public void onDone() {
                    // not used
                }
            });

            // Bound to the lifecycle like the other requests on this screen.
            avatarDeleteObserver.start(getLifecycle());
        } else {
            AppExceptionManager.getInstance().logException(new Throwable("File can not be null for image."));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks stop here without starting any request.
        if (resultCode != RESULT_OK) {
            return;
        }

        // Camera and library results take the same path, uploading with type "default". The picked
        // URI is converted to a file without making a cache copy.
        if (requestCode == 5001 || requestCode == 5002) {
            // Upload image
            addUpdateUserImage("default",
                    UriUtils.uri2FileNoCacheCopy(data.getData()),
                    new OnUserImageUpdated() {
                        // The uploaded photo replaces any chosen avatar, so the avatar is cleared
                        // before the user is cached and the screen closes.
                        @Override
                        public void onDone(String type, String newUrl) {
                            // Clear avatar for photo.
                            User user = GlobalUser.getInstance().getAWSUser();

                            // Set photoUrl.
                            user.setPhotoURL(newUrl);

                            // Clear avatar.
                            user.setAvatar(null);

                            // Set user.
                            GlobalUser.getInstance().setAWSUser(user);

                            // Set result.
                            Intent intent = getIntent();
                            setResult(RESULT_OK, intent);

                            // Close screen.
                            ProfileAvatarScreen.super.onBackPressed();
                        }
                    });
        }
    }

    /**
     * Callback from addUpdateUserImage, given the upload type and the new image URL.
     */
    private interface OnUserImageUpdated {
        void onDone(String type, String newUrl);
    }
}
