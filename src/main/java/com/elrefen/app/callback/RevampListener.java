/*
 * Turns a chosen power into game actions. It applies the power through the session controller and
 * refreshes the controller before queueing and running a REVAMP action for the unit. Only then
 * does it refresh the view, so the view shows the power's result. A cancel only refreshes the
 * view.
 */
package com.elrefen.app.callback;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.formation.ActionType;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.component.WeatherType;
import com.elrefen.app.ui.action.UsePowersListener;

class RevampListener implements UsePowersListener {

    final GameTurnController owner;

    RevampListener(GameTurnController controller){
        this.owner = controller;
    }

    @Override
    public void onPowerChosen(Unit nation, WeatherType power) {
        // SEND ACTION TO CONTROLLER
        owner.getSession().getController().applyPower(nation, power);
        owner.getSession().getController().refresh();
        owner.getSession().getActionQueue().queueAction(nation, ActionType.REVAMP).execute();
        owner.refreshView();
    }

    @Override
    public void onCancel() {
        owner.refreshView();
    }


}
