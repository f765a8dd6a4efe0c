/*
 * Lets the user pick a sticker to lay on a photo and returns the choice to the activity that
 * started the screen. openScreen passes the photo path and the packs as extras, the packs as JSON.
 * onBundle reads both back, and onScreenReady shows the photo behind a three-column grid of the
 * packs' stickers. A tap first checks the user's segment access, then downloads the sticker image
 * through Glide on a background thread. On the main thread it sets RESULT_OK with the local file
 * path as JSON and finishes. A failed download shows the error and keeps the screen open.
 */
package com.pelnotro.label.gui.screens.camera.tools;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.pelnotro.label.databinding.CameraStickerItemBinding;
import com.pelnotro.label.databinding.CameraStickersScreenBinding;
import com.pelnotro.label.global.GlobalSegments;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.screen.BaseScreen;
import com.pelnotro.label.gui.screens.camera.model.CameraStickerResult;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.utils.gson.AppGson;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.image.libray.GlideApp;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.Sticker;
import com.telranor.sdk.model.StickersPacksList;
import com.telranor.sdk.model.User;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Shows the sticker packs over the photo. A tap downloads the sticker's image and returns its
 * path as JSON under "EXTRA_CAMERA_STICKER_RESULT"; a sticker the user's segments do not give
 * access to is refused.
 */
public class CameraStickersScreen extends BaseScreen<CameraStickersScreenBinding> {

    /**
     * Rebuilt from the EXTRA_STICKERS JSON. It stays null when no bundle came, and the grid then
     * gets a null list.
     */
    private StickersPacksList packs;
    /**
     * Absolute path of the photo file. The background image is skipped when it is null.
     */
    private String photoPath;

    /**
     * Nothing starts when there is no top activity. The packs are serialized with Gson so the
     * whole list travels as one string extra.
     */
    public static void openScreen(int requestCode, String photoPath, StickersPacksList packs) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CameraStickersScreen.class);
            intent.putExtra("EXTRA_CAMERA_IMAGE_PATH", photoPath);
            intent.putExtra("EXTRA_STICKERS", AppGson.getInstance().objectToJson(packs));
            // Started for a result, so the caller receives the chosen sticker in onActivityResult
            // under requestCode.
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected CameraStickersScreenBinding getContent(LayoutInflater inflater) {
        return CameraStickersScreenBinding.inflate(inflater);
    }

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            photoPath = bundle.getString("EXTRA_CAMERA_IMAGE_PATH");
            // The JSON must match what openScreen wrote. A missing extra gives a null string, and
            // Gson then returns null.
            packs = AppGson.getInstance().getGson().fromJson(bundle.getString("EXTRA_STICKERS"), StickersPacksList.class);
        }
    }

    @Override
    public void onScreenReady(CameraStickersScreenBinding binding) {
        if (photoPath != null) {
            AppImage.getInstance().imageWithoutPlaceholder(Uri.fromFile(new File(photoPath)).toString(), binding.cameraSource, null, false);
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.setAdapter(new StickersAdapter(packs != null ? packs.getStickers() : null));
    }

    private void onPick(Sticker sticker) {
        // The access check runs before any download, so a refused sticker starts no network work
        // and sets no result.
        if (!GlobalSegments.getInstance().isValidForRestrictedAccess(sticker, true)) return;
        // Glide's submit().get() blocks until the file is ready, so the download runs on a new
        // single-thread executor rather than on the main thread.
        Executors.newSingleThreadExecutor().execute(() -> {
            try {
                File file = GlideApp.with(getApplicationContext()).asFile().load(sticker.getUrl()).submit().get();
                // setResult and finish must run on the main thread. The result carries only the
                // absolute path of the downloaded file.
                runOnUiThread(() -> {
                    setResult(RESULT_OK, new Intent().putExtra("EXTRA_CAMERA_STICKER_RESULT",
                            AppGson.getInstance().objectToJson(new CameraStickerResult(file.getAbsolutePath()))));
                    finish();
                });
            } catch (Exception e) {
                // A failed download leaves the screen open with no result set.
                runOnUiThread(() -> onShowError(e));
            }
        });
    }

    /**
     * Binds each sticker to a grid cell: the restricted-content marker, the image, and a click
     * that goes to onPick.
     */
    private class StickersAdapter extends BaseAdapter<Sticker> {
        StickersAdapter(List<Sticker> items) {
            super(items);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StickerHolder(CameraStickerItemBinding.inflate(getLayoutInflater(), parent, false), this);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Sticker sticker = getItems().get(position);
            StickerHolder stickerHolder = (StickerHolder) holder;
            // The marker only changes how the cell looks. A tap still reaches onPick, which makes
            // the access decision.
            stickerHolder.addRestrictedContent(sticker, stickerHolder.getBinding().generalRestrictedContent.restrictedContent);
            AppImage.getInstance().imageWithoutPlaceholder(sticker.getUrl(), stickerHolder.getBinding().itemImage, null, false);
            // The listener captures the sticker bound at this position, so a recycled holder gets
            // a fresh listener on every bind.
            holder.itemView.setOnClickListener(v -> onPick(sticker));
        }
    }

    private static class StickerHolder extends BaseHolder<CameraStickerItemBinding, StickersAdapter> {
        StickerHolder(CameraStickerItemBinding binding, StickersAdapter adapter) {
            super(binding, adapter);
        }
    }

    /**
     * Required by the base screen. This screen takes no action on login, user or organization
     * changes.
     */
    @Override
    public void onLoginStatusChanged(LoginStatusChanged event) {
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }
}
