/*
 * Population counterpart of the military listener: it writes the picked food percentage for the
 * selected province to the controller, then notifies the callback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.a.b.c.alteration.GameController;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.text.editor.field.SelectionListener;

class PopulationFoodListener implements SelectionListener {
    final FoodStatsPanel panel;
    final MapView game;
    final FoodChangeCallback callback;

    PopulationFoodListener(FoodStatsPanel panel, MapView game, FoodChangeCallback callback) {
        this.panel = panel;
        this.game = game;
        this.callback = callback;
    }
    @Override
    public void onSelectionChanged() {
        int selected = panel.populationFoodList.getSelectedIndex();
        // Skips the case of no pick (index below 0), of no selected province, or of a pick equal
        // to the current setting; the controller's update() runs before changed() is fired.
        if ((selected >= 0) && (game.getSelection() != null) && (selected != game.getSelection().getPopulationFood().ordinal())) {
            ((GameController)game.getController()).setPopulationFood(Percentage.getAll()[panel.populationFoodList.getSelectedIndex()]);
            ((GameController)game.getController()).update();
            callback.changed();
        }
    }
}
