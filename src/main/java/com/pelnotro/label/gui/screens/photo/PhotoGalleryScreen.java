/*
 * Shows photos full screen as a horizontal list that snaps to one photo per page, opened at the
 * position held in the given PhotosData. newInstance stores that data in a plain field, so
 * onCreate closes the dialog when the field is empty, and onCreateView attaches the adapter only
 * when it is present. The close button dismisses the dialog.
 */
package com.pelnotro.label.gui.screens.photo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnotro.label.databinding.PhotoGalleryScreenBinding;
import com.pelnotro.label.gui.screens.photo.adapter.PhotoGalleryAdapter;
import com.pelnotro.label.logic.models.PhotosData;

/**
 * Full-screen gallery of photos, one page each, opened at the chosen photo.
 */
public class PhotoGalleryScreen extends DialogFragment {

    private PhotosData photosData;

    /**
     * The data goes straight into a field rather than into the fragment arguments, so only an
     * instance built here has photos.
     */
    public static PhotoGalleryScreen newInstance(PhotosData photosData) {
        PhotoGalleryScreen screen = new PhotoGalleryScreen();
        screen.photosData = photosData;
        return screen;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The photos are not kept across a re-creation, so a restored gallery closes.
        if (photosData == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PhotoGalleryScreenBinding binding = PhotoGalleryScreenBinding.inflate(inflater, container, false);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The snap helper stops every fling on a single whole photo, which turns the horizontal
        // list into pages.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // onCreateView can still run after the dismiss requested in onCreate, so the list stays
        // empty rather than reading a null PhotosData.
        if (photosData != null) {
            recyclerView.setAdapter(new PhotoGalleryAdapter(photosData.getEvent(), photosData.getPhotos()));
            // Jumps without animation to the chosen photo; for example, position 2 opens on the
            // third page.
            recyclerView.scrollToPosition(photosData.getPosition());
        }
        // Dismissing with state loss allowed avoids an exception when the host state has already
        // been saved.
        binding.itemClose.setOnClickListener(v -> dismissAllowingStateLoss());
        return binding.getRoot();
    }
}
