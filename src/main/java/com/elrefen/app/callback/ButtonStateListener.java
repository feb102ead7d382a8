/*
 * Keeps the editor menu's buttons in step with the part list selection, then tells the menu's
 * listener. On each event the menu is asked first whether nothing is selected, then whether the
 * random entry is; anything else counts as a scenario. Each branch updates mapData first, then
 * sets the same seven buttons, then calls one listener method.
 */
package com.elrefen.app.callback;

import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.editor.field.ValueListener;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class ButtonStateListener implements ValueListener {

    /**
     * Menu whose mapData, buttons and listener this callback drives; it is final and read again on
     * every event.
     */
    final EditorMenu screen;

    ButtonStateListener(EditorMenu screen) {
       this.screen = screen;
    }

    /**
     * Acts only when selecting is true; the index argument is ignored, so the menu's own selection
     * state picks the branch.
     */
    @Override
    public void changed(int index, boolean selecting) {
        if (selecting) {
            if (screen.isNothingSelected()) {
                // nothing selected!
                screen.mapData.clearSelection();

                // change buttons
                screen.playTestButton.setState(ButtonState.DISABLED);
                screen.aiRunnerButton.setState(ButtonState.DISABLED);
                screen.nwButton.setState(ButtonState.ENABLED);
                screen.cpButton.setState(ButtonState.DISABLED);
                screen.upButton.setState(ButtonState.DISABLED);
                screen.downButton.setState(ButtonState.DISABLED);
                // Disabled delete shows plain DEL; both enabled branches show the tinted DEL
                // instead.
                screen.deleteButton.setLabel("DEL");
                screen.deleteButton.setState(ButtonState.DISABLED);

                screen.listener.noneSelected();

            } else if (screen.isRandomSelected()) {
                // random selected!
                screen.mapData.clearSelection();

                // change buttons
                screen.playTestButton.setState(ButtonState.ENABLED);
                screen.aiRunnerButton.setState(ButtonState.DISABLED);
                screen.nwButton.setState(ButtonState.DISABLED);
                screen.cpButton.setState(ButtonState.DISABLED);
                screen.upButton.setState(ButtonState.DISABLED);
                screen.downButton.setState(ButtonState.DISABLED);
                screen.deleteButton.setLabel(StringDecorated.tint("DEL", 0xFFFFFF00));
                screen.deleteButton.setState(ButtonState.ENABLED);

                screen.listener.randomSelected();

            } else {
                // scenario selected!
                screen.mapData.selectScenario(screen.scenarioIndex());

                // enable buttons
                screen.playTestButton.setState(ButtonState.ENABLED);
                screen.aiRunnerButton.setState(ButtonState.ENABLED);

                // Both values are the raw list values minus one. Example: 5 items with index 2
                // selected gives row 1 and column 4, so up is on (row >= 1) and down is on (1 <
                // 3); selecting index 4 gives row 3 and turns down off (3 < 3 fails).
                int row = screen.partList.getSelectedIndex() - 1;
                int column = screen.partList.getItemCount() - 1;

                screen.nwButton.setState(ButtonState.ENABLED);
                screen.cpButton.setState(ButtonState.ENABLED);
                screen.upButton.setState((column >= 2 && row >= 1) ? ButtonState.ENABLED : ButtonState.DISABLED);
                screen.downButton.setState((column >= 2 && row < column - 1) ? ButtonState.ENABLED : ButtonState.DISABLED);
                screen.deleteButton.setLabel(StringDecorated.tint("DEL", 0xFFFFFF00));
                screen.deleteButton.setState(ButtonState.ENABLED);

                screen.listener.scenarioSelected(screen.scenarioIndex());
            }
        }
    }
}
