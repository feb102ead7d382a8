/*
 * Adapter that RankingListDisplay sets on each RankingWidget it creates, passing that widget's
 * Member change events on to the display's RankingEventListener.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

class RankingDisplayListener implements ChangeListener {

    final RankingListDisplay display;

    RankingDisplayListener(RankingListDisplay display) {
        this.display = display;
    }

    @Override
    public void onChanged(Member mail) {
        // pass on event
        display.listener.onEvent(mail);
    }

}
