/*
 * Answers the end-of-turn confirmation choice: index 0 closes the session's dialogs, shows the
 * next step and registers the turn-ended tutorial event, while index 1 or any other index changes
 * nothing.
 */
package com.elrefen.app.callback;

import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.ui.select.SelectionListener;
import com.elvovex.lib.tutorial.Tutorials;

class ConfirmCallback implements SelectionListener {

    final GameTurnController outer;

    ConfirmCallback(GameTurnController turn) {
        this.outer = turn;
    }

    @Override
    public void select(int index) {
        switch (index) {
            case 0:
                // user confirmed
                outer.getSession().closeDialogs();
                outer.showNext();
                Tutorials.register(ActionIcon.TURN_ENDED);
                break;
            case 1:
                break;
        }
    }

    @Override
    public void update() {
    }

}
