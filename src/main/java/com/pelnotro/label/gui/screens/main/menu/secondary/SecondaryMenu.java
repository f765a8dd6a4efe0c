/*
 * Runs the main screen's right-hand (END gravity) navigation drawer, which holds a user header and
 * a RecyclerView list of side menu entries. startSync fills the header and attaches a realtime
 * Firestore listener. Each snapshot, or the organization's own side items on failure, is stored in
 * sideMenuItems and passed to onMenuConfigSync, which builds a Menu on a background thread and
 * posts it back to the main thread to rebuild or refresh the adapter. Event-bus messages rebuild
 * the menu on organization updates, redraw the header on user updates, and mirror bottom-menu
 * selections into this list's highlight. Both header clicks and item taps wait for the drawer to
 * finish closing before they navigate.
 */
package com.pelnotro.label.gui.screens.main.menu.secondary;

import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.config.internal.MenuType;
import com.pelnotro.label.databinding.MainScreenBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.global.GlobalUser;
import com.pelnotro.label.gui.screens.infouser.InfoUserScreen;
import com.pelnotro.label.gui.screens.main.MainScreen;
import com.pelnotro.label.gui.screens.main.menu.base.BaseMenu;
import com.pelnotro.label.gui.screens.main.menu.config.MenuOption;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntrySelected;
import com.pelnotro.label.gui.screens.main.menu.secondary.adapter.SecondaryMenuAdapter;
import com.pelnotro.label.gui.screens.main.menu.util.MenuIndexAbleMap;
import com.pelnotro.label.gui.screens.signin.SignInScreen;
import com.pelnotro.label.gui.view.recylerview.decoration.VerticalItemDecoration;
import com.pelnotro.label.logic.models.OnOrganizationUpdate;
import com.pelnotro.label.logic.models.OnUserUpdate;
import com.pelnotro.label.logic.services.analitycs.attributes.AwsAnalyticsPage;
import com.pelnotro.label.logic.services.analitycs.params.AwsAnalyticsParams;
import com.pelnotro.label.logic.services.firebase.firestore.callback.FSCallback;
import com.pelnotro.label.logic.services.firebase.firestore.listeners.FSMenusListener;
import com.pelnotro.label.logic.services.firebase.firestore.model.FSMenusData;
import com.pelnotro.label.utils.bus.AppBusListener;
import com.pelnotro.label.utils.bus.AppBusProvider;
import com.pelnotro.label.utils.image.load.AppImage;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SecondaryMenu extends BaseMenu {

    /**
     * Passed in from the binding and never reassigned; every open, close and one-shot close
     * listener goes through this drawer.
     */
    private final DrawerLayout drawerLayout;
    private final RecyclerView recyclerView;
    /**
     * Live Firestore registration; replaced each time onStartFireBaseSyncMenu runs and removed
     * when the screen is destroyed.
     */
    private ListenerRegistration listener;
    /**
     * Last Menu built by onMenuConfigSync; null until the first build is posted back, and compared
     * against each new build to choose between a full repopulate and a refresh.
     */
    private Menu currentMenu;
    /**
     * Last side item list applied; reused when a snapshot carries no side items and by
     * organization-update events, and null until the first Firestore callback.
     */
    private List<OrganizationMenuItem> sideMenuItems;

    public SecondaryMenu(@NonNull final MainScreen mainScreen, @NonNull final MainScreenBinding binding) {
        super(mainScreen);
        this.drawerLayout = binding.drawerLayout;
        this.recyclerView = binding.mainRightNavigation.secondaryMenuView;
        this.currentMenu = null;
        this.sideMenuItems = null;
        // The bus listener is registered against the screen's lifecycle rather than held in a
        // field.
        AppBusProvider.getInstance().registerBusListener(mainScreen.getLifecycle(), new MenuBusListener());
        // Removing the registration on destroy stops snapshot callbacks from reaching the views of
        // a destroyed screen.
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
     * The header is drawn first, then the listener is attached; calling this again stops the
     * previous registration before creating a new one.
     */
    public void startSync() {
        onSyncHeader(getActivity());
        onStartFireBaseSyncMenu();
    }

    @UiThread
    public void onSyncHeader(MainScreen mainScreen) {
        final LinearLayoutCompat itemParent = mainScreen.getBinding().mainRightNavigation.secondaryMenuHeader.itemParent;
        final AppCompatImageView itemIcon = mainScreen.getBinding().mainRightNavigation.secondaryMenuHeader.itemIcon;
        final MaterialTextView itemName = mainScreen.getBinding().mainRightNavigation.secondaryMenuHeader.itemName;
        final MaterialTextView itemEmail = mainScreen.getBinding().mainRightNavigation.secondaryMenuHeader.itemEmail;
        final MaterialButton itemSignIn = mainScreen.getBinding().mainRightNavigation.secondaryMenuHeader.itemSignIn;
        // Overwrites any earlier click listener on each header sync, so repeated syncs do not
        // stack handlers.
        itemParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDrawerClose();
                // Navigation is deferred until onDrawerClosed, so the new screen opens only after
                // the drawer animation ends.
                getDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                    @Override
                    public void onDrawerClosed(View drawerView) {
                        // Login state is read when the drawer has closed, not when the header was
                        // tapped.
                        if (GlobalUser.getInstance().isLogged(false)) {
                            InfoUserScreen.openScreen(
                                    GlobalUser.getInstance().getAWSUser(),
                                    new AwsAnalyticsParams.Builder().withPage(AwsAnalyticsPage.USER_PROFILE).build());
                        } else {
                            getActivity().openSignInScreen(SignInScreen.SignInType.FAN);
                        }
                        // The listener removes itself, so later closes, such as by swipe, do not
                        // navigate again.
                        getDrawerLayout().removeDrawerListener(this);
                    }
                });
            }
        });

        // In business mode the header shows the business icon; otherwise it shows the personal
        // icon.
        AppImage.getInstance().user(GlobalOrganization.getInstance().isBusinessModeEnabled() ?
                        GlobalUser.getInstance().getBusinessIconUrl() :
                        GlobalUser.getInstance().getIconUrl(),
                itemIcon,
                AppImage.USER_DEFAULT_SIZE, false);
        itemName.setText(GlobalUser.getInstance().isLogged(false) ?
                GlobalUser.getInstance().getAWSUser().getUsername() : "");
        // When logged out, name and email are blanked and made INVISIBLE, which keeps their layout
        // space, while the sign-in button below becomes visible.
        itemName.setVisibility(GlobalUser.getInstance().isLogged(false) ? View.VISIBLE : View.INVISIBLE);
        itemEmail.setText(GlobalUser.getInstance().isLogged(false) ?
                GlobalUser.getInstance().getAWSUser().getEmail() : "");
        itemEmail.setVisibility(GlobalUser.getInstance().isLogged(false) ? View.VISIBLE : View.INVISIBLE);
        itemSignIn.setVisibility(GlobalUser.getInstance().isLogged(false) ? View.GONE : View.VISIBLE);
        itemSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the header click, which opens the fan sign-in screen whenever the
                // user is logged out.
                itemParent.callOnClick();
            }
        });
    }

    private void onStartFireBaseSyncMenu() {
        // Stops any earlier registration; on the first call the field is still null.
        FSMenusListener.getInstance().onStopListenerRegistration(getListener());
        this.listener = FSMenusListener.getInstance().getRealtimeListener(new FSCallback<FSMenusData>() {
            @Override
            public void onChanged(FSMenusData fsMenusData) {
                // A null snapshot or empty side list falls back to the previously stored list, so
                // the menu keeps its last contents instead of emptying.
                final List<OrganizationMenuItem> sideMenuItems = fsMenusData != null &&
                        fsMenusData.getMenus() != null &&
                        fsMenusData.getMenus().getSide() != null &&
                        !fsMenusData.getMenus().getSide().isEmpty() ?
                        fsMenusData.getMenus().getSide() : getSideMenuItems();
                setSideMenuItems(sideMenuItems);
                onMenuConfigSync(sideMenuItems, getCurrentMenu());
                LogUtils.i("Menu: SecondaryMenu:\n" + "FireStoreMenusData exist:" + (fsMenusData != null &&
                        fsMenusData.getMenus() != null &&
                        fsMenusData.getMenus().getSide() != null &&
                        !fsMenusData.getMenus().getSide().isEmpty()));
            }

            @Override
            public void onFailure(Throwable throwable) {
                // On failure the organization's configured side items are used, not the previously
                // stored list.
                final List<OrganizationMenuItem> sideMenuItems = GlobalOrganization.getInstance().getSideMenuItems();
                setSideMenuItems(sideMenuItems);
                onMenuConfigSync(sideMenuItems, getCurrentMenu());
                LogUtils.i("Menu: SecondaryMenu:\n" + "FireStoreMenusData exist:" + false + "\n" +
                        (throwable != null ? throwable.getMessage() : "Error."));
            }
        });
    }

    private void onMenuConfigSync(@NonNull final List<OrganizationMenuItem> menuItems, @Nullable final Menu currentMenu) {
        // Results must be applied on the main looper because they touch the RecyclerView.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Each call gets its own single-thread executor, so the results of overlapping calls are
        // posted in whatever order they finish.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            final MenuIndexAbleMap<Integer, MenuEntry> menuEntryMap = SecondaryMenuConfig.getInstance().getPreparedEntries(menuItems);
            final Menu newCurrentMenu = SecondaryMenuConfig.getInstance().getMenu(menuEntryMap);
            // currentMenu is the value captured when the call was made; the old and new menus are
            // compared to decide whether the entries changed.
            final boolean shouldUpdateMenuEntries = SecondaryMenuConfig.getInstance().shouldUpdateMenuEntries(currentMenu, newCurrentMenu);
            handler.post(() -> {
                // Stored before the adapter is touched, so getCurrentMenu inside the adapter
                // listener sees the new menu.
                setCurrentMenu(newCurrentMenu);
                if (shouldUpdateMenuEntries) {
                    // Changed entries go through addPopulateMenu; otherwise the existing adapter
                    // is only refreshed, keeping its selected item.
                    addPopulateMenu(getRecyclerView(), newCurrentMenu);
                } else if (getRecyclerView().getAdapter() instanceof SecondaryMenuAdapter) {
                    ((SecondaryMenuAdapter) getRecyclerView().getAdapter()).onUpdate(getCurrentMenu(), ((SecondaryMenuAdapter) getRecyclerView().getAdapter()).getSelectedItem());
                }
            });
        });
    }

    private void addPopulateMenu(@NonNull final RecyclerView recyclerView, @NonNull final Menu newCurrentMenu) {
        // Only the first build sets up the layout manager, a zero-spacing decoration and the
        // adapter; later builds just swap the menu into the existing adapter.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.addItemDecoration(new VerticalItemDecoration(ConvertUtils.dp2px(0), false));
            //------------------------- ADD MENU ADAPTER -------------------------//
            recyclerView.setAdapter(new SecondaryMenuAdapter(newCurrentMenu, null, new SecondaryMenuAdapter.OnMenuItemListener() {
                @Override
                public void onMenuItemSelected(MenuItem item) {
                    onDrawerClose();
                    getDrawerLayout().addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                        @Override
                        public void onDrawerClosed(View drawerView) {
                            // Compares the fragment now in the container with the one this item
                            // maps to, and replaces content only when isValidFragmentForUse
                            // accepts the pair.
                            final Fragment currentFragment = getFragmentManager().findFragmentById(getContainerID());
                            final Fragment newFragment = SecondaryMenuConfig.getInstance().getActionByMenuItemId(getActivity(), item.getItemId());
                            if (isValidFragmentForUse(currentFragment, newFragment)) {
                                onReplaceContent(SecondaryMenuConfig.getInstance().getActionByMenuItemId(getActivity(), item.getItemId()));
                                // Tagged MENU_RIGHT so other menus can follow; this class's own
                                // bus handler reacts only to MENU_BOTTOM events, so it ignores its
                                // own post.
                                AppBusProvider.getInstance().postObject(new MenuEntrySelected(item.getItemId(), MenuType.MENU_RIGHT));
                            }
                            // Removed after one use so that later drawer closes do not replay this
                            // item's navigation.
                            getDrawerLayout().removeDrawerListener(this);
                        }
                    });
                    ((SecondaryMenuAdapter) recyclerView.getAdapter()).onUpdate(getCurrentMenu(), item);
                }
            }));
        } else {
            ((SecondaryMenuAdapter) recyclerView.getAdapter()).onUpdate(newCurrentMenu,
                    ((SecondaryMenuAdapter) recyclerView.getAdapter()).getSelectedItem());
        }
    }

    private boolean isAvailableInMenu(final int menuId) {
        // Checks the configured entries map, not the built Menu, so an id can pass here while
        // findItem still returns null.
        return SecondaryMenuConfig.getInstance().getEntries().containsKey(menuId);
    }

    private MenuItem getMenuItem(final int item_id) {
        // Null before the first menu is built, or when the id has no item in the current menu.
        return getCurrentMenu() != null ? getCurrentMenu().findItem(item_id) : null;
    }

    public void onDrawerOpen() {
        // END is the right edge in left-to-right layouts and the left edge in right-to-left ones.
        getDrawerLayout().openDrawer(GravityCompat.END);
    }

    public void onDrawerClose() {
        getDrawerLayout().closeDrawer(GravityCompat.END);
    }

    public boolean isDrawerOpen() {
        return getDrawerLayout().isDrawerOpen(GravityCompat.END);
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Nullable
    private ListenerRegistration getListener() {
        return listener;
    }

    @Nullable
    public Menu getCurrentMenu() {
        return currentMenu;
    }

    /**
     * Private so that only onMenuConfigSync's main-thread post changes the menu.
     */
    private void setCurrentMenu(@Nullable final Menu currentMenu) {
        this.currentMenu = currentMenu;
    }

    public List<OrganizationMenuItem> getSideMenuItems() {
        return sideMenuItems;
    }

    public void setSideMenuItems(final List<OrganizationMenuItem> sideMenuItems) {
        this.sideMenuItems = sideMenuItems;
    }

    /**
     * Handlers use MAIN_ORDERED, so they run on the main thread in posting order, after the
     * posting code returns.
     */
    private class MenuBusListener extends AppBusListener {
        public MenuBusListener() {
            super();
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnOrganizationUpdate onOrganizationUpdate) {
            // Rebuilds from the last stored side items, because an organization update can change
            // how entries are prepared.
            onMenuConfigSync(getSideMenuItems(), getCurrentMenu());
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(OnUserUpdate onUserUpdate) {
            // Redraws the header when the user changes, for example after signing in or out.
            onSyncHeader(getActivity());
        }

        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        public void getMessage(MenuEntrySelected onMenuEntrySelect) {
            // The "more" entry is ignored, so opening it from another menu leaves this list's
            // highlight unchanged.
            if (onMenuEntrySelect.getItemId() == MenuOption.MENU_MORE.getMenuItemId()) {
                return;
            }
            if (onMenuEntrySelect.getFromMenu() == MenuType.MENU_BOTTOM) {
                if (getRecyclerView().getAdapter() instanceof SecondaryMenuAdapter) {
                    // When the bottom selection also exists in this menu it is highlighted here;
                    // otherwise the highlight is cleared by passing null.
                    if (isAvailableInMenu(onMenuEntrySelect.getItemId())) {
                        ((SecondaryMenuAdapter) getRecyclerView().getAdapter()).onUpdate(getCurrentMenu(),
                                getMenuItem(onMenuEntrySelect.getItemId()));
                    } else {
                        ((SecondaryMenuAdapter) getRecyclerView().getAdapter()).onUpdate(getCurrentMenu(), null);
                    }
                }
            }
        }
    }
}
