/*
 * Base for list screens. Once the fragment is ready, it calls the subclass's onLoad with a
 * callback that shows the loader on start, hides it when done, and shows the error on failure. On
 * success it sets up the RecyclerView with a vertical layout, 16 dp spacing and the adapter from
 * createAdapter, then runs the no-data check. Subclasses supply the title and the load, and
 * usually onBindRow and onItemClick for the default GeneralListAdapter. The static withParams and
 * mapped help subclasses pass analytics params and adapt a load whose result wraps the list.
 */
package com.pelnotro.label.gui.fragments.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.pelnotro.label.R;
import com.pelnotro.label.databinding.GeneralListFragmentBinding;
import com.pelnotro.label.databinding.GeneralListItemBinding;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.fragments.common.adapter.GeneralListAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.utils.gson.AppGson;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled list screen: the subclass loads its items, fills each row and opens what a row leads
 * to. No items show the no-data view; a failed load shows the error.
 */
public abstract class GeneralListFragment<T> extends BaseFragment<GeneralListFragmentBinding> {

    protected abstract String getTitle();

    /** Starts the load; the callback takes the items. */
    protected abstract void onLoad(BaseObs.BaseObsCallback<List<T>> callback);

    /** The rows: by default an image, a title and a subtitle that onBindRow fills. */
    protected RecyclerView.Adapter<?> createAdapter(List<T> items) {
        // Row filling and taps are routed back to the fragment through method references, so
        // overriding onBindRow and onItemClick is enough.
        return new GeneralListAdapter<>(items, this::onBindRow, this::onItemClick);
    }

    /**
     * By default the row is left as inflated.
     */
    protected void onBindRow(T item, GeneralListItemBinding row) {
    }

    protected void onItemClick(T item) {
    }

    @Override
    public GeneralListFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return GeneralListFragmentBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onInitActionBar() {
        // The toolbar is looked up by id in the fragment's own layout, so that layout must contain
        // R.id.toolbar.
        getCompactActivity().setActionBar(getBinding().getRoot().findViewById(R.id.toolbar), getTitle());
    }

    @Override
    public void onBundle(Bundle bundle) {
    }

    @Override
    public void onInitComponents() {
    }

    @Override
    public void onFragmentReady(GeneralListFragmentBinding binding) {
        // Loads again on every call of onFragmentReady; no cache is kept here.
        onLoad(new BaseObs.BaseObsCallback<List<T>>() {
            @Override
            public void onStart() {
                onShowLoad(true);
            }

            @Override
            public void onDone() {
                onHideLoad();
            }

            @Override
            public void onSuccess(List<T> items) {
                // A null list becomes empty, so the no-data view shows instead of the adapter
                // receiving null.
                addPopulateData(getBinding().generalRecyclerView.recyclerView, items != null ? items : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable t) {
                onShowError(t);
            }
        });
    }

    private void addPopulateData(RecyclerView recyclerView, List<T> items) {
        // The layout manager and decoration are set before the adapter, and the empty check then
        // runs on the same list the adapter got.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(16), ConvertUtils.dp2px(16)));
        recyclerView.setAdapter(createAdapter(items));
        onShowNoDataCheck(items);
    }

    /** Hands the analytics params to the fragment, as the other screens do. */
    protected static <F extends GeneralListFragment<?>> F withParams(F fragment, AwsAnalyticsParams params) {
        Bundle bundle = new Bundle();
        // The params go in as JSON under EXTRA_ANALITYC_PARAMS, and this bundle replaces any
        // arguments set earlier.
        bundle.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(params));
        fragment.setArguments(bundle);
        return fragment;
    }

    /** Adapts an observer's result to the list callback. */
    protected static <R, T> BaseObs.BaseObsCallback<R> mapped(BaseObs.BaseObsCallback<List<T>> callback, java.util.function.Function<R, List<T>> items) {
        // Start, done and failure pass straight through; only success is converted.
        return new BaseObs.BaseObsCallback<R>() {
            @Override
            public void onStart() {
                callback.onStart();
            }

            @Override
            public void onDone() {
                callback.onDone();
            }

            @Override
            public void onSuccess(R result) {
                // A null result gives an empty list without calling the mapping function;
                // otherwise a result r becomes items.apply(r).
                callback.onSuccess(result != null ? items.apply(result) : new ArrayList<>());
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        };
    }

    @Override
    public void onUserUpdate(User user) {
    }

    @Override
    public void onOrganizationUpdate(Organization organization) {
    }

    @Override
    public void onLoginStatusChanged(LoginStatusChanged loginStatusChanged) {
    }
}
