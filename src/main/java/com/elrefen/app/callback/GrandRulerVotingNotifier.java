/*
 * On activation, asks the panel's owner to show the grand ruler voting notice of the nation that
 * the happiness panel last displayed.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Card;
import com.elvovex.lib.ai.training.runner.Activatable;

class GrandRulerVotingNotifier implements Activatable {

    final HappinessPanel panel;

    GrandRulerVotingNotifier(HappinessPanel panel) {
        this.panel = panel;
    }

    //ACTIVATABLE
    @Override
    public void activate() {
        panel.owner.showNotification(panel.lastNation.getAlerts().getNotice(Card.GRAND_RULER_VOTING));
    }

}
