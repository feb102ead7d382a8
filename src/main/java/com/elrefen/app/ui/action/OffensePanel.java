/*
 * Dialog that asks whether to equip the target unit with offensive upgrades. It shows a
 * description, an expandable effect-and-expenses section (the money cost, one cost row per world
 * character, the effect value) and Equip and Cancel buttons. All rows are built once in the
 * constructor, with costRows and costWidgets indexed like the world's characters. updateDisplay
 * shows only rows with a positive cost, colours each one by whether the nation can pay it, and
 * enables Equip only when every shown cost is affordable. setTarget calls updateDisplay only on a
 * change, and hiding the dialog resets the target to null.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.tutorial.Tutorials;

public class OffensePanel extends ReportDialog {

	// state
	Unit target;

	private TextLine description;
	private SkinnedButton effectSection;

	private WeightedLinearLayout costRow;
	private FundsPanel costWidget;

	private WeightedLinearLayout[] costRows;
	private FundsPanel[] costWidgets;
	
	private Duration effectWidget;

	private HighlightButton equipButton;

	public OffensePanel(MapView game, OffenseListener listener) {
		super(game, listener, Messages.translate("Offense[i18n]: Offense"));

		WeightedLinearLayout layout = Ui.columnBox();
		setContent(layout);

		WeightedLinearLayout layout2 = Ui.columnBox();
		layout.addExpanding(new Frame(layout2));

		description = new ColorLabel();
		layout2.addExpanding(description);

		WeightedLinearLayout expansion = Ui.columnBox();
		effectSection = new SkinnedButton(Messages.translate("EffectAndExpenses[i18n]: Effect & Expenses"), expansion);
		layout2.append2(effectSection);

		// The default unit labels the money row, and updateDisplay passes the same value as the
		// key for the money cost.
		Settlement curr = game.getWorld().getDefaultUnit();
		costRow = Ui.rowBox();
		expansion.append2(costRow);
		costRow.append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", curr.toString()) + ": ", -8355712));
		costRow.addExpanding(Ui.filler());
		costWidget = new FundsPanel(game, null);
		costRow.append2(costWidget);
		costRow.append2(new CaptionLabel(Messages.translate("MonetaryCostETC[i18n]: The monetary cost.")));
		
		// Both arrays are sized from the character count here; updateDisplay loops over the same
		// count, so index i there addresses the row built for character i here.
		costRows = new WeightedLinearLayout[game.getWorld().getCharacterCount()];
		costWidgets = new FundsPanel[game.getWorld().getCharacterCount()];
		for (int i = 0; i < game.getWorld().getCharacterCount(); i++) {
			Settlement c = game.getWorld().getCharacterAt(i);
			costRows[i] = Ui.rowBox();
			expansion.append2(costRows[i]);
			costRows[i].append2(new ColorLabel(Messages.translateFormat("CostX[i18n]: Cost {0}", c.toString()) + ": ", -8355712));
			costRows[i].addExpanding(Ui.filler());
			costWidgets[i] = new FundsPanel(game, c);
			costRows[i].append2(costWidgets[i]);
			costRows[i].append2(new CaptionLabel(Messages.translateFormat("NeededXTooltipETC[i18n]: {0} required.", c.toString())));
		}

		WeightedLinearLayout expansion2 = Ui.rowBox();
		expansion.append2(expansion2);
		expansion2.append2(new ColorLabel(Messages.translate("Effect[i18n]: Effect") + ": ", -8355712));
		expansion2.addExpanding(Ui.filler());
		effectWidget = new Duration();
		expansion2.append2(effectWidget);
		expansion2.append2(new CaptionLabel(Messages.translate("OffenseETC[i18n]: Losses inflicted on the enemy are increased by the given effect percentage.")));

		WeightedLinearLayout buttons = Ui.rowBox();
		layout.append2(Ui.buttonBar(buttons));

		// equip button
		equipButton = new HighlightButton(Messages.translate("Equip[i18n]: Equip"), true);
		equipButton.setListener(new EquipAction(this, listener));
		buttons.append2(Tutorials.wrap(ActionIcon.OFFENSE_EQUIP, Ui.withWidth(equipButton, 120)));

		// close button
		HighlightButton closeButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
		closeButton.setListener(new CancelOffenseAction(this, listener));
		buttons.append2(Ui.withWidth(closeButton, 120));
		
		// set unit
		setTarget(null);
	}
	
	@Override
	public void onHidden() {
		super.onHidden();
		// Resetting to null on hide makes reopening for the same unit count as a change in
		// setTarget, so the display is rebuilt.
		this.setTarget(null);
	}

	public void updateDisplay() {
		// costsOkay starts true in this branch, and any shown cost the nation cannot cover turns
		// it false.
		if (target != null) {
			// set description
			description.setText(Messages.translateFormat(
					"EquipX[i18n]: Equip the {0} with enhanced offensive capabilities?", target.getKind().toString()));

			// check cost
			boolean costsOkay = true;

			// money
			if (target.getRepair().getCost(game.getWorld().getDefaultUnit()) > 0) {
				// The money row appears only for a positive cost; a zero cost hides it and can
				// never block Equip.
				costRow.setVisibility(Visibility.VISIBLE);
				// The amount is shown negated as an outgoing sum, so a cost of 50 displays as -50.
				costWidget.setAmount(-target.getRepair().getCost(game.getWorld().getDefaultUnit()));
				int valueColor;
				// The cost is compared with the nation's army value; only a strictly greater cost
				// takes the first colour and blocks Equip, so a cost of 50 with 50 available still
				// passes.
				if (target.getRepair().getCost(game.getWorld().getDefaultUnit()) > game.getNation().getArmy()) {
					valueColor = 0xFFFF6000;
					costsOkay = false;
				} else {
					valueColor = 0xFFD0D0D0;
				}
				costWidget.setValueColor(valueColor);
			} else {
				costRow.setVisibility(Visibility.INVISIBLE_GONE);
			}
			
			// resources
			for (int i = 0; i < game.getWorld().getCharacterCount(); i++) {
				// The same rule applies per character, checked against the nation's amount of that
				// character; one shortfall is enough to disable Equip.
				Settlement c = game.getWorld().getCharacterAt(i);
				if (target.getRepair().getCost(c) > 0) {
					costRows[i].setVisibility(Visibility.VISIBLE);
					costWidgets[i].setAmount(-target.getRepair().getCost(c));
					int valueColor;
					if (target.getRepair().getCost(c) > game.getNation().getAmount(c)) {
						valueColor = 0xFFFF6000;
						costsOkay = false;
					} else {
						valueColor = 0xFFD0D0D0;
					}
					costWidgets[i].setValueColor(valueColor);
				} else {
					costRows[i].setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// button availability
			if (costsOkay) {
				// Example: a money cost of 30 with 100 available but a resource cost of 5 with
				// only 4 held leaves costsOkay false, so Equip is disabled even though the money
				// suffices.
				equipButton.setState(ButtonState.ENABLED);
			} else {
				equipButton.setState(ButtonState.DISABLED);
			}

			// set effect
			this.effectWidget.setValue(target.getRepair().getEffect());

			effectSection.setVisibility(Visibility.VISIBLE);
		} else {
			// Without a target the text is cleared and the whole effect section hidden; the button
			// state and the row values keep their last settings.
			description.setText(null);
			effectSection.setVisibility(Visibility.INVISIBLE_GONE);
		}
	}

	public void setTarget(Unit target) {
		// The comparison is by reference, so setting the same unit again skips updateDisplay.
		if (target != this.target) {
			this.target = target;
			updateDisplay();
		}
	}
	

	/** Same as setTarget: the unit the game screen opens the dialog for. */
	public void setItem(Unit unit) {
		setTarget(unit);
	}
}
