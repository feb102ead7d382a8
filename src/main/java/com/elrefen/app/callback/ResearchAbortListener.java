package com.elrefen.app.callback;

import com.elrefen.app.ui.action.AbortListener;

/**
 * Redraws the map after the research dialog of a nation aborted or closed.
 */
class ResearchAbortListener implements AbortListener {

    final GameTurnController owner;

    ResearchAbortListener(GameTurnController controller) {
        this.owner = controller;
    }

    @Override
    public void onAbort() {
        owner.refreshView();
    }

}
