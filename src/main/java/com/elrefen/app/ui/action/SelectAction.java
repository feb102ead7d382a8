/*
 * Click handler for one EntryList row: it stops that row's StrategyLayout, pauses every other one,
 * then passes the row's position to the callback.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.ComputerPosition;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.view.layout.StrategyLayout;

class SelectAction extends ButtonAdapter2 {
    final EntryList outer;
    final int index;
    final SelectCallback callback;
    final ComputerPosition option;

    SelectAction(EntryList list, int position, SelectCallback selectCallback, ComputerPosition entry) {
        outer = list;
        index = position;
        callback = selectCallback;
        option = entry;
    }

    @Override
    public void onClick() {
        // Relies on outer.items keeping row order, so index names this action's own layout.
        for(int i=0; i<outer.items.size(); i++) {
            if (i == index) {
                ((StrategyLayout) outer.items.get(i)).stop();
            } else {
                ((StrategyLayout) outer.items.get(i)).pause();
            }
        }

        callback.onSelect(option);
    }
}
