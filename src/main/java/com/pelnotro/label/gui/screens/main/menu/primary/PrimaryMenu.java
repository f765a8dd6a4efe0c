/*
 * Drives the main screen's bottom navigation bar. At construction it puts the home fragment into
 * the content area; after startSync it listens to Firestore for the bottom menu list. Each update
 * becomes a Menu built by PrimaryMenuConfig on a worker thread, and the bar is rebuilt on the main
 * thread only when that menu differs from the last one. Taps swap fragments, open the secondary
 * drawer for the more item, and post MenuEntrySelected on the app bus, while selections posted by
 * the right-hand menu are mirrored back into the bar. currentMenu and bottomMenuItems carry the
 * last result from one sync to the next.
 */
package com.pelnotro.label.gui.screens.main.menu.primary;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.R;
import com.pelnotro.label.config.internal.MenuType;
import com.pelnotro.label.databinding.MainScreenBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.fragments.menu.nav_home.HomeFragment;
import com.pelnotro.label.gui.fragments.web.GeneralWebFragment;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.main.menu.base.BaseMenu;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntrySelected;
import com.pelnotro.label.gui.screens.main.menu.util.MenuIndexAbleMap;
import com.pelnotro.label.gui.view.navigation.BottomNavigation;
import com.pelnotro.label.gui.view.navigation.BottomNavigation.NavigationItem;
import com.pelnotro.label.logic.models.OnOrganizationUpdate;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSMenusListener;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSMenusData;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrimaryMenu extends BaseMenu {

    /**
     * Taken from the screen binding; each sync either rebuilds or restyles it, and back handling
     * reads its selected item.
     */
    private final BottomNavigation bottomNavigationBar;
    /**
     * Built once per PrimaryMenu and kept: the constructor adds it and the home tab only shows it
     * again, so it is not recreated while this menu lives.
     */
    private final Fragment homeFragment = HomeFragment.newInstance(new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.HOME).build());
    /**
     * Firestore registration from the last startSync; it is replaced on each sync and removed when
     * the screen is destroyed.
     */
    private ListenerRegistration listener;
    /**
     * Menu built by the last finished sync, null until then; the next sync compares against it to
     * choose between a rebuild and a restyle.
     */
    private Menu currentMenu;
    /**
     * Last bottom list used for a sync; an update with no bottom items falls back to it, and a
     * null value here makes the config use its default entries.
     */
    private List<OrganizationMenuItem> bottomMenuItems;


    public PrimaryMenu(MainScreen mainScreen, MainScreenBinding screenBinding) {
        super(mainScreen);

        bottomNavigationBar = screenBinding.mainBottomNavigation.bottomNavigationView.bottomNavigation;
        currentMenu = null;
        bottomMenuItems = null;

        FragmentManager fragmentManager = getFragmentManager();
        // popBackStack is asynchronous, so the count does not change during the loop and one pop
        // is queued per existing entry, clearing earlier content before home is added.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
        }

        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.anim_fade_in, R.anim.anim_stay, R.anim.anim_stay, R.anim.anim_fade_out);
        // Allowing state loss keeps the commit from throwing if the activity has already saved its
        // state; the HOME tag names the fragment in the manager.
        fragmentTransaction.add(R.id.main_app_content, homeFragment, "HOME").commitAllowingStateLoss();

        // The bus listener is registered with the screen's lifecycle, while the observer below
        // releases the Firestore registration when the screen is destroyed.
        AppBusProvider.getInstance().registerBusListener(mainScreen.getLifecycle(), new MenuBusListener());
        mainScreen.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (listener != null) {
                    listener.remove();
                }
            }
        });
    }

    /**
     * The constructor does not build the bar; it is built by a sync started here or by an
     * organization update arriving on the bus.
     */
    public void startSync() {
        onStartFireBaseSyncMenu();
    }

    private void onStartFireBaseSyncMenu() {
        //Call first from the Menu class with the firestore registration, not on every class
        FSMenusListener.getInstance().onStopListenerRegistration(getListener());
        // The new registration is kept in listener so the next sync and onDestroy can release it.
        listener = FSMenusListener.getInstance().getRealtimeListener(new FSCallback<FSMenusData>() {
            @Override
            public void onChanged(FSMenusData fsMenusData) {
                List<OrganizationMenuItem> mList;
                // A missing or empty bottom list keeps the last list, so an empty snapshot does
                // not wipe a menu already shown; on the first callback that list is still null and
                // the config falls back to its defaults.
                if (fsMenusData == null || fsMenusData.getMenus() == null || fsMenusData.getMenus().getBottom() == null || fsMenusData.getMenus().getBottom().isEmpty())
                    mList = getBottomMenuItems();
                else
                    mList = fsMenusData.getMenus().getBottom();

                setBottomMenuItems(mList);
                onMenuConfigSync(mList, getCurrentMenu());

                LogUtils.i("Menu: PrimaryMenu:\n" + "FireStoreMenusData exist:" + (fsMenusData != null && fsMenusData.getMenus() != null && fsMenusData.getMenus().getBottom() != null && !fsMenusData.getMenus().getBottom().isEmpty()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the organization's stored bottom items are used instead of the last
                // list.
                List<OrganizationMenuItem> mList = GlobalOrganization.getInstance().getBottomMenuItems();
                setBottomMenuItems(mList);
                onMenuConfigSync(mList, getCurrentMenu());
                LogUtils.i("Menu: PrimaryMenu:\n" + "FireStoreMenusData exist:false\n" + (throwable != null ? throwable.getMessage() : "Error."));
            }
        });
    }

    /**
     * Builds the menu off the main thread and applies the result on it; each call gets its own
     * single-thread executor.
     */
    private void onMenuConfigSync(@Nullable List<OrganizationMenuItem> mlist, @Nullable Menu current) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            // This also replaces the config's stored entries, which taps later resolve fragments
            // from, before the bar is rebuilt.
            MenuIndexAbleMap<Integer, MenuEntry> menuEntryList = PrimaryMenuConfig.getInstance().getPreparedEntries(mlist);
            final Menu menu = PrimaryMenuConfig.getInstance().getMenu(menuEntryList);
            // current is the menu captured when the sync was requested, not read again on the
            // worker thread.
            final boolean shouldUpdate = PrimaryMenuConfig.getInstance().shouldUpdateMenuEntries(current, menu);

            handler.post(() -> {
                //bind new config to menu
                setCurrentMenu(menu);
                // An unchanged menu only gets its colours reapplied, so the bar's items and
                // listener stay as they are.
                if (shouldUpdate)
                    onInitBottomNavigation(getBottomNavigationBar(), menu);
                else
                    getBottomNavigationBar().updateStyle(GlobalBRBinding.getSecondaryColor(), Color.WHITE);
            });
        });
    }

    /**
     * Copies each menu item, in menu order, into a NavigationItem, builds the bar from them and
     * installs a fresh selection listener, so selectedId starts at home after every rebuild.
     */
    private void onInitBottomNavigation(@NonNull BottomNavigation component, @NonNull Menu menu) {
        NavigationItem[] items = new NavigationItem[menu.size()];
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            NavigationItem navigationItem = new NavigationItem(
                    menuItem.getItemId(),
                    menuItem.getGroupId(),
                    menuItem.getIcon(),
                    menuItem.getTitle(),
                    menuItem.isCheckable());
            items[i] = navigationItem;
        }

        component.builder().items(items).build();

        component.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {

            // Id of the last accepted selection, used to roll the bar back when a tap is refused.
            int selectedId = MenuOption.MENU_HOME.getMenuItemId();

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // Returning false tells the bar not to mark more as selected, so the previous tab
                // stays highlighted while the drawer opens.
                if (menuItem.getItemId() == MenuOption.MENU_MORE.getMenuItemId()) {
                    getActivity().getSecondaryMenu().onDrawerOpen();
                    return false;
                } else if (menuItem.getItemId() == MenuOption.MENU_HOME.getMenuItemId()) {
                    selectedId = menuItem.getItemId();
                    //Simple hide all fragments visible and show home
                    FragmentManager fragmentManager = getFragmentManager();
                    // As in the constructor, one pop is queued per back-stack entry before home is
                    // shown.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                            fragmentManager.popBackStack();
                        }
                    }
                    fragmentManager.beginTransaction().show(homeFragment).commitAllowingStateLoss();
                    // Posting with MENU_BOTTOM lets other menus follow the selection; this class's
                    // own bus listener ignores it.
                    AppBusProvider.getInstance().postObject(new MenuEntrySelected(menuItem.getItemId(), MenuType.MENU_BOTTOM));
                    return true;
                }
                Fragment currentFragment = getFragmentManager().findFragmentById(getContainerID());
                // This fragment is built only for the check below; on success a second one is
                // built for the replacement.
                Fragment newFragment = PrimaryMenuConfig.getInstance().getActionByMenuItemId(getActivity(), menuItem.getItemId());

                // When this check fails the content is left as it is, and only the bar's
                // highlighted item may be rolled back.
                if (isValidFragmentForUse(currentFragment, newFragment)) {
                    selectedId = menuItem.getItemId();
                    onReplaceContent(PrimaryMenuConfig.getInstance().getActionByMenuItemId(getActivity(), menuItem.getItemId()));
                    // post bus listener to the other components that has attached.
                    AppBusProvider.getInstance().postObject(new MenuEntrySelected(menuItem.getItemId(), MenuType.MENU_BOTTOM));
                } else if (menuItem.getItemId() != selectedId) {
                    // Posted so the rollback runs after the current selection event has finished;
                    // setting it inside the callback would be overwritten. Reselecting selectedId
                    // ends here, as the bar hands a reselection to this listener again.
                    component.post(() -> {
                        component.setSelectedItemId(selectedId);
                    });
                }
                // True is returned even on refusal; the posted rollback, not the return value,
                // restores the previous item.
                return true;
            }
        });
    }

    /**
     * On any tab but home, back first walks a web fragment's history and then returns to home; on
     * home it sends the task to the background instead of finishing the activity.
     */
    public void onBackPressed() {
        if (getBottomNavigationBar().getSelectedItemId() != MenuOption.MENU_HOME.getMenuItemId()) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof GeneralWebFragment) {
                GeneralWebFragment fragment = (GeneralWebFragment) currentFragment;
                if (fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
                    fragment.getWebView().goBack();
                } else {
                    //Go to home of bottom menu
                    getBottomNavigationBar().setSelectedItemId(MenuOption.MENU_HOME.getMenuItemId());
                }
            } else
                getBottomNavigationBar().setSelectedItemId(MenuOption.MENU_HOME.getMenuItemId());
        } else
            getActivity().moveTaskToBack(true);
    }

    //getters
    public BottomNavigation getBottomNavigationBar() {
        return bottomNavigationBar;
    }

    private ListenerRegistration getListener() {
        return listener;
    }

    public Menu getCurrentMenu() {
        return currentMenu;
    }

    public List<OrganizationMenuItem> getBottomMenuItems() {
        return bottomMenuItems;
    }

    //Setters
    public void setCurrentMenu(Menu currentMenu) {
        this.currentMenu = currentMenu;
    }

    public void setBottomMenuItems(List<OrganizationMenuItem> bottomMenuItems) {
        this.bottomMenuItems = bottomMenuItems;
    }

    /**
     * Receives app bus events on the main thread, in posting order, while the screen lifecycle
     * keeps it registered.
     */
    private class MenuBusListener extends AppBusListener {
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnOrganizationUpdate organizationUpdate) {
            // Rebuilds from the last list, so organization changes are applied without waiting for
            // a new Firestore snapshot.
            onMenuConfigSync(getBottomMenuItems(), getCurrentMenu());
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(MenuEntrySelected selected) {
            // Only selections from the right-hand menu are mirrored; this class's own MENU_BOTTOM
            // posts are skipped, so a selection does not loop back.
            if (selected.getFromMenu() == MenuType.MENU_RIGHT) {
                if (getBottomNavigationBar().isItemAvailable(selected.getItemId())) {
                    getBottomNavigationBar().onItemSelected(selected.getItemId());
                } else {
                    // An id the bar does not have clears the selection, so no bottom tab looks
                    // active while that other content is shown.
                    getBottomNavigationBar().onUnSelectItems();
                }
            }
        }
    }
}
