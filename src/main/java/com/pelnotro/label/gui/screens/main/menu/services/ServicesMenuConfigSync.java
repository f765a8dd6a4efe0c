/*
 * Wraps menu building in an RxJava Observable, which is handed to BaseObs together with the
 * callback. On subscription it prepares entries on the shared ServicesMenuConfig singleton, which
 * replaces the entries later used for tap lookups, and emits the resulting Menu once.
 */
package com.pelnotro.label.gui.screens.main.menu.services;

import android.view.Menu;

import com.telranor.sdk.model.OrganizationMenuItem;
import com.pelnotro.label.gui.screens.main.menu.model.MenuEntry;
import com.pelnotro.label.gui.screens.main.menu.util.MenuIndexAbleMap;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

public class ServicesMenuConfigSync extends BaseObs<Menu> {
    public ServicesMenuConfigSync(final List<OrganizationMenuItem> data, final int defaultIconTint, BaseObsCallback<Menu> callback) {
        super(new BaseObsParams.Builder<>(
                Observable.create(new ObservableOnSubscribe<Menu>() {
                    @Override
                    public void subscribe(ObservableEmitter<Menu> emitter) throws Throwable {
                        // This call must come first: it supplies the map for getMenu and also
                        // updates the singleton's stored entries.
                        MenuIndexAbleMap<Integer, MenuEntry> menuEntries = ServicesMenuConfig.getInstance().getPreparedEntries(data);
                        emitter.onNext(ServicesMenuConfig.getInstance().getMenu(menuEntries, defaultIconTint));
                    }
                }
        )).build(), callback);
    }
}
