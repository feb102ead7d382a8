/*
 * Reacts to a choice in the build list by showing it in the dialog. It enables the Build button
 * only when the choice's transport allows the current province and the unit on the target tile has
 * a high enough level.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.tutorial.Tutorials;

class SelectionListener implements SelectCallback {

    final BuildScreen screen;
    final MapView session;

    SelectionListener(BuildScreen screen, MapView session) {
        this.screen = screen;
        this.session = session;
    }

    @Override
    public void onSelect(ComputerPosition selection) {
        Tutorials.registerWith(ActionIcon.SELECT_TARGET, selection.getTarget());
        screen.showSelection(selection);

        boolean allowed = selection.getTransport().allows(session.getCurrentProvince());
        int requiredLevel = selection.getTransport().getRequiredLevel();
        Unit unit = screen.getTile().resolveUnit(session.getGameState());
        // With no unit, the level counts as 0, so only options requiring level 0 can be enabled. A
        // required level of 2 with a level-1 unit disables the button.
        int unitLevel = unit != null ? unit.getUpgrade().getLevelNumber() : 0;
        if (allowed && (unitLevel >= requiredLevel)) {
            screen.buildButton.setState(ButtonState.ENABLED);
        } else {
            screen.buildButton.setState(ButtonState.DISABLED);
        }
    }
}
