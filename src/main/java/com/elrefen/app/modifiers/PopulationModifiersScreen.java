/*
 * Builds a fixed-size icon-button screen showing province population limits and yearly growth
 * figures. The constructor picks the first wonder that has an upgrade and takes its figures from
 * that upgrade: the maximum from its largeness through CivComponent.residentLimit, and each growth
 * figure from capacityFor at a sample population. Rows are appended to a spaced column, which is
 * wrapped in a VerticalPanel and added as a Variables section. createRow formats plain numbers
 * with TownState.formatNumber and shows growth values in a Duration widget. With no qualifying
 * wonder the screen keeps only its title and gets no section.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.component.CivComponent;
import com.elrefen.app.component.TownState;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.game.rules.Size;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class PopulationModifiersScreen extends IconButton {

    public PopulationModifiersScreen(MapView mapView) {
        // create the button
        super(null, 450, 420, Messages.translate("PopulationModifiersProvince[i18n]: Population Modifiers (Province)"));

        // get some info
        GameState gameState = (GameState) mapView.getGame();
        // Only the first wonder with an upgrade is used; if none has one, region stays null and
        // no rows are shown.
        ComputerPosition region = null;
        for (int i=0; i<gameState.getWonderCount(); i++) {
            ComputerPosition candidate = gameState.getWonderAt(i);
            if (candidate.hasUpgrade()) {
                region = candidate;
                break;
            }
        }
        // Returning here after super has run leaves the button fully constructed but with no
        // section added.
        if (region == null) {
            return;
        }

        // create view
        WeightedLinearLayout panelView = Ui.createSpacedColumn(32);
        // The minimum is the literal 500, not read from the game; the first growth row samples the
        // same 500.
        panelView.append2(this.createRow("PopulationMinimum[i18n]: Population Minimum", 500, false));
        panelView.append2(this.createRow("PopulationMaximum[i18n]: Population Maximum", CivComponent.residentLimit(region.getUpgrade().getLargeness()), false));
        panelView.append2(new ChoiceList(Orientation.HORIZONTAL));
        // Each growth row shows a sample population in its label and the upgrade's
        // capacityFor(gameState, sample) in a Duration; the label and the argument must use the
        // same number, or the row shows a value under the wrong population.
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(500)), region.getUpgrade().capacityFor(gameState, 500), true));
        // The sample is one past a size's resident limit; e.g. if residentLimit(Size.BASE) were
        // 1000, this row would sample 1001, the first population above that limit.
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.BASE) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.BASE) + 1), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_1) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_1) + 1), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_2) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_2) + 1), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_3) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_3) + 1), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_4) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_4) + 1), true));
        // This row and the next use the fixed samples 150000 and 200000 instead of a size limit,
        // placed between the SIZE_4 and SIZE_5 rows.
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(150000)), region.getUpgrade().capacityFor(gameState, 150000), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(200000)), region.getUpgrade().capacityFor(gameState, 200000), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_5) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_5) + 1), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_6) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_6) + 1), true));
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_7) + 1)), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_7) + 1), true));
        // Unlike the rows above, the SIZE_8 sample is the resident limit itself, without the + 1.
        panelView.append2(this.createRow(Messages.translateFormat("PopulationGrowthForXyearly[i18n]: Population Growth for {0} (yearly)", TownState.formatNumber(CivComponent.residentLimit(Size.SIZE_8))), region.getUpgrade().capacityFor(gameState, CivComponent.residentLimit(Size.SIZE_8)), true));

        // add the panel to the main view
        this.addSection(new SkinnedButton(Messages.translate("Variables[i18n]: Variables"), new VerticalPanel(panelView)));
    }

    /**
     * Same shape as the happiness screen's row builder, except that non-duration values go through
     * TownState.formatNumber instead of getting a percent sign.
     */
    private Element createRow(String name, int value, boolean duration) {
        Element view;
        if (duration) {
            Duration amountView = new Duration();
            amountView.setDuration(value);
            view = amountView;
        } else {
            view = new ColorLabel(TownState.formatNumber(value));
        }
        return Ui.createRow("-.", new ColorLabel(Messages.translate(name), 0xFF808080), view);
    }

}
