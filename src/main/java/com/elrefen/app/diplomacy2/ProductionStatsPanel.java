/*
 * Shows a province's food balance, net proceeds and population estimates in one vertical column.
 * The constructor lays out labelled rows through the add helpers and keeps each value widget in a
 * field. It ends by calling update(null). update(province) recomputes the shared TaxIncome model
 * for that province and then writes every value from it and from AdviceStats. The labels change
 * only there, so update must be called again whenever the province or the game state changes.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TaxIncome;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.component.TownState;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.EmptyDuration;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ScaleMode;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Shows the production turn related information.
 */
public class ProductionStatsPanel extends WeightedLinearLayout {


    private MapView game;
    /**
     * Created once and reused; update() refreshes it in place before any getter is read.
     */
    private TaxIncome model;

    // food production
    private ColorLabel harvestValue;

    private ColorLabel militaryNeed;
    private ColorLabel militaryConsumption;

    private ColorLabel settlementNeed;
    private ColorLabel settlementConsumption;

    private ColorLabel decayValue;

    // net income
    private EmptyDuration netProceeds;

    // population statistics
    private ColorLabel happinessValue;
    private Duration happinessGrowth;

    private ColorLabel inhabitantsValue;
    private Duration inhabitantsGrowth;


    public ProductionStatsPanel(MapView game) {
        super(Orientation.VERTICAL, 32);

        this.game = game;
        this.model = TaxIncome.create((GameState)game.getGame(), null);

        // --- FARM ---

        harvestValue = addLabel(Messages.translate("FoodProductionHarvest[i18n]: Food Production/Harvest"));
        addSpacer();

        militaryNeed = new ColorLabel();
        // The need label sits between the caption and the value and is shown only when demand
        // exceeds what is consumed.
        militaryConsumption = addCountRow(Messages.translate("ConsumeMilitaryUnits[i18n]: Consume/Military Units"), militaryNeed);

        settlementNeed = new ColorLabel();
        settlementConsumption = addCountRow(Messages.translate("ConsumeSettlements[i18n]: Consume/Settlements"), settlementNeed);

        // The decay percent is formatted into the caption once here; update() changes only the
        // amount, not the percent.
        decayValue = addLabel(Messages.translateFormat("DecayXPER[i18n]: Decay ({0}%)", Integer.valueOf(((GameState)game.getGame()).getStorage().getDecayPercent())));
        addSpacer();

        netProceeds = addNetRow(Messages.translate("NetProceeds[i18n]: Net Proceeds"));
        addSpacer();

        // add expanding...
        addExpanding(Ui.createSpacer(0));

        // --- POPULATION STATISTICS
        append2(new ColorLabel(Messages.translate("PopulationStatistics[i18n]: Population Statistics"), -8355712, true));
        addSpacer();
        happinessValue = addLabel(Messages.translate("Happiness[i18n]: Happiness"));
        happinessGrowth = addEstimateRow(Messages.translate("HappinessGrowthEstimate[i18n]: Happiness Growth (Estimate)"), Percent.SIGNED_PERCENT_1);
        addSpacer();
        inhabitantsValue = addLabel(Messages.translate("Inhabitants[i18n]: Inhabitants"));
        inhabitantsGrowth = addEstimateRow(Messages.translate("InhabitantsGrowthEstimate[i18n]: Inhabitants Growth (Estimate)"), Percent.SIGNED_PERCENT_1);
        addSpacer();

        // Fills every value for the no-province case before any selection is made.
        update(null);
    }


    /**
     * A count row without a need label, so its value cell expands.
     */
    private ColorLabel addLabel(String text) {
        return addCountRow(text, null);
    }

    /**
     * Builds one row of a caption fixed at width 235, the optional need label, and a value label
     * that is returned for later updates. When a need label is present, it takes the expanding
     * slot and the value uses its minimum size.
     */
    private ColorLabel addCountRow(String text, ColorLabel need) {
        WeightedLinearLayout row = Ui.createSpacedRow(4);
        append2(row);
        row.append2(Ui.withWidth(new ColorLabel(text, -8355712), 235));
        if (need != null) {
            row.addExpanding(need);
        }
        ColorLabel value = new ColorLabel();
        row.addWeighted(Ui.wrap(value), (need == null) ? ScaleMode.EXP : ScaleMode.MIN);
        return value;
    }

    /**
     * Adds a caption that fills the row, followed by a Duration using the given percent format;
     * the Duration is returned so update() can set it.
     */
    private Duration addEstimateRow(String text, Percent percent) {
        WeightedLinearLayout row = Ui.createRow();
        append2(row);
        row.addExpanding(new ColorLabel(text, -8355712));
        Duration duration =  new Duration(percent);
        row.append2(duration);
        return duration;
    }

    /**
     * Same layout as an estimate row, but with an EmptyDuration and no format.
     */
    private EmptyDuration addNetRow(String text) {
        WeightedLinearLayout row = Ui.createRow();
        append2(row);
        row.addExpanding(new ColorLabel(text, -8355712));
        EmptyDuration empty = new EmptyDuration();
        row.append2(empty);
        return empty;
    }

    /**
     * Appends a horizontal ChoiceList as a separator between groups.
     */
    private void addSpacer() {
        append2(new ChoiceList(Orientation.HORIZONTAL));
    }


    public void update(Province province) {
        // The model is updated first, so every getter below reads figures for this province;
        // province may be null, as it is when called from the constructor.
        model.update((GameState)game.getGame(), province);

        // -- FARM ---
        harvestValue.setText("+" + model.getHarvest());

        if (model.getMilitaryDemand() > model.getMilitaryConsumption()) {
            // The shortfall is wrapped in a TINT markup span and parsed by StringDecorated, so
            // demand 120 against consumption 100 shows "need: 20" in the tint colour.
            militaryNeed.setText(StringDecorated.parse(Messages.translateFormat("needX[i18n]: need: {0}", "{TINT:" + ColorMath.toHexString(-40960) + "}" + (model.getMilitaryDemand() - model.getMilitaryConsumption()) + "{/TINT}")));
            militaryNeed.setVisibility(Visibility.VISIBLE);
        } else {
            militaryNeed.setVisibility(Visibility.INVISIBLE);
        }
        militaryConsumption.setText("-" + model.getMilitaryConsumption());

        if (model.getSettlementDemand() > model.getSettlementConsumption()) {
            settlementNeed.setText(StringDecorated.parse(Messages.translateFormat("needX[i18n]: need: {0}", "{TINT:" + ColorMath.toHexString(-40960) + "}" + (model.getSettlementDemand() - model.getSettlementConsumption()) + "{/TINT}")));
            settlementNeed.setVisibility(Visibility.VISIBLE);
        } else {
            settlementNeed.setVisibility(Visibility.INVISIBLE);
        }
        settlementConsumption.setText("-" + model.getSettlementConsumption());

        decayValue.setText("-" + model.getDecay());

        // --- NET ---
        int net = model.getNetProceeds();
        netProceeds.setValue(net);

        // --- POPULATION STATISTICS ---

        int happiness = AdviceStats.getHappiness((GameState)game.getGame(), province);
        happinessValue.setText(Percent.PERCENT_0.format((long)happiness));
        // happiness growth
        int happinessGrowth1 = AdviceStats.getHappinessGrowth((GameState)game.getGame(), province, true);
        // Integer division by 100 truncates toward zero, so 250 becomes 2 and -250 becomes -2
        // before the Duration formats it.
        happinessGrowth.setValue(happinessGrowth1 / 100);

        // inhabitants value
        int inhabitants = (province != null) ? province.getInhabitants((GameState)game.getGame()) : 0;
        inhabitantsValue.setText(TownState.format(inhabitants));

        // inhabitants growth
        int inhabitantsGrowth1 =  AdviceStats.getInhabitantsGrowth((GameState)game.getGame(), province, true);
        // Same truncating division as for happiness growth.
        inhabitantsGrowth.setValue(inhabitantsGrowth1 / 100);
    }

}
