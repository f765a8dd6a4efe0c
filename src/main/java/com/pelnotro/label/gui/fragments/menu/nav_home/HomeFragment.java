/*
 * Drives the home screen: it loads home data for the organization's homepage structure, then fills
 * a collapsing header area and a vertical list of blocks from it. A load starts when the fragment
 * is ready, and again on pull-to-refresh, on a reload bus message, and when either of two
 * Firestore realtime listeners reports a change after its first delivery. Every load ends in
 * addInitData, which posts the headers and then the blocks to the main thread and registers both
 * listeners again. Two lifecycle observers attach app bar offset listeners: one fades and slides
 * the small header, the other turns refresh on or off.
 */
package com.pelnotro.label.gui.fragments.menu.nav_home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telranor.sdk.model.Event;
import com.telranor.sdk.model.HomePageStructure;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.Organization;
import com.telranor.sdk.model.User;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.databinding.HomeFragmentBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.base.adapter.BaseAdapter;
import com.pelnotro.label.gui.base.fragment.BaseFragment;
import com.pelnotro.label.gui.base.transaction.BaseFragmentTransaction;
import com.pelnotro.label.gui.fragments.menu.nav_home.adapter.HomeAdapter;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.big.HomeHeaderFragment;
import com.pelnotro.label.gui.fragments.menu.nav_home.header.small.HomeHeaderSmallFragment;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.logic.models.HomeBlocksData;
import com.pelnotro.label.logic.models.HomeData;
import com.pelnotro.label.logic.models.HomeHeaderData;
import com.pelnotro.label.logic.models.LoginStatusChanged;
import com.pelnotro.label.logic.models.ReloadHomeFragment;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.api.sequentially.HomeDataObserver;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSEventsListener;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSHomePageListener;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.gson.AppGson;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> {

	/**
	 * Handles for the two realtime listeners. Each load replaces them, and onDestroy stops them.
	 */
	private ListenerRegistration fireStoreHeaderListener;
	private ListenerRegistration fireStoreHomePageListener;

	/**
	 * Holds the last loaded home data. After a failed or null load it holds an empty header and
	 * empty blocks, so the screen still renders.
	 */
	private HomeData homeData;

	@Override
	public HomeFragmentBinding getContent(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
		// Inflates with the fragment's own inflater; the passed inflater, container and attach
		// flag are not used here.
		return HomeFragmentBinding.inflate(getLayoutInflater());
	}

	@Override
	public void onInitActionBar() {
		// The toolbar is looked up by id inside the inflated root and is given the home menu
		// title.
		getCompactActivity().setActionBar(getBinding().getRoot().findViewById(R.id.toolbar),
				getString(R.string.menu_home));
	}

	@Override
	public void onInitComponents() {
		addInitActionbar();
	}

	@Override
	public void onFragmentReady(HomeFragmentBinding binding) {
		addInitBusListener();
		// The first load uses the homepage structure currently held in GlobalOrganization; every
		// later reload goes through the same method.
		addInitHomepage(GlobalOrganization.getInstance().getAWSOrganization().getHomepage());
		addRefreshAction(binding.itemRefresh);
	}

	@Override
	public void onBundle(Bundle extras) {

	}

	@Override
	public void onLoginStatusChanged(LoginStatusChanged loginStatus) {

	}

	@Override
	public void onOrganizationUpdate(Organization organization) {
		// Only an adapter of type BaseAdapter is told to update. Before the blocks are first added
		// there is no adapter, so nothing happens.
		if (getBinding().itemBlocks.getAdapter() instanceof BaseAdapter) {
			((BaseAdapter) getBinding().itemBlocks.getAdapter()).onUpdate();
		}
	}

	@Override
	public void onUserUpdate(User user) {

	}

	private void addInitActionbar() {
		// The observer sits on the fragment lifecycle. It adds the offset listener at onCreate,
		// removes it at onDestroy, and then removes itself.
		getLifecycle().addObserver(new DefaultLifecycleObserver() {

			private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
				@Override
				public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
					// Y runs from 0 when expanded to minus the scroll range when collapsed. With a
					// range of 300 and Y at -150 the ratio is -0.5, so the small header's alpha is
					// 0.5: hidden when expanded, opaque when collapsed.
					float scroll = appBarLayout.getY() / appBarLayout.getTotalScrollRange();
					getBinding().itemHeaderSmall.setAlpha(Math.abs(scroll));
					// With a range of 300, the translation is -300 at offset 0 and 0 at offset
					// -300. The small header therefore slides down into place as the bar
					// collapses.
					getBinding().itemHeaderSmall.setTranslationY(-appBarLayout.getTotalScrollRange() - verticalOffset);
				}
			};

			@Override
			public void onCreate(LifecycleOwner lifecycleOwner) {
				getBinding().itemBar.addOnOffsetChangedListener(onOffsetChangedListener);
			}

			@Override
			public void onDestroy(LifecycleOwner lifecycleOwner) {
				getBinding().itemBar.removeOnOffsetChangedListener(onOffsetChangedListener);
				getLifecycle().removeObserver(this);
			}

		});
	}

	private void addInitHomepage(HomePageStructure structure) {

		// The loader is shown on start and hidden in onDone, which also stops the refresh spinner,
		// so a pull-to-refresh ends when the load ends.
		new HomeDataObserver(structure, new BaseObs.BaseObsCallback<HomeData>() {
			@Override
			public void onStart() {
				getBinding().itemLoad.setVisibility(View.VISIBLE);
			}

			@Override
			public void onDone() {
				getBinding().itemLoad.setVisibility(View.GONE);
				getBinding().itemRefresh.setRefreshing(false);
			}

			@Override
			public void onSuccess(HomeData obj) {
				// A null result is treated like an empty one, so the header and block paths below
				// always receive non-null data.
				homeData = obj != null ? obj : new HomeData(new HomeHeaderData(new ArrayList<>(), new LinkedHashMap<>()), new HomeBlocksData());

				// HomeBlockType builds the block list from the structure together with the loaded
				// block data.
				List<HomePageStructureBlock> fragments = HomeBlockType.getBlocksFragments(structure, homeData.getBlocksData());
				addInitData(homeData.getHeaderData(), homeData.getBlocksData(), fragments);
			}

			@Override
			public void onFailure(Throwable e) {
				homeData = new HomeData(new HomeHeaderData(new ArrayList<>(), new LinkedHashMap<>()), new HomeBlocksData());

				// On failure no structure is passed, so the block list comes only from the empty
				// block data.
				List<HomePageStructureBlock> fragments = HomeBlockType.getBlocksFragments(null, homeData.getBlocksData());
				addInitData(homeData.getHeaderData(), homeData.getBlocksData(), fragments);
			}

		}).start(getLifecycle());
	}

	private void addInitData(HomeHeaderData headerData, HomeBlocksData blocksData, List<HomePageStructureBlock> fragments) {
		// The handler is on the main looper. Headers run on the next message after this call, and
		// blocks run 300 ms after the headers have been handled.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				addHeaders(headerData);

				// Blocks are added shortly after the headers
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						addBlocks(getBinding().itemBlocks, blocksData, fragments);
						handler.removeCallbacks(this);
					}
				}, 300);

				handler.removeCallbacks(this);
			}
		}, 0);

		// Both listeners are registered on every load, right after the UI work is posted and
		// before it runs.
		addInitHeaderListener();
		addInitHomePageListener();
	}

	private void addInitHomePageListener() {
		// The previous registration is stopped before the new one is stored, because this method
		// runs on every load.
		FSHomePageListener.getInstance().onStopListenerRegistration(fireStoreHomePageListener);
		fireStoreHomePageListener = FSHomePageListener.getInstance().getRealtimeListener(new FSCallback<HomePageStructure>() {

			// The first change is delivered on registration and is not reloaded
			boolean skipFirstTime = true;

			@Override
			public void onChanged(HomePageStructure homePageStructure) {
				Handler handler = new Handler(Looper.getMainLooper());
				// The global organization is updated on a new single-thread executor, and the
				// reload is then posted back to the main thread. skipFirstTime is read and written
				// only inside that main-thread post.
				Executors.newSingleThreadExecutor().execute(new Runnable() {
					@Override
					public void run() {
						Organization organization = GlobalOrganization.getInstance().getAWSOrganization();
						// Storing the new structure globally means later refresh and bus reloads
						// use it as well.
						organization.setHomepage(homePageStructure);
						GlobalOrganization.getInstance().setAWSOrganization(organization);

						handler.post(() -> {
							// Every load registers a fresh callback whose flag starts true.
							// Skipping the delivery made on registration stops a reload from
							// re-registering and then triggering itself again without end.
							if (!skipFirstTime) {
								addInitHomepage(homePageStructure);
							}

							skipFirstTime = false;
						});
					}
				});
			}

			@Override
			public void onFailure(Throwable t) {
				AppExceptionManager.getInstance().sendException(t);
			}

		});
	}

	private void addInitHeaderListener() {
		FSEventsListener.getInstance().onStopListenerRegistration(fireStoreHeaderListener);
		fireStoreHeaderListener = FSEventsListener.getInstance().getRealtimeListener(new FSCallback<List<Event>>() {

			// The first change is delivered on registration and is not reloaded
			boolean skipFirstTime = true;

			@Override
			public void onChanged(List<Event> events) {
				Handler handler = new Handler(Looper.getMainLooper());
				Executors.newSingleThreadExecutor().execute(new Runnable() {
					@Override
					public void run() {
						// The event list itself is not read here. Any change to events reloads the
						// home page with the organization's stored homepage structure.
						Organization organization = GlobalOrganization.getInstance().getAWSOrganization();

						handler.post(() -> {
							if (!skipFirstTime) {
								addInitHomepage(organization.getHomepage());
							}

							skipFirstTime = false;
						});
					}
				});
			}

			@Override
			public void onFailure(Throwable t) {
				AppExceptionManager.getInstance().sendException(t);
			}

		});
	}

	private void addHeaders(HomeHeaderData response) {
		// Header changes run inside a transition handler, which supplies the FragmentManager used
		// for the transactions.
		getBaseFragmentTransaction().registerFragmentTransition(new BaseFragmentTransaction.TransitionHandler() {
			@Override
			public void onTransitionAvailable(FragmentManager fragmentManager) {
				Fragment currentBigHeaderFragment = fragmentManager.findFragmentById(R.id.item_header);

				// With events present, the bar turns transparent with no elevation, the toolbar
				// image is hidden, and the collapsing bar scrolls and exits until collapsed.
				if (response != null && !response.getEvents().isEmpty()) {
					getBinding().itemBar.setBackgroundColor(Color.TRANSPARENT);
					getBinding().itemBar.setElevation(ConvertUtils.dp2px(0));
					getBinding().itemToolbar.toolbarImage.setVisibility(View.GONE);

					AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) getBinding().itemCollapsingBar.getLayoutParams();
					params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
					getBinding().itemCollapsingBar.setLayoutParams(params);

					// An existing big header is updated in place instead of being replaced, which
					// keeps its current state.
					if (currentBigHeaderFragment instanceof HomeHeaderFragment) {
						((HomeHeaderFragment) currentBigHeaderFragment).addOnUpdate(response);
					} else {
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						transaction.replace(R.id.item_header, HomeHeaderFragment.newInstance(response), null);
						transaction.commitAllowingStateLoss();
					}
				} else {
					// With null data or no events, the bar takes the primary color with 4 dp
					// elevation and the collapsing bar stops scrolling.
					getBinding().itemBar.setBackgroundColor(GlobalBRBinding.getPrimaryColor());
					getBinding().itemBar.setElevation(ConvertUtils.dp2px(4));
					getBinding().itemToolbar.toolbarImage.setVisibility(View.VISIBLE);

					AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) getBinding().itemCollapsingBar.getLayoutParams();
					params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
					getBinding().itemCollapsingBar.setLayoutParams(params);

					if (currentBigHeaderFragment instanceof HomeHeaderFragment) {
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						transaction.remove(currentBigHeaderFragment);
						// The big header is removed at once with commitNow, while the small header
						// below is removed with a normal commit.
						transaction.commitNowAllowingStateLoss();
					}
				}

				Fragment currentSmallHeaderFragment = fragmentManager.findFragmentById(R.id.item_header_small);

				// The small header uses the same test as the big one, so both are shown together
				// or cleared together.
				if (response != null && !response.getEvents().isEmpty()) {

					if (currentSmallHeaderFragment instanceof HomeHeaderSmallFragment) {
						((HomeHeaderSmallFragment) currentSmallHeaderFragment).addOnUpdate(response);
					} else {
						FragmentTransaction transaction = fragmentManager.beginTransaction();
						transaction.replace(R.id.item_header_small, HomeHeaderSmallFragment.newInstance(response), null);
						transaction.commitAllowingStateLoss();
					}

					getBinding().itemHeaderSmall.setVisibility(View.VISIBLE);

				} else if (currentSmallHeaderFragment instanceof HomeHeaderSmallFragment) {
					// This branch runs only when a small header fragment exists. With no events
					// and no fragment, the container's visibility is left as it was.
					FragmentTransaction transaction = fragmentManager.beginTransaction();
					transaction.remove(currentSmallHeaderFragment);
					transaction.commitAllowingStateLoss();

					getBinding().itemHeaderSmall.setVisibility(View.GONE);
				}
			}
		});
	}

	private void addBlocks(RecyclerView itemBlocks, HomeBlocksData blocksData, List<HomePageStructureBlock> fragments) {
		// The first call sets up the layout manager, a zero-size decoration and the adapter, and
		// later calls update that adapter in place. The reload bus message clears the adapter, so
		// the next load builds the list afresh.
		if (itemBlocks.getAdapter() == null) {
			itemBlocks.setLayoutManager(new LinearLayoutManager(getCompactActivity(), RecyclerView.VERTICAL, false));
			itemBlocks.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(0), ConvertUtils.dp2px(0)));
			itemBlocks.setAdapter(new HomeAdapter(this, itemBlocks, blocksData, fragments));
		} else {
			((HomeAdapter) itemBlocks.getAdapter()).onUpdate(blocksData, fragments);
		}
	}

	private void addRefreshAction(SwipeRefreshLayout refreshLayout) {
		// Refresh starts disabled; the offset listener below turns it on and off.
		refreshLayout.setEnabled(false);
		refreshLayout.setColorSchemeColors(GlobalBRBinding.getSecondaryColor());
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				addInitHomepage(GlobalOrganization.getInstance().getAWSOrganization().getHomepage());
			}
		});

		getLifecycle().addObserver(new DefaultLifecycleObserver() {

			// Pull to refresh only when the app bar is expanded and the list is at its top
			private final AppBarLayout.OnOffsetChangedListener onOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
				@Override
				public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
					// A layout manager that is not linear counts as position 0. When no item is
					// fully visible, the call returns -1, so refresh stays disabled.
					int firstVisibleItem = getBinding().itemBlocks.getLayoutManager() instanceof LinearLayoutManager ? ((LinearLayoutManager) getBinding().itemBlocks.getLayoutManager()).findFirstCompletelyVisibleItemPosition() : 0;
					// For example, offset 0 with item 0 fully visible enables refresh, while
					// offset -20 or a first position of 3 disables it.
					refreshLayout.setEnabled(verticalOffset == 0 && firstVisibleItem == 0);
				}
			};

			@Override
			public void onCreate(LifecycleOwner lifecycleOwner) {
				getBinding().itemBar.addOnOffsetChangedListener(onOffsetChangedListener);
			}

			@Override
			public void onDestroy(LifecycleOwner lifecycleOwner) {
				getBinding().itemBar.removeOnOffsetChangedListener(onOffsetChangedListener);
				getLifecycle().removeObserver(this);
			}

		});
	}

	private void addInitBusListener() {
		BusListener busListener = new BusListener();
		// The listener is registered together with the fragment lifecycle, so its registration is
		// tied to that lifecycle.
		AppBusProvider.getInstance().registerBusListener(getLifecycle(), busListener);
	}

	@Override
	public void onDestroy() {
		// Both realtime registrations are stopped before the base class tears down.
		FSEventsListener.getInstance().onStopListenerRegistration(fireStoreHeaderListener);
		FSHomePageListener.getInstance().onStopListenerRegistration(fireStoreHomePageListener);
		super.onDestroy();
	}

	public static HomeFragment newInstance(AwsAnalyticsParams awsAnalyticsParams) {
		Bundle args = new Bundle();
		// The analytics params are stored as JSON under this key; onBundle in this class does
		// nothing with the extras.
		args.putString("EXTRA_ANALITYC_PARAMS", AppGson.getInstance().objectToJson(awsAnalyticsParams));

		HomeFragment fragment = new HomeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private class BusListener extends AppBusListener {

		/**
		 * With MAIN_ORDERED, the message is queued and handled on the main thread, in the same
		 * thread as the UI changes below.
		 */
		@Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
		public void getMessage(ReloadHomeFragment reloadHomeFragment) {
			// Passing null takes the no-events branch, which removes both headers and resets the
			// bar. Clearing the adapter makes addBlocks rebuild the list, and the binding is given
			// the current organization and flushed before the reload.
			addHeaders(null);
			getBinding().itemBlocks.setAdapter(null);
			getBinding().setOrganization(GlobalOrganization.getInstance().getAWSOrganization());
			getBinding().executePendingBindings();

			addInitHomepage(GlobalOrganization.getInstance().getAWSOrganization().getHomepage());
		}

	}

}
