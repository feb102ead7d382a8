/*
 * Shows four rows for a settlement: pillage, population, happiness and possession. Each row pairs
 * a gray label with a value and, when not compact, a caption. The constructor builds the rows
 * once. setSettlement stores a settlement and calls refreshLabels only when the reference changes.
 * refreshLabels fills the values from the settlement and shows the pillage row only while the
 * settlement is paused. With a null settlement, refreshLabels changes nothing, so the labels keep
 * whatever text they had.
 */
package com.elrefen.app.management;

import com.elrefen.app.component.TownState;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.format.quantity.Percent;

/**
 * Shows settlement specific info such as pillage, population, happiness and possession.
 */
public class SettlementInfoPanel extends WeightedLinearLayout {

	/**
	 * Settlement whose values are displayed; it stays null until setSettlement passes one.
	 */
	private TownState settlement;
	
	// these are for pause/turns settlement info
	private WeightedLinearLayout panel;
	/**
	 * Value label in the pause row held by panel, which is the only row whose visibility changes.
	 */
	private ColorLabel pillage;
	private TextLine population;
	private TextLine happiness;
	private TextLine possession;
	
	public SettlementInfoPanel(MapView state, boolean compact) {
		super(Orientation.VERTICAL);
		
		this.panel = Ui.createRow();
		// pause status
		append2(panel);
		this.panel.append2(new ColorLabel(Messages.translate("PillageEffect[i18n]: Pillage Effect") + ": ", 0xFF808080, compact));
		this.panel.addExpanding(Ui.createSpacer(0));
		this.pillage = new ColorLabel(compact);
		this.panel.append2(this.pillage);
		if (!compact) {
			this.panel.append2(new CaptionLabel(Messages.translate("PillageActiveTooltipETC[i18n]: The duration for which no output is produced due to pillaging.")));
		}
		
		// population
		WeightedLinearLayout populationPanel = Ui.createRow();
		append2(populationPanel);
		populationPanel.append2(new ColorLabel(Messages.translate("Population[i18n]: Population") + ": ", 0xFF808080, compact));
		populationPanel.addExpanding(Ui.createSpacer(0));
		// The field is typed as TextLine but holds a ColorLabel, so only setText is used on it.
		this.population = new ColorLabel(compact);
		populationPanel.append2(this.population);
		if (!compact) {
			populationPanel.append2(new CaptionLabel(Messages.translate("ResidentsTooltipETC[i18n]: The population residing at the given location.")));
		}
		
		// happiness
		WeightedLinearLayout happinessPanel = Ui.createRow();
		append2(happinessPanel);
		happinessPanel.append2(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ", 0xFF808080, compact));
		happinessPanel.addExpanding(Ui.createSpacer(0));
		this.happiness = new ColorLabel(compact);
		happinessPanel.append2(this.happiness);
		if (!compact) {
			happinessPanel.append2(new CaptionLabel(Messages.translate("HappinessTooltipETC[i18n]: The population happiness at the given location.")));
		}
		
		// possession
		WeightedLinearLayout possessionPanel = Ui.createRow();
		append2(possessionPanel);
		possessionPanel.append2(new ColorLabel(Messages.translate("Possession[i18n]: Possession") + ": ", 0xFF808080, compact));
		possessionPanel.addExpanding(Ui.createSpacer(0));
		this.possession = new ColorLabel(compact);
		possessionPanel.append2(this.possession);
		if (!compact) {
			possessionPanel.append2(new CaptionLabel(Messages.translate("PossessionTooltipETC[i18n]: The number of turns the settlement belongs to the same owner.")));
		}
		
		// default pillage
		setSettlement((TownState)null);
	}
	
	private void refreshLabels() {
		if (this.settlement != null) {
			// A paused settlement shows its remaining pause turns; otherwise the whole row
			// collapses with INVISIBLE_GONE.
			if (this.settlement.isPaused()) {
				pillage.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", this.settlement.getPauseTurns()));
				this.panel.setVisibility(Visibility.VISIBLE);
			} else {
				this.panel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// population	
			this.population.setText(TownState.create(this.settlement.getBaseValue()));
			
			//  happiness
			this.happiness.setText(Percent.PERCENT_0.format((long) this.settlement.getPercent()));
			
			// possession
			this.possession.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", this.settlement.getCityLevel()));
			
		}
	}
	
	/**
	 * Compares by reference, so passing the same settlement again does not refresh its values even
	 * if they changed.
	 */
	public void setSettlement(TownState settlement) {
		if (settlement != this.settlement) {
			this.settlement = settlement;
			refreshLabels();
		}
	}
	
}
