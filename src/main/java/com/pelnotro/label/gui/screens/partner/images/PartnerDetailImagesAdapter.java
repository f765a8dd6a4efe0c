/*
 * Feeds a ViewPager with one page per image URL: each page is inflated from
 * partner_details_image_item and its item_image view gets the URL through AppImage. The page view
 * itself is the key that ViewPager uses to match and remove pages.
 */
package com.pelnotro.label.gui.screens.partner.images;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelnotro.label.R;
import com.pelnotro.label.utils.image.load.AppImage;

import java.util.List;

public class PartnerDetailImagesAdapter extends PagerAdapter {

    private final List<String> items;

    public PartnerDetailImagesAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of a NullPointerException.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.partner_details_image_item, null);

        AppCompatImageView itemImage = view.findViewById(R.id.item_image);
        AppImage.getInstance().image(items.get(position), itemImage, null, false);

        // The pager expects instantiateItem to attach the page itself, and destroyItem later
        // removes this same view.
        parent.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        parent.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
