/*
 * Forwards item selections to the SelectionListener its LiveEloUpdater holds when the event
 * arrives; with none set, the selection is dropped.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class LiveEloUpdaterListener implements ItemSelectListener {
    final LiveEloUpdater updater;

    LiveEloUpdaterListener(final LiveEloUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onSelected(Member user) {
        if (updater.listener!=null) updater.listener.onSelected(user);
    }
}
