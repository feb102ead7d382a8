/*
 * Applies a newly picked military food percentage to the selected province through the game
 * controller, then fires the callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.text.editor.field.SelectionListener;

class MilitaryFoodListener implements SelectionListener {
    final FoodStatsPanel panel;
    final MapView game;
    final FoodChangeCallback callback;
    MilitaryFoodListener(FoodStatsPanel panel, MapView game, FoodChangeCallback callback) {
        this.panel = panel;
        this.game = game;
        this.callback = callback;
    }
    @Override
    public void onSelectionChanged() {
        int selected = panel.militaryFoodList.getSelectedIndex();
        // Acts only when a row is picked, a province is selected and the pick differs from the
        // province's stored value, so re-selecting the current value writes nothing.
        if ((selected >= 0) && (game.getSelection() != null) && (selected != game.getSelection().getMilitaryFood().ordinal())) {
            ((GameController)game.getController()).setMilitaryFood(Percentage.getAll()[panel.militaryFoodList.getSelectedIndex()]);
            ((GameController)game.getController()).update();
            callback.changed();
        }
    }
}
