/*
 * Binds one commentary row of the event timeline. The row shows a time marker, a decoded title,
 * HTML text and, when the commentary has attachments, the first one as a tappable image. The
 * holder reads the adapter's full item list to tell whether this row is last, which changes
 * padding and hides the divider. It also reads the adapter's event to pick a sport symbol for
 * start and end markers. Tapping the image opens a one-item photo gallery built from that
 * attachment.
 */
package com.pelnotro.label.gui.fragments.event.timeline.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.Attachment;
import com.telranor.sdk.model.Commentary;
import com.telranor.sdk.model.Event;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.config.internal.EventType;
import com.pelnotro.label.databinding.EventTimeLineItemBinding;
import com.pelnotro.label.gui.base.holder.BaseHolder;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.event.timeline.adapter.EventTimeLineAdapter;
import com.pelnotro.label.gui.screens.photo.PhotoGalleryScreen;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.PhotosData;
import com.pelnotro.label.utils.assets.AppAssets;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.decode.AppEncode;
import com.pelnotro.label.utils.image.load.AppImage;
import com.pelnotro.label.utils.image.ratio.AppRatioImage;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventTimeLineHolder extends BaseHolder<EventTimeLineItemBinding, EventTimeLineAdapter> {

    /**
     * HOLDER
     *  @param binding BINDING
     * @param adapter ADAPTER
     */
    public EventTimeLineHolder(EventTimeLineItemBinding binding, EventTimeLineAdapter adapter) {
        super(binding, adapter);
    }

    public void bind(Commentary item, OnItemClickListener<Commentary> listener) {

        // Assumes the adapter list is non-empty, which holds while one of its items is being
        // bound.
        Commentary first = getAdapter().getItems().get(0);
        Commentary last = Iterables.getLast(getAdapter().getItems());

        // Rows are matched to the first and last items by timestamp value, not by identity. An
        // item whose timestamp equals the last item's timestamp counts as last.
        boolean f = first.getTimestamp().longValue() == item.getTimestamp().longValue();
        boolean l = last.getTimestamp().longValue() == item.getTimestamp().longValue();

        // The converted timestamp is only used for the HH:mm fallback label below.
        long timestamp = AppDate.getCorrectDate(item.getTimestamp());

        /**
         * CONTENT
         */
        String type = !TextUtils.isEmpty(item.getType()) ? item.getType() : "";
        // Start and end markers show the event's sport symbol instead of a time. Other rows show
        // the timeline text, or HH:mm of the timestamp when that text is empty.
        if (type.equals("event_start"))
            getBinding().itemMinutes.setText(getGameIcon(getAdapter().getEvent()));
        else if (type.equals("event_end"))
            getBinding().itemMinutes.setText(getGameIcon(getAdapter().getEvent()));
        else
            getBinding().itemMinutes.setText(!TextUtils.isEmpty(item.getTimeline()) ? item.getTimeline() : AppDate.TIME.fromMilliseconds(timestamp, "HH:mm"));

        String title = !TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : "";
        // %25 is the percent-encoded form of %, so bare percent signs in the title are not read as
        // escapes by the decoding step.
        getBinding().itemTitle.setText(AppEncode.decode(title.replace("%", "%25")));

        String description = !TextUtils.isEmpty(item.getText()) ? item.getText() : "";
        // The text is treated as HTML. A null or empty text renders as an empty message.
        getBinding().itemMessage.setText(AppEncode.fromHtml(description));

        /**
         * PARAMS
         */
        getBinding().itemContent.setPadding(0, 0, ConvertUtils.dp2px(16), l ? 0 : ConvertUtils.dp2px(32));
        getBinding().itemDivider.setVisibility(l ? View.GONE : View.VISIBLE);

        /**
         * IMAGE
         */
        LinkedHashMap<Attachment, AppRatioImage> photos = addGetPreparedData(item.getAttachments());
        if (!photos.isEmpty()) {
            getBinding().itemImageParent.setVisibility(View.VISIBLE);

            // LinkedHashMap keeps insertion order, so this is the first attachment in the list.
            Map.Entry<Attachment, AppRatioImage> photo = photos.entrySet().iterator().next();
            Attachment attachment = photo.getKey();
            AppRatioImage ratioImage = photo.getValue();

            /**
             * RATIO
             */
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(getBinding().itemImageParent);
            constraintSet.setDimensionRatio(getBinding().itemImageSource.getId(), ratioImage.getConstraintRatio());
            constraintSet.applyTo(getBinding().itemImageParent);

            /**
             * LOAD IMAGE
             */
            AppImage.getInstance().image(AppAssets.getInstance().getUnSignedImageUrl(ratioImage.getObject(), false), getBinding().itemImageSource, null, false);

            // The listener is set again on each bind, so a recycled row never opens a previous
            // item's attachment.
            getBinding().itemImageParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<Asset> assets = new ArrayList<>();
                    assets.add(getAssetFromAttachment(attachment));

                    // Open the photo gallery with the attachment image
                    PhotoGalleryScreen dialog = PhotoGalleryScreen.newInstance(new PhotosData(null, assets, 0));
                    dialog.show(AppApplication.getCompactActivity().getSupportFragmentManager(), dialog.getTag());
                }
            });
        } else {
            getBinding().itemImageParent.setVisibility(View.GONE);
        }

    }

    /**
     * Null attachments give an empty map, which hides the image. Attachments that are equal under
     * equals collapse into one entry.
     */
    private LinkedHashMap<Attachment, AppRatioImage> addGetPreparedData(List<Attachment> attachments) {
        LinkedHashMap<Attachment, AppRatioImage> photos = new LinkedHashMap<>();
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                photos.put(attachments.get(i), new AppRatioImage(attachments.get(i), 225, 125, true, true));
            }
        }
        return photos;
    }

    /**
     * Copies an attachment into a gallery Asset: thumbnail URLs become keys, the description fills
     * both filename and description, and the original URL becomes the custom URL. Any exception is
     * logged, and the partly filled asset is still returned.
     */
    private com.telranor.sdk.model.Asset getAssetFromAttachment(final Attachment attachment) {
        final com.telranor.sdk.model.Asset asset = new com.telranor.sdk.model.Asset();

        try {
            // The pattern removes everything up to and including an S3 "amazonaws.com/" host, but
            // only on a URL whose prefix contains the text the pattern requires. That leaves the
            // object path as the key. URLs that do not match are stored unchanged.
            if (attachment.getThumbnailSdUrl() != null)
                asset.setThumbSdKey(attachment.getThumbnailSdUrl().replaceAll(".+sportarchive.+\\.s3.*?\\.amazonaws\\.com/", ""));

            if (attachment.getThumbnailHdUrl() != null)
                asset.setThumbHdKey(attachment.getThumbnailHdUrl().replaceAll(".+sportarchive.+\\.s3.*?\\.amazonaws\\.com/", ""));

            if (attachment.getDescription() != null)
                asset.setFilename(attachment.getDescription());

            if (attachment.getDescription() != null)
                asset.setDescription(attachment.getDescription());

            asset.setCustomUrl(attachment.getOriginalUrl());

        } catch (Exception e) {
            AppExceptionManager.getInstance().logException(e);
        }

        return asset;
    }

    /**
     * GETTERS
     */
    private String getGameIcon(Event event) {
        // Returns a fixed symbol for the GAME, VOLLEY and TENNIS types. Any other type gives an
        // empty string, leaving the marker label blank.
        EventType type = EventType.getType(event);
        if (type == EventType.GAME)
            return "⚽";
        if (type == EventType.VOLLEY)
            return "\uD83C\uDFD0";
        if (type == EventType.TENNIS)
            return "\uD83C\uDFF8";
        return "";
    }

}
