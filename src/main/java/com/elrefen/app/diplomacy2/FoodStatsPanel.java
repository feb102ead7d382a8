/*
 * Lets the player pick food percentages for the selected province and shows what each choice
 * means. The constructor builds one selector list per setting, each wrapped in a button row. The
 * military list is built only when the game options enable military food. refresh() then copies
 * the province's current settings into the lists and row texts. Changes flow the other way through
 * the two listeners, which write to the controller and then fire the shared FoodChangeCallback.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.game.rules.Percentage;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.PlaceholderPanel;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows the food related information...
 */
public class FoodStatsPanel extends WeightedLinearLayout {

    private MapView game;


    /**
     * Package-private so MilitaryFoodListener can read its selected index; it stays null when
     * military food is disabled, which refresh() tests for.
     */
    PlaceholderPanel militaryFoodList;
    private SkinnedButton militaryFoodRow;

    PlaceholderPanel populationFoodList;
    private SkinnedButton populationFoodRow;



    public FoodStatsPanel(MapView game, FoodChangeCallback callback) {
        super(Orientation.VERTICAL, 16);

        this.game = game;

        // --- FOR MILITARY UNITS

        if (((GameState) game.getGame()).getOptions().isMilitaryFoodEnabled()) {
            militaryFoodList = new PlaceholderPanel();
            // Items go in the order of Percentage.getAll(), so a list index is treated as that
            // value's ordinal both here and in the listeners.
            for (int i=0; i<Percentage.getAll().length; i++) {
                militaryFoodList.addItem(Percentage.getAll()[i].getText());
            }
            militaryFoodList.addListener(new MilitaryFoodListener(this, game, callback));
            militaryFoodRow = new SkinnedButton(militaryFoodList);

            // add now
            append2(Ui.createSpacer(0, 5));
            append2(militaryFoodRow);
        }

        // --- FOR POPULATION

        populationFoodList = new PlaceholderPanel();
        for (int i=0; i<Percentage.getAll().length; i++) {
            populationFoodList.addItem(Percentage.getAll()[i].getText());
        }
        populationFoodList.addListener(new PopulationFoodListener(this, game, callback));
        populationFoodRow = new SkinnedButton(populationFoodList);

        // add now
        append2(Ui.createSpacer(0, 5));
        append2(populationFoodRow);

        // Fills the selections and labels right away; it does nothing while no province is
        // selected.
        refresh();
    }

    /**
     * Recreates the current state.
     */
    public void refresh() {
        // get model
        Province province = game.getSelection();
        if (province != null) {
            GameState gameState = (GameState)game.getGame();

            // for military units
            if (militaryFoodList != null) {
                militaryFoodList.select(province.getMilitaryFood().ordinal());
                // Each full 50 points away from 100 percent adds one step, and integer division
                // truncates, so 150 gives base + step, 50 gives base - step, and 125 or 75 give
                // just the base.
                int attrition = gameState.getRuleset().getFoodRules().getAttritionBase()
                        + ((province.getMilitaryFood().getPercent() - 100) / 50) * gameState.getRuleset().getFoodRules().getAttritionStep();
                // The attrition suffix is appended only when the result is non-zero.
                militaryFoodRow.setText(
                        Messages.translate("FoodForMilitaryUnits[i18n]: Food for Military Units") +
                                ((attrition != 0) ? (" (" + Messages.translateFormat("AttritionX[i18n]: Attrition: {0}", Percent.SIGNED_PERCENT_0.format(attrition)) + ")") : "")
                );
            }

            // for population
            populationFoodList.select(province.getPopulationFood().ordinal());
            // Growth uses the same stepping as attrition, with the ruleset's growth base and step;
            // a zero result leaves the row with its plain title.
            int growth = gameState.getRuleset().getFoodRules().getGrowthBase()
                    + ((province.getPopulationFood().getPercent() - 100) / 50) * gameState.getRuleset().getFoodRules().getGrowthStep();
            populationFoodRow.setText(
                    Messages.translate("FoodForPopulation[i18n]: Food for Population") +
                            ((growth != 0) ? (" (" + Messages.translateFormat("AnnualGrowthX[i18n]: Annual Growth: {0}", Percent.SIGNED_PERCENT_0.format(growth) ) + ")") : "")
            );
        }
    }

    public void reset() {
    }


}
