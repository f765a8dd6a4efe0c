/*
 * Holds the segment catalog received from a realtime listener and decides whether the current user
 * may open a content object. It compares the user's segments with the object's accessibility
 * segments. When access is denied it can show a dialog built from the blocking segments'
 * translated labels and descriptions, plus a button for the first segment that has a CTA url. The
 * catalog starts as an empty map and stays empty until registerListener delivers data, so labels
 * come out empty and the default message is used. It also wraps the favorites settings kept in
 * preferences and merges them into one ordered map.
 */
package com.pelnotro.label.global;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.telranor.sdk.model.Asset;
import com.telranor.sdk.model.ComCard;
import com.telranor.sdk.model.CustomBlockItem;
import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.Game;
import com.telranor.sdk.model.NewsPost;
import com.telranor.sdk.model.Player;
import com.telranor.sdk.model.Post;
import com.telranor.sdk.model.Redeem;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.Segment;
import com.telranor.sdk.model.SegmentCta;
import com.telranor.sdk.model.Sticker;
import com.telranor.sdk.model.WebTvVideo;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.favorites.model.FavoritesSettings;
import com.pelnotro.label.logic.preferences.AppPreferences;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSSegmentsListener;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.language.AppTranslate;
import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GlobalSegments {

    /**
     * Lazy singleton with double-checked locking; volatile so other threads never see a partly
     * built object.
     */
    private volatile static GlobalSegments instance;

    // Live data for segments map
    public final MutableLiveData<HashMap<String, Segment>> liveSegments = new MutableLiveData<>(new HashMap<>());
    /**
     * Set through setValue, which LiveData only allows on the main thread, so registerListener
     * must be called there.
     */
    public final MutableLiveData<ListenerRegistration> liveListener = new MutableLiveData<>();


    private GlobalSegments() {
        if (instance != null) throw new AssertionError();
    }

    public static GlobalSegments getInstance() {
        if (instance == null) {
            synchronized (GlobalSegments.class) {
                if (instance == null) instance = new GlobalSegments();
            }
        }
        return instance;
    }

    // Listener for Segments
    public void registerListener() {
        liveListener.setValue(FSSegmentsListener.getInstance().getRealtimeListener(new FSCallback<HashMap<String, Segment>>() {
            @Override
            public void onChanged(HashMap<String, Segment> segments) {
                // postValue hands the map to the main thread later, so a read of liveSegments
                // right after this may still return the previous map, and of several quick posts
                // only the last one is delivered.
                GlobalSegments.this.setSegmentsMap(segments);
                LogUtils.i("Global: segments successful");
            }
        }));
    }

    public void unRegisterListener() {
        if (liveListener.getValue() != null) liveListener.getValue().remove();
    }

    private HashMap<String, Segment> getSegmentsMap() {
        return liveSegments.getValue();
    }

    private void setSegmentsMap(HashMap<String, Segment> segments) {
        this.liveSegments.postValue(segments);
    }

    /**
     * Objects with no restricting segments are open to everyone; otherwise one shared key is
     * enough. Example: user {vip, staff}, object {vip, kids} gives intersection {vip}, so allowed.
     * An object listing only "lang_en" filters to an empty map and is allowed. The dialog appears
     * only when access is denied, the caller asks for it and the user is logged in.
     */
    public boolean isValidForRestrictedAccess(Object obj, boolean showRestrictedAccess) {

        // User segments
        HashMap<String, String> userSegments = GlobalUser.getInstance().getSegmentsAsMap();

        // Object segments
        HashMap<String, String> objSegments = addGetObjectSegmentsAsHasMap(obj);

        // Compare user with object restrictions
        HashMap<String, String> intersection = addGetIntersection(userSegments, objSegments);

        // Determine allowed
        boolean allowed = objSegments.isEmpty() || !intersection.isEmpty();

        // If is not allowed, check if there is a Segment with CTA
        if (!allowed && showRestrictedAccess && GlobalUser.getInstance().isLogged(true)) {
            String label = getSegmentsEnumLabels(objSegments, getSegmentsMap());
            String description = getSegmentsEnumDescription(objSegments, getSegmentsMap());
            Segment segmentCta = getRestrictedAccessCta(objSegments, getSegmentsMap());
            addShowRestrictedAccess(segmentCta, label, description);
        }
        return allowed;
    }

    /**
     * Redeem takes its reward's segments; any other type yields an empty map and so counts as
     * unrestricted. Keys starting with "lang_" or "fav_" are dropped, and key and value are the
     * same string, so duplicates collapse into one entry.
     */
    public HashMap<String, String> addGetObjectSegmentsAsHasMap(Object obj) {
        List<String> segments = null;
        HashMap<String, String> segs = new HashMap<>();
        if (obj instanceof Event) {
            Event event = (Event) obj;
            segments = event.getSegmentsAccessibility();
        } else if (obj instanceof NewsPost) {
            NewsPost newsPost = (NewsPost) obj;
            segments = newsPost.getSegmentsAccessibility();
        } else if (obj instanceof Game) {
            Game game = (Game) obj;
            segments = game.getSegmentsAccessibility();
        } else if (obj instanceof Reward) {
            Reward reward = (Reward) obj;
            segments = reward.getSegmentsAccessibility();
        } else if (obj instanceof Redeem) {
            Redeem redeem = (Redeem) obj;
            Reward reward = redeem.getReward();
            segments = reward.getSegmentsAccessibility();
        } else if (obj instanceof ComCard) {
            ComCard comCard = (ComCard) obj;
            segments = comCard.getSegmentsAccessibility();
        } else if (obj instanceof CustomBlockItem) {
            CustomBlockItem customBlockItem = (CustomBlockItem) obj;
            segments = customBlockItem.getSegmentsAccessibility();
        } else if (obj instanceof Asset) {
            Asset asset = (Asset) obj;
            segments = asset.getSegmentsAccessibility();
        } else if (obj instanceof Post) {
            Post post = (Post) obj;
            segments = post.getSegmentsAccessibility();
        } else if (obj instanceof Sticker) {
            Sticker sticker = (Sticker) obj;
            segments = sticker.getSegmentsAccessibility();
        } else if (obj instanceof WebTvVideo) {
            WebTvVideo webTvVideo = (WebTvVideo) obj;
            segments = webTvVideo.getSegmentsAccessibility();
        } else if (obj instanceof Player) {
            Player player = (Player) obj;
            segments = player.getSegmentsAccessibility();
        }

        if (segments != null) {
            // Transform array to map
            for (String segment : segments) {
                if (segment != null && !segment.startsWith("lang_") && !segment.startsWith("fav_")) {
                    segs.put(segment, segment);
                }
            }
        }
        return segs;
    }

    /**
     * Keys present in both maps, with the user's values; callers only check whether the result is
     * empty.
     */
    private HashMap<String, String> addGetIntersection(HashMap<String, String> userSegs, HashMap<String, String> segments) {

        HashMap<String, String> intersection = new HashMap<>();
        for (String seg : userSegs.keySet()) {
            if (segments.containsKey(seg)) {
                // Insert into intersection
                intersection.put(seg, userSegs.get(seg));
            }
        }
        return intersection;
    }

    /**
     * A dialog with the CTA button and a dismiss button opens only when the CTA has a non-empty
     * url; otherwise it shows a plain OK dialog.
     */
    private void addShowRestrictedAccess(Segment cta, String segLabel, String segDescription) {

        String message = getRestrictedAccessMessage(segLabel, segDescription);

        if (cta != null && cta.getCta() != null && !TextUtils.isEmpty(cta.getCta().getUrl())) {

            // Open CTA url when CTA button is pressed
            SegmentCta segCta = cta.getCta();
            AppDialogs.getInstance().general(AppApplication.getInstance().getString(R.string.segment_restricted_title), message).withIcon(R.drawable.dialog_not_allowed).withPositiveButtonListener(AppTranslate.getInstance().getTranslatedValue(segCta.getLabelTranslations(), segCta.getLabel()), new AppDialogs.OnButtonClickListener() {
                @Override
                public void onClick() {
                    CustomTabs.getInstance().openCustomTab(segCta.getUrl());
                }
            }).withNegativeButtonListener(AppApplication.getInstance().getString(R.string.button_dismiss), null).show();
        } else {

            AppDialogs.getInstance().general(AppApplication.getInstance().getString(R.string.segment_restricted_title), message).withIcon(R.drawable.dialog_not_allowed).withPositiveButtonListener(AppApplication.getInstance().getString(R.string.button_ok), null).show();
        }

    }

    /**
     * The format string receives the segment labels first and the user's first name second; the
     * name is empty when the user is not logged in.
     */
    public void addShowRestrictedPremiumAccess(HashMap<String, String> objSegments) {
        String segLabels = getSegmentsEnumLabels(objSegments, this.getSegmentsMap());
        String user = GlobalUser.getInstance().isLogged(false) ? GlobalUser.getInstance().getAWSUser().getFirstname() : "";
        String message = String.format(Locale.getDefault(), AppApplication.getInstance().getString(R.string.segment_premium_restricted_message), segLabels, user);

        AppDialogs.getInstance().general(AppApplication.getInstance().getString(R.string.segment_restricted_title), message).withIcon(R.drawable.dialog_check).withPositiveButtonListener(AppApplication.getInstance().getString(R.string.button_ok), null).show();

    }

    /**
     * The formatted message needs both a label and a description; if either is empty the default
     * restricted message is returned.
     */
    private String getRestrictedAccessMessage(String label, String description) {
        String message = null;
        if (!TextUtils.isEmpty(label) && !TextUtils.isEmpty(description)) {
            message = String.format(Locale.getDefault(), AppApplication.getInstance().getString(R.string.segment_restricted_message), label, description);
        }

        if (TextUtils.isEmpty(message)) {
            return AppApplication.getInstance().getString(R.string.segment_restricted_message_default);
        } else {
            return message;
        }
    }

    /**
     * Each catalog segment with a non-empty description adds a line break, a bullet and its
     * translated text; the order follows HashMap iteration and is unspecified. Keys missing from
     * the catalog add nothing.
     */
    private String getSegmentsEnumDescription(HashMap<String, String> segments, HashMap<String, Segment> allSegs) {
        StringBuilder sb = new StringBuilder();
        if (segments != null && allSegs != null) {

            for (Map.Entry<String, String> it : segments.entrySet()) {

                String segment = it.getKey();

                if (allSegs.containsKey(segment)) {

                    Segment seg = allSegs.get(segment);
                    if (seg != null && !TextUtils.isEmpty(seg.getDescription())) {
                        String translations = AppTranslate.getInstance().getTranslatedValue(seg.getDescriptionTranslations(), seg.getDescription());
                        sb.append("\n")
                                .append("\u2022")
                                .append(" ")
                                .append(translations);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Whether a comma follows is decided by the entry's position in the whole map, counting
     * skipped entries. Example: keys a then b, where only a is in the catalog with label "Gold",
     * gives "Gold, ".
     */
    private String getSegmentsEnumLabels(HashMap<String, String> segments, HashMap<String, Segment> allSegs) {
        StringBuilder sb = new StringBuilder();
        if (segments != null && allSegs != null) {

            // Get label
            Iterator<Map.Entry<String, String>> entries = segments.entrySet().iterator();
            int i = 0;
            while (entries.hasNext()) {
                Map.Entry<String, String> it = entries.next();
                String segment = it.getKey();

                if (allSegs.containsKey(segment)) {

                    Segment seg = allSegs.get(segment);
                    if (seg != null && !TextUtils.isEmpty(seg.getLabel())) {
                        String translations = AppTranslate.getInstance().getTranslatedValue(seg.getLabelTranslations(), seg.getLabel());
                        if (i == (segments.size() - 1)) {
                            sb.append(translations);
                        } else {
                            sb.append(translations).append(", ");
                        }
                    }
                }
                i++;
            }
        }
        return sb.toString();
    }

    /**
     * Returns the first entry in HashMap iteration order whose CTA has a non-empty url, or null
     * when none does or either map is null.
     */
    private Segment getRestrictedAccessCta(HashMap<String, String> segments, HashMap<String, Segment> allSegs) {
        if (segments != null && allSegs != null) {

            // Find the first segment with a CTA url
            for (Map.Entry<String, String> it : segments.entrySet()) {

                String segment = it.getKey();
                if (allSegs.containsKey(segment)) {

                    Segment seg = allSegs.get(segment);
                    if (seg != null && seg.getCta() != null && !TextUtils.isEmpty(seg.getCta().getUrl())) {
                        return seg;
                    }
                }
            }
        }
        return null;
    }

    // Get seg label
    public String getSegmentLabel(String segmentKey) {
        HashMap<String, Segment> segmentsMap = getSegmentsMap();
        if (!TextUtils.isEmpty(segmentKey) && segmentsMap != null && segmentsMap.containsKey(segmentKey)) {
            Segment segment = segmentsMap.get(segmentKey);
            if (segment != null) {
                return AppTranslate.getInstance().getTranslatedValue(segment.getLabelTranslations(), segment.getLabel());
            }
        }
        return "";
    }

    // Manage favorite settings
    public FavoritesSettings getFavoritesSettings() {
        return AppPreferences.getInstance().getFavorites();
    }

    public void setFavoritesSettings(FavoritesSettings settings) {
        AppPreferences.getInstance().setFavorites(settings);
    }

    /**
     * Languages go in first, then favorites. A LinkedHashMap keeps insertion order, and a favorite
     * whose key matches a language replaces its value but keeps the language's position.
     */
    public HashMap<String, Segment> getAllFavoriteSegments() {
        HashMap<String, Segment> segments = new LinkedHashMap<>();
        if (GlobalSegments.getInstance().getFavoritesSettings().getLanguagesMap() != null) {
            // Add languages
            segments.putAll(GlobalSegments.getInstance().getFavoritesSettings().getLanguagesMap());
        }

        if (GlobalSegments.getInstance().getFavoritesSettings().getFavoritesMap() != null) {
            // Add favorites
            segments.putAll(GlobalSegments.getInstance().getFavoritesSettings().getFavoritesMap());
        }

        return segments;
    }
}
