/*
 * Builds and refreshes the dialog that confirms enacting a building for a selected unit and shows
 * its costs and effects. The constructor lays out a description, a currency cost row, one row per
 * resource, happiness and population-growth rows, and enact and cancel buttons wired to the two
 * listener classes. setSelection stores the unit and building and calls the private updateDisplay,
 * which shows only relevant rows, colours costs the province cannot cover and disables the enact
 * button on any shortfall. EnactConfirmListener reads building back on click.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class EnactPanel extends ActionPanel {

	// state
	private Unit production;
	/**
	 * Package-private so EnactConfirmListener can read it; it must be non-null whenever production
	 * is, since updateDisplay uses it under that check alone.
	 */
	Building building;

	// components
	private TextLine descriptionLabel;
	private SkinnedButton effectPanel;
	private WeightedLinearLayout costRow; 
	private FundsPanel costBar;
	/**
	 * Index n matches getCharacterAt(n); sized once here, so the character count must not change
	 * later.
	 */
	private WeightedLinearLayout[] neededRows; 
	private FundsPanel[] neededBars; 
	
	/**
	 * Shown only when the building has workers, with the value capped against the unit's upgrade
	 * happiness.
	 */
	private WeightedLinearLayout happinessRow; 
	private Duration happinessBar;
	/**
	 * Shown only when the building has a bonus, which is displayed uncapped.
	 */
	private WeightedLinearLayout populationRow; 
	private Duration populationBar;

	private HighlightButton enactButton;
	
	public EnactPanel(MapView view, final EnactCallback callback) {
		super(view, callback, Messages.translate("Enact[i18n]: Enact"));

		// container
		WeightedLinearLayout contentLayout = Ui.createWeightedLayout();
		setContent(contentLayout);

		// info
		WeightedLinearLayout frameLayout = Ui.createWeightedLayout();
		contentLayout.addExpanding(new Frame(frameLayout));

		// desc
		descriptionLabel = new ColorLabel();
		frameLayout.addExpanding(descriptionLabel);

		// effect
		WeightedLinearLayout effectLayout = Ui.createWeightedLayout();
		effectPanel = new SkinnedButton(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), effectLayout);
		frameLayout.append2(effectPanel);
	
		Settlement currency = view.getState().getDefaultUnit();
		
		// cost
		costRow = Ui.createRow();
		effectLayout.append2(costRow);
		costRow.append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", currency.toString()) + ": ", 0xFF808080));
		costRow.addExpanding(Ui.createExpander());
		// Built with null where the resource bars below each receive their Settlement.
		costBar = new FundsPanel(view, null);
		costRow.append2(costBar);
		costRow.append2(new CaptionLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));
		
		// goods needed
		neededRows = new WeightedLinearLayout[view.getState().getCharacterCount()];
		neededBars = new FundsPanel[view.getState().getCharacterCount()];
		for (int n = 0; n < view.getState().getCharacterCount(); n++) {
			Settlement item = view.getState().getCharacterAt(n);
			neededRows[n] = Ui.createRow();
			effectLayout.append2(neededRows[n]);
			neededRows[n].append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", item.toString()) + ": ", 0xFF808080));
			neededRows[n].addExpanding(Ui.createExpander());
			neededBars[n] = new FundsPanel(view, item);
			neededRows[n].append2(neededBars[n]);
			neededRows[n].append2(new CaptionLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", item.toString())));
		}
		
		// happy
		happinessRow = Ui.createRow();
		effectLayout.append2(happinessRow);
		happinessRow.append2(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ", 0xFF808080));
		happinessRow.addExpanding(Ui.createExpander());
		happinessBar = new Duration();
		happinessRow.append2(happinessBar);
		happinessRow.append2(new CaptionLabel(Messages.translate("TooltipOutputHappinessETC[i18n]: Happiness increase.")));
		
		// population growth
		populationRow = Ui.createRow();
		effectLayout.append2(populationRow);
		populationRow.append2(new ColorLabel(Messages.translate("PopulationGrowth[i18n]: Population Growth") + ": ", 0xFF808080));
		populationRow.addExpanding(Ui.createExpander());
		populationBar = new Duration();
		populationRow.append2(populationBar);
		populationRow.append2(new CaptionLabel(Messages.translate("TooltipOutputResidentsETC[i18n]: Population growth factor.")));
		
		// buttons
		WeightedLinearLayout buttonLayout = Ui.createRow();
		contentLayout.append2(Ui.createPanel(buttonLayout));
		enactButton = new HighlightButton(Messages.translate("Enact[i18n]: Enact"), true);
		enactButton.setListener(new EnactConfirmListener(this, callback));
		buttonLayout.append2(Ui.createSized(enactButton, 120));
		HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new EnactCancelListener(this, callback));
		buttonLayout.append2(Ui.createSized(cancelButton, 120));

		// Both fields start null, so this call does not trigger updateDisplay.
		setSelection(null, null);
	}
	
	@Override
	public void hide() {
		super.hide();
		// Clears both references; the refresh runs only if something was selected.
		setSelection(null, null);
	}

	/**
	 * Reached only through setSelection, so changed province stock shows up only when the
	 * selection changes.
	 */
	private void updateDisplay() {
		if (this.production != null) {
			// label
			descriptionLabel.setText(Messages.translate(building.getDescription()));
			
			// adjust
			boolean enable = true;
			
			// cost?
			final Settlement currency = view.getState().getDefaultUnit();
			// The row's visibility depends on the building's own amount, while the figure comes
			// from getRequiredAmount for this province and unit, and the colour from
			// canConsumeResource.
			if (building.getAmount(currency) > 0) {
				costRow.setVisibility(Visibility.VISIBLE);
				// Negated so the cost reads as an expense, e.g. a requirement of 25 shows as -25.
				costBar.setAmount(-building.getRequiredAmount(view.getProvince(), production, view.getState().getDefaultUnit()));
				if (!building.canConsumeResource(view.getProvince(), production, view.getState().getDefaultUnit())) {
					costBar.setValueColor(0xFFFF6000);
					enable = false;
				} else {
					costBar.setValueColor(0xFFD0D0D0);
				}
			} else {
				costRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// needs?
			for (int n = 0; n < view.getState().getCharacterCount(); n++) {
				Settlement item = view.getState().getCharacterAt(n);
				if (building.getAmount(item) > 0) {
					neededRows[n].setVisibility(Visibility.VISIBLE);
					neededBars[n].setAmount(-building.getRequiredAmount(view.getProvince() , production, item));
					// One resource the province cannot supply is enough to disable the enact
					// button.
					if (!building.canConsumeResource(view.getProvince(), production, item)) {
						neededBars[n].setValueColor(0xFFFF6000);
						enable = false;
					} else {
						neededBars[n].setValueColor(0xFFD0D0D0);
					}
				} else {
					neededRows[n].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
			// happy? (capped at 100 in total)
			if (building.hasWorkers()) {
				int happiness = building.getWorkers();
				// Keeps the total at most 100: upgrade happiness 85 plus 30 workers is 115, so 15
				// is shown; with 70 plus 30 the sum is exactly 100 and 30 stays.
				if (production.getUpgrade().getHappiness() + happiness > 100) {
					happiness = 100 - production.getUpgrade().getHappiness();
				}
				happinessBar.setValue(happiness);
				happinessRow.setVisibility(Visibility.VISIBLE);
			} else {
				happinessRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// population?
			if (building.hasBonus()) {
				int bonus = building.getBonus();
				populationBar.setValue(bonus);
				populationRow.setVisibility(Visibility.VISIBLE);
			} else {
				populationRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// final editor state
			if (enable) {
				// Only every shown cost passing leaves the button enabled.
				enactButton.setState(ButtonState.ENABLED);
			} else {
				enactButton.setState(ButtonState.DISABLED);
			}
			effectPanel.setVisibility(Visibility.VISIBLE);
		} else {
			// The cast picks the CharSequence overload of setText for the null argument.
			descriptionLabel.setText((CharSequence) null);
			effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	public void setSelection(Unit production, Building building) {
		// A change in either reference triggers a refresh; passing the same pair again skips it.
		if ((production != this.production) || (building != this.building)) {
			this.production = production;
			this.building = building;
			updateDisplay();
		}
	}
	
}
