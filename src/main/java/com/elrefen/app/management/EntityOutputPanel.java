/*
 * Shows the production details of a map entity as a vertical stack of label/value rows: pillage
 * turns, ADV, output per turn, temperature range and groundwater range. The constructor builds
 * every row once and ends with setTarget(null), so refresh runs only after a different, non-null
 * target arrives. refresh accepts either a UnitComponent, whose ComponentOutput it reads, or a
 * bare ComponentOutput. It fills the values, hides the rows that do not apply, and shows
 * outputPanel only when the owner is a player and at least one of the output, temperature or
 * groundwater rows is shown.
 */
package com.elrefen.app.management;

import com.elrefen.app.component.ComponentOutput;
import com.elrefen.app.component.UnitComponent;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ChoiceList;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.IncomeSummaryPanel;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.format.quantity.Degree;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elrefen.app.ui.profile.AmountType;

public class EntityOutputPanel extends WeightedLinearLayout {

	/**
	 * Holds a UnitComponent or a ComponentOutput. Any other non-null type fails with a
	 * ClassCastException in refresh. setTarget compares it by reference.
	 */
	private Object target;

	// pillage
	private WeightedLinearLayout pillageRow;
	private ColorLabel pillageValue;

	// ADV
	private WeightedLinearLayout advRow;
	/**
	 * Created only in full mode when the ADV row exists. It stays null in compact mode, where a
	 * fixed "provided" label stands instead, so refresh must check it.
	 */
	private IncomeSummaryPanel advValue;

	// output
	private ChoiceList outputPanel;
	private WeightedLinearLayout outputRow;
	/**
	 * The text stays empty until refresh writes the resource name into it.
	 */
	private ColorLabel outputTypeLabel;
	private FundsPanel outputValue;

	// temperature
	private WeightedLinearLayout temperatureRow;
	private TextLine temperatureValue;

	// groundwater
	private WeightedLinearLayout groundwaterRow;
	private TextLine groundwaterValue;


	/**
	 * The compact flag drops the caption labels and the ADV income panel. context decides whether
	 * the ADV row exists and is passed to the funds and income panels.
	 */
	public EntityOutputPanel(MapView context, boolean compact) {
		super(Orientation.VERTICAL);

		//
		// row: pillage
		//
		pillageRow = Ui.newRow();
		// Rows appear top to bottom in the order they are appended to this layout.
		this.append2(pillageRow);

		pillageRow.append2(new ColorLabel(Messages.translate("PillageEffect[i18n]: Pillage Effect") + ": ", 0xFF808080, compact));
		pillageRow.addExpanding(Ui.createSpacer(0));

		pillageValue = new ColorLabel(compact);
		pillageRow.append2(pillageValue);

		if (!compact) {
			pillageRow.append2(new CaptionLabel(Messages.translate("PillageActiveTooltipETC[i18n]: The duration for which no output is produced due to pillaging.")));
		}


		// The ADV row is built only while the board viewer is active. Otherwise advRow stays null
		// and refresh leaves it out.
		if (context.getGame().getBoard().getViewer().isActive()) {

			// row: ADV
			advRow = Ui.newRow();
			this.append2(advRow);

			advRow.append2(new ColorLabel(Messages.translate("ADV[i18n]: ADV") + ": ", 0xFF808080, compact));
			advRow.addExpanding(Ui.createSpacer(0));

			if (compact) {
				advRow.append2(new ColorLabel(Messages.translate("provided[i18n]: provided"), compact));
			} else {
				advValue = new IncomeSummaryPanel(context);
				advRow.append2(advValue);
			}

		}


		//
		// row: output
		//
		outputPanel = new ChoiceList(Orientation.HORIZONTAL);
		this.append2(outputPanel);

		outputRow = Ui.newRow();
		this.append2(outputRow);

		outputTypeLabel = new ColorLabel(0xFF808080, compact);
		outputRow.append2(outputTypeLabel);
		outputRow.addExpanding(Ui.createSpacer(0));

		// Starts with no funds, because refresh sets the resource with setFunds before each
		// amount.
		outputValue = new FundsPanel(context, null, compact);
		outputValue.setAmountType(AmountType.PER_TURN);
		outputValue.setValueColor(0xFF00A9FF);
		outputRow.append2(outputValue);

		if (!compact) {
			outputRow.append2(new CaptionLabel(Messages.translate("OutputInfoETC[i18n]: Output produced by the entity.")));
		}


		//
		// row: temperature range
		//
		temperatureRow = Ui.newRow();
		this.append2(temperatureRow);

		temperatureRow.append2(new ColorLabel(Messages.translate("Temperature[i18n]: Temperature") + ": ", 0xFF808080, compact));
		temperatureRow.addExpanding(Ui.createSpacer(0));

		temperatureValue = new ColorLabel(compact);
		temperatureRow.append2(temperatureValue);

		if (!compact) {
			temperatureRow.append2(new CaptionLabel(Messages.translate("TemperatueRangeTooltipETC[i18n]: The temperature range for which output is produced.")));
		}


		//
		// row: groundwater range
		//
		groundwaterRow = Ui.newRow();
		this.append2(groundwaterRow);

		groundwaterRow.append2(new ColorLabel(Messages.translate("Groundwater[i18n]: Groundwater") + ": ", 0xFF808080, compact));
		groundwaterRow.addExpanding(Ui.createSpacer(0));

		groundwaterValue = new ColorLabel(compact);
		groundwaterRow.append2(groundwaterValue);

		if (!compact) {
			groundwaterRow.append2(new CaptionLabel(Messages.translate("GroundwaterRangeTooltipETC[i18n]: The groundwater levels for which output is produced.")));
		}


		//
		// finish setting object
		//
		this.setTarget(null);
	}



	/**
	 * Does nothing for a null target, so clearing the target leaves the last values on screen.
	 */
	private void refresh() {
		if (target != null) {

			// component & output
			UnitComponent component;
			ComponentOutput output;
			// A UnitComponent supplies current state (pillage, temperature, groundwater, amounts).
			// A bare ComponentOutput supplies only its nominal ranges and output.
			if (target instanceof UnitComponent) {
				// unit
				component = (UnitComponent) target;
				output = component.getComponentOutput();
			}
			else {
				// entity without unit
				output = (ComponentOutput) target;
				// With no component, the pillage row is hidden and the temperature and groundwater
				// rows show just their bracketed ranges.
				component = null;
			}

			// pillage
			if (component != null && component.isPillaged()) {
				// Shown only for a pillaged unit, for example "3 turns" when getPillageTurns
				// returns 3.
				pillageValue.setText(Messages.translateFormat("Xturns[i18n]: {0} turns", Integer.valueOf(component.getPillageTurns())));
				pillageRow.setVisibility(Visibility.VISIBLE);
			} else {
				// invisible
				pillageRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// ADV
			if (advRow != null) {
				// advRow is non-null only when the viewer was active at construction, and the row
				// is shown only for a player owner.
				if (output.getOwner().isPlayer()) {
					if (advValue != null) advValue.setIncome(output.getOwner());
					advRow.setVisibility(Visibility.VISIBLE);
				} else {
					// invisible
					advRow.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// output
			boolean showRow = false;
			// showRow gathers whether any of the output, temperature or groundwater rows is
			// visible, and it controls outputPanel at the end.
			if (output.hasOutput()) {
				showRow = true;
				outputTypeLabel.setText(Messages.translateFormat("OutputX[i18n]: Output {0}", output.getResource().toString()) + ": ");

				outputValue.setFunds(output.getResource());
				// A unit shows its current amount against its maximum. A bare output shows its
				// nominal output with a max of 0.
				if (component != null) {
					outputValue.setAmount(component.getOutputAmount());
					outputValue.setMax(component.getMaxOutput());
				} else {
					outputValue.setAmount(output.getOutput());
					outputValue.setMax(0);
				}

				outputRow.setVisibility(Visibility.VISIBLE);
			} else {
				// invisible
				outputRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// temperature range
			if (output.hasTemperatureRange()) {
				// show the temperature row
				showRow = true;

				// Stays null for a bare output, so only the "[min, max]" part is printed.
				String currentTemperature = null;
				if (component != null) {
					currentTemperature = Degree.DEGREE_0.format((long)component.getTemperature()) + " ";
					// An out-of-range reading is wrapped in TINT markup using
					// Integer.toHexString(0xFFFF6000), which is "ffff6000". StringDecorated.parse
					// then renders it in that color.
					if (!component.isTemperatureInRange()) {
						currentTemperature = "{TINT:" + Integer.toHexString(0xFFFF6000) + "}" + currentTemperature + "{/TINT}";
					}
				}

				// This yields, for example, "25 [10, 30]" with the unit from Degree.DEGREE_0,
				// where the leading current value appears only for a unit.
				temperatureValue.setText(StringDecorated.parse(
						(currentTemperature == null ? "" : currentTemperature) +
						"[" + Degree.DEGREE_0.format((long)output.getMinValue()) + ", " + Degree.DEGREE_0.format((long)output.getMaxValue()) + "]"));

				temperatureRow.setVisibility(Visibility.VISIBLE);
			} else {
				// invisible
				temperatureRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// groundwater
			if (output.hasGroundwaterRange()) {
				// show the groundwater row
				showRow = true;

				String currentGroundwater = null;
				if (component != null) {
					// The current level is formatted by Percent.PERCENT_0 and followed by a space,
					// ahead of the bracketed range.
					currentGroundwater = Percent.PERCENT_0.format((long)component.getGroundwater()) + " ";
					// This uses the same orange TINT markup as the temperature row when the level
					// is outside the range.
					if (!component.isGroundwaterInRange()) {
						currentGroundwater = "{TINT:" + Integer.toHexString(0xFFFF6000) + "}" + currentGroundwater + "{/TINT}";
					}
				}

				groundwaterValue.setText(StringDecorated.parse(
						(currentGroundwater == null ? "" : currentGroundwater) +
						"[" + Percent.PERCENT_0.format((long)output.getMinGroundwater()) + ", " + Percent.PERCENT_0.format((long)output.getMaxGroundwater()) + "]"));

				groundwaterRow.setVisibility(Visibility.VISIBLE);
			} else {
				// invisible
				groundwaterRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// output owner must be player
			if (output.getOwner().isPlayer()) {
				// The output panel needs both a player owner and at least one visible detail row.
				// For example, an output with only a groundwater range still shows it.
				outputPanel.setVisibility(showRow ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			} else {
				outputPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}

		}
	}


	/**
	 * The reference check skips a repeat of the same object, so changes inside that object appear
	 * only after a different target is set.
	 */
	public void setTarget(Object target) {
		if (target != this.target) {
			this.target = target;
			this.refresh();
		}
	}

}
