/*
 * On activation, asks the panel's owner to show the unhappy-residents notice of the nation that
 * the happiness panel last displayed.
 */
package com.elrefen.app.callback;

import com.elrefen.app.diplomacy.Card;
import com.elvovex.lib.ai.training.runner.Activatable;

class UnhappyResidentsNotifier implements Activatable {

    final HappinessPanel panel;

    UnhappyResidentsNotifier(HappinessPanel panel) {
        this.panel = panel;
    }

    //ACTIVATABLE
    @Override
    public void activate() {
        panel.owner.showNotification(panel.lastNation.getAlerts().getNotice(Card.UNHAPPY_RESIDENTS));
    }

}
