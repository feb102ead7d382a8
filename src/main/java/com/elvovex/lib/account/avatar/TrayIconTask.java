/*
 * State listener that holds everything needed to show a tray icon later; TrayIcon.showOrRun
 * schedules it through the controller when a premium offer exists.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.cash.service.CashService;

final class TrayIconTask extends DefaultStateListener {

    final GameCoinCatalog config;
    final TrayIconAction listener;
    final PackCache connection;
    final BundleRepository handler;
    final CashService window;
    final AccountController scheduler;
    final String label;

    TrayIconTask(GameCoinCatalog config, TrayIconAction listener, PackCache connection, BundleRepository handler, CashService window, AccountController scheduler, String label) {
        this.config = config;
        this.listener = listener;
        this.connection = connection;
        this.handler = handler;
        this.window = window;
        this.scheduler = scheduler;
        this.label = label;
    }

    @Override
    public void enter() {
        // The offer is checked again when the state is entered, not only when it is scheduled; if
        // it is gone, the listener runs at once instead.
        if (config.getPremiumOffer() == null) {
            // fallback; run immediately
            listener.run();
        } else {
            // bind tray item listener
            TrayIcon item = new TrayIcon(connection, handler, window, config, scheduler, label);
            // Setting the listener before show means a run from the view, passed on by
            // TrayIconListener, already reaches it.
            item.setListener(listener);
            item.show();
        }
    }

}
