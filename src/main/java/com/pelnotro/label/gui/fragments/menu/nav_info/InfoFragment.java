/*
 * Lists the organization's custom links in a single-column RecyclerView and opens a tapped link's
 * URL in a custom tab with analytics params. The list is built when the fragment is ready and
 * rebuilt on every organization update. Filtering by the user's segments and sorting by index run
 * on a background executor. The result is then posted to the main thread, where the adapter is
 * created the first time and updated afterwards. Each population ends by updating the empty-state
 * view and hiding the loader.
 */
package com.pelnotro.label.gui.fragments.menu.nav_info;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.CustomLinks;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.InfoFragmentBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.listener.OnItemClickListener;
import com.pelnotro.label.gui.fragments.menu.nav_info.adapter.InfoAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsUrl;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsValue;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.browser.CustomTabs;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;

public class InfoFragment extends BaseFragment<InfoFragmentBinding> {

    /**
     * Serializes the analytics params to JSON with AppGson and stores them in the arguments under
     * "EXTRA_ANALITYC_PARAMS".
     */
    public static InfoFragment newInstance(AwsAnalyticsParams awsAnalyticsParams) {
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));
        InfoFragment infoFragment = new InfoFragment();
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Override
    public InfoFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return InfoFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        // The toolbar is looked up by id under the binding root, not taken from a binding field.
        getCompactActivity().setActionBar(getBinding().getRoot().findViewById(R.id.toolbar), getString(R.string.menu_info));
    }

    @Override
    public void onBundle(Bundle bundle) {

    }

    @Override
    public void onFragmentReady(InfoFragmentBinding binding) {
        addPopulateData(binding.generalRecyclerView.recyclerView);
    }

    @Override
    public void onInitComponents() {

    }

    @Override
    public void onUserUpdate(User user) {

    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
        addPopulateData(getBinding().generalRecyclerView.recyclerView);
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {

    }

    /**
     * Runs addGetLinks on a new single-thread executor. All RecyclerView work is posted back
     * through a main-looper Handler, because views must be touched on the main thread.
     */
    private void addPopulateData(RecyclerView recyclerView) {
        Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            List<CustomLinks> items = addGetLinks(GlobalOrganization.getInstance().getAWSOrganization());

            handler.post(() -> {
                // Layout manager, decoration and adapter are set only on the first population.
                // Later calls just hand the new list to onUpdate, so the 16dp spacing decoration
                // is not added a second time.
                if (recyclerView.getAdapter() == null) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(AppApplication.getContext(), 1);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    // One column, with 16dp converted to pixels for the spacing.
                    recyclerView.addItemDecoration(new GridSpacingItemDecoration(1, ConvertUtils.dp2px(16), true));

                    recyclerView.setAdapter(new InfoAdapter(items, new OnItemClickListener<CustomLinks>() {
                        @Override
                        public void onItemClick(CustomLinks customLinks) {
                            CustomTabs.getInstance().openCustomTab(customLinks.getUrl(), new AwsAnalyticsParams.Builder().withUrl(AwsAnalyticsUrl.INFO_ITEM).withValue(new AwsAnalyticsValue.Builder().withValue(customLinks).build()).build());
                        }
                    }));
                } else {
                    // The cast relies on this RecyclerView only ever getting an InfoAdapter, which
                    // is set above.
                    InfoAdapter infoAdapter = (InfoAdapter) recyclerView.getAdapter();
                    infoAdapter.onUpdate(items);
                }

                // Runs after every population, including when the filtered list is empty.
                onShowNoDataCheck(items);
                onHideLoad();
            });
        });
    }

    /**
     * A null organization or null link list gives an empty result. A link with no segment
     * visibility is always kept. A link with segments is kept when the user has no segments at
     * all, or when any of its keys is a key in the user's segment map. For example, a link with
     * ["a","b"] is kept for user segments {b} and dropped for {c}.
     */
    private List<CustomLinks> addGetLinks(Organization organization) {
        List<CustomLinks> items = new ArrayList<>();
        List<CustomLinks> customLinks = organization != null && organization.getCustomLinks() != null ? organization.getCustomLinks() : new ArrayList<>();
        HashMap<String, String> globalSegments = GlobalUser.getInstance().getSegmentsAsMap();
        for (CustomLinks customLink : customLinks) {
            if (customLink.getSegmentsVisibility() != null && !customLink.getSegmentsVisibility().isEmpty()) {
                if (globalSegments != null && !globalSegments.isEmpty()) {
                    for (String linkKey : customLink.getSegmentsVisibility()) {
                        if (globalSegments.containsKey(linkKey)) {
                            items.add(customLink);
                            // Stops after the first matching key, so a link matching several keys
                            // is added only once.
                            break;
                        }
                    }
                } else {
                    // A user with a null or empty segment map sees every segmented link.
                    items.add(customLink);
                }
            } else {
                items.add(customLink);
            }
        }
        addSortLinksByIndex(items);
        return items;
    }

    /**
     * Sorts in place in ascending order of index, so indexes 3, 1, 2 become 1, 2, 3. An exception
     * during sorting is logged rather than thrown, and addGetLinks still returns the list.
     */
    private void addSortLinksByIndex(List<CustomLinks> customLinks) {
        if (customLinks != null) {
            try {
                Collections.sort(customLinks, (o1, o2) -> o1.getIndex() - o2.getIndex());
            } catch (Exception e) {
                AppExceptionManager.getInstance().logException(e);
            }
        }
    }

}
