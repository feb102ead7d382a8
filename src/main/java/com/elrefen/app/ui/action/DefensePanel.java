/*
 * Builds and refreshes the dialog that asks whether to armor or fortify a unit and shows what that
 * costs. The constructor lays out a description line, an effect section with a currency cost row,
 * one row per resource from the game state and an effect row, plus confirm and cancel buttons
 * wired to the two listener classes. setSelection stores the unit and calls updateDisplay, which
 * picks the wording, shows only rows with a positive repair amount and disables confirm on any
 * shortfall.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class DefensePanel extends ActionPanel {

	// state
	Unit city;

	// components
	private TextLine descriptionLabel;
	/**
	 * Holds the cost, resource and effect rows; it is hidden as a whole when no unit is selected.
	 */
	private SkinnedButton effectPanel;
	/**
	 * Default-currency cost row, hidden when the unit's repair needs none of that unit.
	 */
	private WeightedLinearLayout costRow; 
	private FundsPanel costBar;
	/**
	 * Index n matches getCharacterAt(n); both arrays are sized once in the constructor, so
	 * updateDisplay relies on the character count staying the same afterwards.
	 */
	private WeightedLinearLayout[] neededRows; 
	private FundsPanel[] neededBars; 
	
	/**
	 * Shows the repair base value, which the caption describes as a loss-reduction percentage.
	 */
	private Duration defenseBar;
	
	/**
	 * Created without a label; updateDisplay sets Armor or Fortify text and disables it on any
	 * shortfall.
	 */
	private HighlightButton armorButton;
	
	public DefensePanel(MapView view, final DefenseCallback callback) {
		super(view, callback, Messages.translate("Defense[i18n]: Defense"));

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
		// Rows are appended in index order, so row n belongs to getCharacterAt(n).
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

		// effect
		WeightedLinearLayout defenseRow = Ui.createRow();
		effectLayout.append2(defenseRow);
		defenseRow.append2(new ColorLabel(Messages.translate("Effect[i18n]: Effect") + ": ", 0xFF808080));
		defenseRow.addExpanding(Ui.createExpander());
		defenseBar = new Duration();
		defenseRow.append2(defenseBar);
		defenseRow.append2(new CaptionLabel(Messages.translate("DefenseETC[i18n]: Losses during battle are reduced by the given effect percentage.")));
				
		// buttons
		WeightedLinearLayout buttonLayout = Ui.createRow();
		contentLayout.append2(Ui.createPanel(buttonLayout));
		armorButton = new HighlightButton(true);
		armorButton.setListener(new DefenseConfirmListener(this, callback));
		// Wrapped for the ARMOR tutorial entry; both listeners register DEFENSE_STEP when clicked.
		buttonLayout.append2(Tutorials.wrap(ActionIcon.ARMOR, Ui.createSized(armorButton, 120)));
		HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		cancelButton.setListener(new DefenseCancelListener(this, callback));
		buttonLayout.append2(Ui.createSized(cancelButton, 120));

		// city starts null, so this call leaves it unchanged and does not trigger updateDisplay.
		setSelection(null);
	}

	/**
	 * Clears the selection after the base hide; the refresh runs only if a unit was selected.
	 */
	@Override
	public void hide() {
		super.hide();
		setSelection(null);
	}
	
	/**
	 * Public so callers can refresh after game state changes, because setSelection skips the
	 * refresh when the same unit is passed again.
	 */
	public void updateDisplay() {
		// Starts true; any cost that exceeds what the province holds turns it false, and nothing
		// turns it back.
		boolean enable = true;
		if (city != null) {
			// armor or fortify?
			if (city.hasSupply()) {
				// hasSupply changes only the wording; cost rows and the confirm action are the
				// same in both cases.
				armorButton.setLabel(Messages.translate("Armor[i18n]: Armor"));
				descriptionLabel.setText(Messages.translateFormat("ArmorX[i18n]: Armor the {0}?", city.getPosition().toString()));
			} else {
				armorButton.setLabel(Messages.translate("Fortify[i18n]: Fortify"));
				descriptionLabel.setText(Messages.translateFormat("FortifyX[i18n]: Fortify the {0}?", city.getPosition().toString()));
			}
			
			// cost?
			if (city.getRepair().getAmount(view.getState().getDefaultUnit()) > 0) {
				costRow.setVisibility(Visibility.VISIBLE);
				// Shown negated as an expense: a repair needing 40 of the default unit displays
				// -40.
				costBar.setAmount(-city.getRepair().getAmount(view.getState().getDefaultUnit()));
				// Compared with view.getProvince().getArmy(): a cost of 40 against 30 colours the
				// bar orange and disables confirm, while 40 against 40 passes.
				if (city.getRepair().getAmount(view.getState().getDefaultUnit()) > view.getProvince().getArmy()) {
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
				// Each resource is checked against the province's stock of that same resource.
				if (city.getRepair().getAmount(item) > 0) {
					neededRows[n].setVisibility(Visibility.VISIBLE);
					neededBars[n].setAmount(-city.getRepair().getAmount(item));
					if (city.getRepair().getAmount(item) > view.getProvince().getAmount(item)) {
						neededBars[n].setValueColor(0xFFFF6000);
						enable = false;
					} else {
						neededBars[n].setValueColor(0xFFD0D0D0);
					}
				} else {
					neededRows[n].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
			
			// final editor state
			if (enable) {
				armorButton.setState(ButtonState.ENABLED);
			} else {
				armorButton.setState(ButtonState.DISABLED);
			}
			// Set on every refresh with a selection, whether or not the unit can afford it.
			defenseBar.setValue(city.getRepair().getBaseValue());
			effectPanel.setVisibility(Visibility.VISIBLE);
		} else {
			// The cast picks the CharSequence overload of setText for the null argument.
			descriptionLabel.setText((CharSequence) null);
			effectPanel.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}
	
	public void setSelection(Unit city) {
		// Reference comparison: passing the same unit again does not refresh, even if its repair
		// data changed.
		if (city != this.city) {
			this.city = city;
			updateDisplay();
		}
	}
	

	/** Same as setSelection: the piece the panel acts on. */
	public void setPiece(Unit piece) {
		setSelection(piece);
	}

	/** Same as setSelection: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setSelection(unit);
	}
}
