/*
 * Shows one paginated feed of social posts, filtered by the SocialType value passed in the
 * arguments, in a vertical RecyclerView. addGetSocials starts a PostsObserver for the next page,
 * and its success callback appends that page on the main thread. addPopulateData then either sets
 * up the list, its click routing and a scroll listener, or pushes the grown list to the existing
 * adapter. The scroll listener calls addGetSocials again, so paging continues until a page comes
 * back empty. Two lists are kept in step: the raw posts, used for the request offset, and the
 * displayed list with sponsor entries inserted.
 */
package com.pelnotro.label.gui.fragments.menu.nav_social.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.PartnerSimple;
import com.telranor.sdk.model.Post;
import com.telranor.sdk.model.PostsList;
import com.telranor.sdk.model.User;
import com.pelnotro.label.config.internal.SocialType;
import com.pelnotro.label.databinding.SocialDataFragmentBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.menu.nav_social.data.adapter.SocialsAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.bfan.PostsObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.bridge.FragmentBridge;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

public class SocialDataFragment extends BaseFragment<SocialDataFragmentBinding> {

    // *****************
    // ** ATTRIBUTES
    // *****************

    private static final String EXTRA_FILTER = "EXTRA_FILTER";

    /**
     * The observer of the latest page request; the next-page check reads it together with
     * noMoreItems.
     */
    private BaseObs<PostsList> socialObs;
    /**
     * Set after each response; it becomes true once a page arrives null or with no posts, and it
     * is passed to the scroll check that decides on further loads.
     */
    private boolean noMoreItems;

    private String socialFilter;
    /**
     * Raw posts from every loaded page; this list, not the displayed one, is handed to
     * getListOffset, so sponsor entries are kept out of the offset.
     */
    private List<Post> noAlteredItems;
    /**
     * What the adapter shows: each page's posts with that page's sponsor inserted, appended page
     * by page.
     */
    private List<Object> alteredItems;

    // *****************
    // ** HELPERS
    // *****************

    public static SocialDataFragment newInstance(String filter, AwsAnalyticsParams params) {
        // The filter is stored as plain text under EXTRA_FILTER, and the analytics params as JSON
        // under their own key.
        return (SocialDataFragment) new FragmentBridge.Builder(new SocialDataFragment())
                .addExtra(EXTRA_FILTER, filter)
                .addExtra("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params))
                .build()
                .get();
    }

    // *****************
    // ** BASE METHODS
    // *****************

    @Override
    public void onBundle(Bundle bundle) {
        if (bundle != null) {
            // A missing key gives an empty filter; with no bundle at all the filter stays null.
            this.socialFilter = bundle.getString(EXTRA_FILTER, "");
        }
    }

    @Override
    public SocialDataFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflates through the fragment's own inflater with no parent; the passed inflater,
        // container and flag are not used.
        return SocialDataFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onInitComponents() {
        // Resets the paging state and creates both lists; addGetSocials appends to them, so they
        // must exist before the first response arrives.
        this.noMoreItems = false;

        this.noAlteredItems = new ArrayList<>();
        this.alteredItems = new ArrayList<>();
    }

    @Override
    public void onFragmentReady(SocialDataFragmentBinding binding) {
        // The first page shows the loading indicator; later pages requested by scrolling pass
        // false.
        addGetSocials(true);
    }

    // *****************
    // ** HANDLERS
    // *****************

    @Override
    public void onInitActionBar() {

    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        // Only redraws the existing rows; no posts are fetched again.
        if (getBinding().generalRecyclerView.recyclerView.getAdapter() != null) {
            getBinding().generalRecyclerView.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    // *****************
    // ** METHODS
    // *****************

    private void addGetSocials(final boolean showLoad) {
        // Get data
        socialObs = new PostsObserver(getListOffset(getNoAlteredItems()), getSocialFilter(), "", new BaseObs.BaseObsCallback<PostsList>() {
            @Override
            public void onStart() {
                onShowLoad(showLoad);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(PostsList items) {
                // The handler is bound to the main looper so the lists are only changed on the
                // thread the adapter reads them from.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable update = () -> {
                    // An empty or missing page still runs the appends below with an empty post
                    // list, so when a sponsor is present a single sponsor entry is added.
                    noMoreItems = (items == null || items.getItems() == null || items.getItems().isEmpty());
                    noAlteredItems.addAll((items != null && items.getItems() != null ? items.getItems() : new ArrayList<>()));
                    // Sponsor positions are worked out per page from that page's posts only, so
                    // every page starts with a sponsor entry when one is given.
                    alteredItems.addAll(getPrepareItems((items != null ? items.getSponsor() : null), (items != null && items.getItems() != null ? items.getItems() : new ArrayList<>())));

                    addPopulateData(getAlteredItems());
                };
                // On the main thread the update runs at once; from any other thread it is posted
                // to the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) update.run(); else handler.post(update);
            }

            @Override
            public void onFailure(Throwable e) {

            }
        }).start(getLifecycle());
    }

    private void addPopulateData(List<Object> items) {
        RecyclerView recyclerView = getBinding().generalRecyclerView.recyclerView;

        // A null adapter marks the first load: the layout manager, the 16dp spacing, the adapter
        // and the scroll listener are added only then, so repeat loads don't stack decorations or
        // listeners.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getCompactActivity(), RecyclerView.VERTICAL, false));
            recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16.f), ConvertUtils.dp2px(16.f)));
            recyclerView.setAdapter(new SocialsAdapter(items, post -> {
                // Posts are routed by comparing their social string with each SocialType value; a
                // post whose value matches none of the five types is ignored.
                if (post != null && post.getSocial() != null) {
                    if (post.getSocial().equals(SocialType.FACEBOOK.getType())) {
                        // Open FACEBOOK
                        SocialType.FACEBOOK.openPost(getCompactActivity(), post);
                    } else if (post.getSocial().equals(SocialType.INSTAGRAM.getType())) {
                        // Open INSTAGRAM
                        SocialType.INSTAGRAM.openPost(getCompactActivity(), post);
                    } else if (post.getSocial().equals(SocialType.TWITTER.getType())) {
                        // Open TWITTER
                        SocialType.TWITTER.openPost(getCompactActivity(), post);
                    } else if (post.getSocial().equals(SocialType.DAILYMOTION.getType())) {
                        // Open DAILYMOTION
                        SocialType.DAILYMOTION.openPost(getCompactActivity(), post);
                    } else if (post.getSocial().equals(SocialType.YOUTUBE.getType())) {
                        // Open YOUTUBE
                        SocialType.YOUTUBE.openPost(getCompactActivity(), post);
                    }
                }
            }));

            // Add scroll listener
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Next page
                    if (getBaseObsHelper().isValidForNextPage(recyclerView, isNoMoreItems(), getSocialObs())) {
                        addGetSocials(false);
                    }
                }
            });
        } else {
            ((SocialsAdapter) recyclerView.getAdapter()).onUpdate(items);
        }

        // items is the whole accumulated displayed list, not just the newest page.
        onShowNoDataCheck(items);
    }

    private List<Object> getPrepareItems(PartnerSimple sponsor, List<Post> items) {
        List<Object> preparedItems = new ArrayList<>();

        // Worked example with a sponsor and 7 posts: the positions are 0 and 5, the insert at 0
        // shifts the posts, and the insert at 5 gives S, P0–P3, S, P4–P6; 12 posts give S, P0–P3,
        // S, P4–P7, S, P8–P11.
        if (sponsor != null) {
            if (items != null) {
                preparedItems.addAll(items);

                // Size allow
                List<Integer> positions = new ArrayList<>();

                // The bound is inclusive, so a list whose size is a multiple of five also gets a
                // position equal to its size: 5 posts give positions 0 and 5 and end as S, P0–P3,
                // S, P4.
                for (int i = 0; i <= preparedItems.size(); i++) {
                    if ((i % 5) == 0) positions.add(i);
                }

                // Add item
                for (Integer position : positions) {
                    // Positions are ascending and each insert shifts the later entries right by
                    // one, so the sponsors land at final indexes 0, 5, 10 and so on, each followed
                    // by up to four posts.
                    preparedItems.add(position, sponsor);
                }
            }
        } else {
            // Without a sponsor the posts are copied unchanged; the only caller never passes a
            // null list.
            preparedItems.addAll(items);
        }

        return preparedItems;
    }

    // *****************
    // ** GETTERS/SETTERS
    // *****************

    private List<Post> getNoAlteredItems() {
        return noAlteredItems;
    }

    private List<Object> getAlteredItems() {
        return alteredItems;
    }

    private BaseObs<PostsList> getSocialObs() {
        return socialObs;
    }

    private boolean isNoMoreItems() {
        return noMoreItems;
    }

    private String getSocialFilter() {
        return socialFilter;
    }
}
