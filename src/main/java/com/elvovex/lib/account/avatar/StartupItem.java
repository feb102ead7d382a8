package com.elvovex.lib.account.avatar;

import java.util.concurrent.TimeUnit;

import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.account.access.Member;

/**
 * Presenter that offers the tray service at startup before it continues with the handler.
 */
public class StartupItem extends Presenter {

    ServerCallback handler;

    public StartupItem(Member account, GameBoard accountData) {
        this((StartupItemBase) DelegatingView.RESOLVER.provide(StartupItemBase.FACTORY), account, accountData);
    }

    /**
     * The handler is set before update, so the view is wired back to this presenter first.
     */
    public StartupItem(StartupItemBase view, Member account, GameBoard accountData) {
        // initialize
        super(view);

        // set listener
        view.setHandler(new StartupItemCallback(this));

        // configure
        view.update(account, accountData);
    }

    /**
     * Show this view and action on the notification event if it must be shown.
     * @param listener Notification handler.
     * @param account The member account.
     * @param config The game board.
     * @param topic The topic whose time control is checked.
     */
    static public void showIfNeeded(ServerCallback listener, Member account, GameBoard config, Topic topic) {
        // Shown only when the service is available but not already running.
        if (isSupported() && !isEnabledAtStartup()) {
            if (config.isHidden()) {
                // Only games whose turns last 8 hours or more: 8 × 3,600,000 = 28,800,000 ms.
                if (topic.getMeta().getTimeControl().getSpan() >= TimeUnit.HOURS.toMillis(8)) {
                    // show item and configure
                    StartupItem item = new StartupItem(account, config);
                    item.setHandler(listener);
                    item.show();
                    // Returns here, so the handler waits for the view instead of being accepted at
                    // once.
                    return;
                }
            }
        }

        // fallback; it should not be shown, run immediately
        listener.onFinished();
    }

    /** Same as showIfNeeded. */
    static public void prepare(ServerCallback listener, Member account, GameBoard config, Topic topic) {
        showIfNeeded(listener, account, config, topic);
    }

    /**
     * Returns the underlying view for this object.
     * @return The underlying view.
     */
    public StartupItemBase getView() {
        // The cast holds because both constructors pass a StartupItemBase.
        return (StartupItemBase) super.getRegistry();
    }

    @Override
    public Painter getRegistry() {
        return this.getView();
    }

    /**
     * May stay null until it is set; showIfNeeded sets it before show.
     */
    public void setHandler(ServerCallback handler) {
        this.handler = handler;
    }

    static public boolean isSupported() {
        // first check if it is supportable
        return ToggleItem.isEnabled();
    }

    static public boolean isEnabledAtStartup() {
        // Checks that the network service is running now, not a stored startup setting.
        return ToggleItem.isSupported();
    }

}
