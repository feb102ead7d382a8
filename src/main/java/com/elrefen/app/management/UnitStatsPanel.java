/*
 * Shows a unit's movement figures as label/value rows: action points, distance limit, experience,
 * attrition, attrition modifiers, upkeep per settlement and fuel cost. The constructor builds the
 * rows once. Attrition rows depend on the rule set, and the modifier, upkeep, consumption and fuel
 * rows exist only in full mode. It then calls setTarget(null), which does not refresh. refresh
 * takes an Order, whose MovementComponent it reads, or a bare MovementComponent, and it skips any
 * row whose field is null.
 */
package com.elrefen.app.management;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.component.MovementComponent;
import com.elrefen.app.component.Order;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class UnitStatsPanel extends WeightedLinearLayout {

	/**
	 * Holds an Order or a MovementComponent. Any other non-null type fails with a
	 * ClassCastException in refresh.
	 */
	private Object target;

	/**
	 * Kept because refresh queries the game's default unit and character list again on every call.
	 */
	private MapView context;

	// action points
	private TextLine actionPointsValue;

	// distance
	private WeightedLinearLayout distanceRow;
	private TextLine distanceValue;

	// experience
	private WeightedLinearLayout experienceRow;
	private TextLine experienceValue;

	// attrition
	private WeightedLinearLayout attritionRow;
	private TextLine attritionValue;

	// attrition modifiers
	private TextLine attritionModifiersValue;

	// upkeep
	private WeightedLinearLayout upkeepRow;
	private FundsPanel upkeepValue;

	// resource consumption
	private WeightedLinearLayout[] consumeRows;
	/**
	 * Parallel to consumeRows, with both indexed by the game's character index.
	 */
	private FundsPanel[] consumeValues;

	// fuel
	private WeightedLinearLayout fuelRow;
	private FundsPanel fuelValue;


	/**
	 * compact leaves out the captions, attrition modifiers, upkeep, consumption and fuel rows, so
	 * those fields stay null.
	 */
	public UnitStatsPanel(MapView context, boolean compact) {
		super(Orientation.VERTICAL);

		this.context = context;

		//
		// row: action points
		//
		WeightedLinearLayout actionPointsRow = Ui.newRow();
		this.append2(actionPointsRow);

		actionPointsRow.append2(new ColorLabel(Messages.translate("ActionPoints[i18n]: Action Points") + ": ", 0xFF808080, compact));
		actionPointsRow.addExpanding(Ui.createSpacer(0));

		actionPointsValue = new ColorLabel(compact);
		actionPointsRow.append2(actionPointsValue);

		if (!compact) {
			actionPointsRow.append2(new CaptionLabel(Messages.translate("ActionPointsETC[i18n]: Action points refers to the distance a unit can travel. 1.0 action points corresponds to 1 regular tile.")));
		}


		//
		// row: distance
		//
		distanceRow = Ui.newRow();
		this.append2(distanceRow);

		distanceRow.append2(new ColorLabel(Messages.translate("Distance[i18n]: Distance") + ": ", 0xFF808080, compact));
		distanceRow.addExpanding(Ui.createSpacer(0));

		this.distanceValue = new ColorLabel(compact);
		distanceRow.append2(this.distanceValue);

		if (!compact) {
			distanceRow.append2(new CaptionLabel(Messages.translate("DistanceETC[i18n]: Distance refers to the maximum distance a unit can travel before being required to enter a host again. If no host is entered in time, the unit is lost.")));
		}


		//
		// row: experience
		//
		experienceRow = Ui.newRow();
		this.append2(experienceRow);

		experienceRow.append2(new ColorLabel(Messages.translate("Experience[i18n]: Experience") + ": ", 0xFF808080, compact));
		experienceRow.addExpanding(Ui.createSpacer(0));

		experienceValue = new ColorLabel(compact);
		experienceRow.append2(experienceValue);

		if (!compact) {
			experienceRow.append2(new CaptionLabel(Messages.translate("ExperienceTooltipETC[i18n]: The more experience, the stronger your unit. Experience is gained via training and combat successes.")));
		}


		//
		// ATTRITION
		//

		// we show optional attrition
		if (context.getGame().getRuleSet().hasAttrition()) {
			// row: attrition
			attritionRow = Ui.newRow();
			// attritionRow and attritionValue are created only when the rule set has attrition.
			// refresh checks attritionRow for null before using either.
			this.append2(attritionRow);

			attritionRow.append2(new ColorLabel(Messages.translate("Attrition[i18n]: Attrition") + ": ", 0xFF808080, compact));
			attritionRow.addExpanding(Ui.createSpacer(0));

			attritionValue = new ColorLabel(compact);
			attritionRow.append2(attritionValue);

			if (!compact) {
				attritionRow.append2(Tutorials.wrap(ActionIcon.ATTRITION, new CaptionLabel(Messages.translate("AttritionTooltipETC[i18n]: Higher attrition weakens your unit and is influenced by movements and combat.."))));
			}
		}

		// row: attrition modifiers
		if (context.getGame().getRuleSet().hasAttrition() && !compact) {
			// This row also requires full mode, so attritionModifiersValue is non-null only when
			// attrition is on and the panel is not compact.
			WeightedLinearLayout attritionModifiersRow = Ui.newRow();
			this.append2(attritionModifiersRow);

			attritionModifiersRow.append2(new ColorLabel(Messages.translate("AttritionModifiers[i18n]: Attrition Modifiers") + ": ", 0xFF808080, compact));
			attritionModifiersRow.addExpanding(Ui.createSpacer(0));

			attritionModifiersValue = new ColorLabel(compact);
			attritionModifiersRow.append2(attritionModifiersValue);

			if (!compact) {
				attritionModifiersRow.append2(new CaptionLabel(Messages.translate("AttritionSpecTooltipETC[i18n]: Attrition modifiers for when the (1) unit moves or (2) is involved in combat.")));
			}
		}


		//
		// CONSUMPTION
		//

		// consumption is only shown in full mode
		if (!compact) {

			// for currency
			Settlement currency = context.getGame().getDefaultUnit();

			// row: upkeep
			upkeepRow = Ui.newRow();
			this.append2(upkeepRow);

			// The label is named after the game's default unit, which refresh later checks with
			// movement.consumes.
			upkeepRow.append2(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", currency.toString()) + ": ", 0xFF808080, compact));
			upkeepRow.addExpanding(Ui.createSpacer(0));

			upkeepValue = new FundsPanel(context, null, compact);
			upkeepValue.setAmountType(AmountType.PER_TURN);
			upkeepRow.append2(upkeepValue);

			if (!compact) {
				upkeepRow.append2(new CaptionLabel(Messages.translate("UpkeepCostETC[i18n]: Upkeep cost is taken every turn.")));
			}

		}


		// row: consumption
		if (!compact) {

			// Sized from the character count at construction. refresh loops to the count it reads
			// then, so that count must not grow afterwards.
			consumeRows = new WeightedLinearLayout[context.getGame().getCharacterCount()];
			consumeValues = new FundsPanel[context.getGame().getCharacterCount()];

			for (int i=0; i<context.getGame().getCharacterCount(); i++) {
				// for consumable
				Settlement consumable = context.getGame().getCharacterAt(i);

				// row: consumption
				consumeRows[i] = Ui.newRow();
				this.append2(consumeRows[i]);

				consumeRows[i].append2(new ColorLabel(Messages.translateFormat("UpkeepX[i18n]: Upkeep {0}", consumable.toString()) + ": ", 0xFF808080, compact));
				consumeRows[i].addExpanding(Ui.createSpacer(0));

				// Each panel is bound to its settlement here. refresh then only sets the amount.
				consumeValues[i] = new FundsPanel(context, consumable, compact);
				consumeValues[i].setAmountType(AmountType.PER_TURN);
				consumeRows[i].append2(consumeValues[i]);

				if (!compact) {
					consumeRows[i].append2(new CaptionLabel(Messages.translateFormat("ConsumeXETC[i18n]: Consumption of {0} is taken every turn.", consumable.toString())));
				}
			}

		}


		//
		// FUEL
		//

		// show fuel cost
		if (!compact) {
			// row: fuel consumption
			fuelRow = Ui.newRow();
			this.append2(fuelRow);

			fuelRow.append2(new ColorLabel(Messages.translate("FuelConsumption[i18n]: Fuel Consumption"), 0xFF808080, compact));
			fuelRow.addExpanding(Ui.createSpacer(0));

			fuelValue = new FundsPanel(context, null, compact);
			// The fuel amount is per tile, while upkeep and consumption are per turn.
			fuelValue.setAmountType(AmountType.PER_TILE);
			fuelValue.setValueColor(0xFFFF6000);
			fuelRow.append2(fuelValue);

			if (!compact) {
				fuelRow.append2(new CaptionLabel(Messages.translate("FuelCostForMovementsETC[i18n]: Fuel cost is taken for movements only.")));
			}
		}


		//
		// finish setting object
		//
		this.setTarget(null);
	}




	/**
	 * Does nothing for a null target, so the previous values stay until a new target is set.
	 */
	private void refresh() {
		if (target != null) {

			// movement & order
			MovementComponent movement;
			Order order;
			// An Order adds live state (moves left, distance text, experience, attrition). A bare
			// MovementComponent gives only its fixed figures.
			if (target instanceof Order) {
				// order
				order = (Order) target;
				movement = order.getMovement();
			} else {
				// unit
				movement = (MovementComponent) target;
				order = null;
			}

			// action points
			if (order != null) {
				// For an order this shows remaining moves over the movement's text, such as
				// "1.5/3", and otherwise only the movement's text.
				actionPointsValue.setText(order.getMovesLeft() + "/" + movement.getMovesText());
			} else {
				actionPointsValue.setText(movement.getMovesText());
			}

			// distance
			if (movement.hasLimit()) {
				// show the distance row
				if (order != null) {
					// An order shows its own distance text, while a bare movement shows "max. N"
					// from getLimit.
					distanceValue.setText(order.getDistanceText());
				} else {
					distanceValue.setText(Messages.translateFormat("maxX[i18n]: max. {0}", Integer.valueOf(movement.getLimit())));
				}
				distanceRow.setVisibility(Visibility.VISIBLE);
			} else {
				// invisible
				distanceRow.setVisibility(Visibility.INVISIBLE_GONE);
			}

			// experience
			if (order != null) {
				// Experience and attrition exist only for an order, so both rows are hidden for a
				// bare movement.
				experienceValue.setText(Percent.PERCENT_0.format((long)order.getExperience()));
				experienceRow.setVisibility(Visibility.VISIBLE);
				if (attritionRow != null) {
					attritionValue.setText(order.getAttritionText());
					attritionRow.setVisibility(Visibility.VISIBLE);
				}
			} else {
				experienceRow.setVisibility(Visibility.INVISIBLE_GONE);
				if (attritionRow != null) {
					attritionRow.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// attrition modifiers
			if (attritionModifiersValue != null) { // only in full mode
				// The text reads water cost, " / ", then earth cost. Each side is a signed
				// percent, or "none" when that cost is absent.
				attritionModifiersValue.setText(
						(movement.hasWaterCost() ? Percent.SIGNED_PERCENT_0.format((long)movement.getWaterCost()) : Messages.translate("none[i18n]: none")) +
						" / " +
						(movement.hasEarthCost() ? Percent.SIGNED_PERCENT_0.format((long)movement.getEarthCost()) : Messages.translate("none[i18n]: none")));
			}

			// upkeep
			if (upkeepRow != null) {
				// active upkeep
				if (movement.consumes(context.getGame().getDefaultUnit())) {
					// The upkeep is negated so that it shows as an outflow, for example an upkeep
					// of 3 becomes -3 per turn.
					upkeepValue.setAmount(-movement.getUpkeep(context.getGame().getDefaultUnit()));
					upkeepRow.setVisibility(Visibility.VISIBLE);
				} else {
					upkeepRow.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

			// consumption
			if (consumeRows != null) {
				for (int i=0; i<context.getGame().getCharacterCount(); i++) {
					// active consumption
					Settlement s = context.getGame().getCharacterAt(i);
					// A row is visible only for settlements this movement consumes, so in practice
					// most rows may be hidden.
					if (movement.consumes(s)) {
						consumeValues[i].setAmount(-movement.getUpkeep(s));
						consumeRows[i].setVisibility(Visibility.VISIBLE);
					} else {
						consumeRows[i].setVisibility(Visibility.INVISIBLE_GONE);
					}
				}
			}

			// fuel
			if (fuelRow != null) {
				// active fuel
				if (movement.hasConsumable()) {
					// The fuel resource comes from the movement, because fuelValue was created
					// with no funds.
					fuelValue.setFunds(movement.getConsumable());
					fuelValue.setAmount(-movement.getSupplyCost());
					fuelRow.setVisibility(Visibility.VISIBLE);
				} else {
					fuelRow.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}

		}
	}

	/**
	 * The reference check skips a repeat of the same object, so changes inside that object do not
	 * refresh.
	 */
	public void setTarget(Object target) {
		if (target != this.target) {
			this.target = target;
			this.refresh();
		}
	}

}
