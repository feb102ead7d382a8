/*
 * Opens the dispatch view through the panel's owner when its indicator on the happiness panel is
 * activated.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.ai.training.runner.Activatable;

class DispatchNotifier implements Activatable {

    final HappinessPanel panel;

    DispatchNotifier(HappinessPanel panel) {
        this.panel = panel;
    }

    //ACTIVATABLE
    @Override
    public void activate() {
        panel.owner.showDispatches();
    }

}
