/*
 * Builds the object editor for one unit: a column of labelled fields, one for each aspect the unit
 * has. When the unit has an upgrade and the bundle has estates, it adds a scrolling second column
 * of estate toggles. Each field starts from the unit's current value, and any field the unit
 * cannot use stays null. All fields go to one EditObjectApplyAction, which skips the null ones, so
 * the dialog and the action must agree on the argument order.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.gui.scroll.ScrollBar;

/**
 * The edit an object dialog.
 */
public class EditObjectDialog extends BaseDialog {

		/**
		 * Each optional section below follows the same pattern. It builds and fills the widget
		 * when the unit has the matching component and appends a row with a 160-wide label to the
		 * field column; otherwise the field stays null.
		 */
		public EditObjectDialog(final DirectorEdit game, final Unit target) {
			super(Messages.translate("EditObject[i18n]: Edit Object"));

			// create dialog contents content
			final boolean playersFlagsPresent = target.hasUpgrade() && game.getActiveBundle().getEstateCount() > 0;
			final WeightedLinearLayout tabs = Ui.createLayout(4);
			// The estate column appears only for units with an upgrade when at least one estate
			// exists, and then the dialog grows from 400 to 730 wide.
			setContent(Ui.createSizedBox(tabs, playersFlagsPresent?730:400, 310));

			final WeightedLinearLayout columnTabs = Ui.createLayout(16);
			final WeightedLinearLayout playersFlagsTabs = Ui.createLayout(32);
			// With estates, the 400-wide field column sits beside a vertical box and a scroll bar
			// that holds the estate toggles.
			if (playersFlagsPresent) {
				// columns
				tabs.addExpanding(Ui.createLayoutWith("..-", new Element[] {Ui.createWidthBox(columnTabs, 400),
						new OrientedBox(Orientation.VERTICAL), new ScrollBar(playersFlagsTabs)}));
			} else {
				// single column
				tabs.addExpanding(columnTabs);
			}
		
			// the owner of the object 
			DropDownList ownerField;
			if (target.hasBattle()) {
				// One extra slot holds the neutral entry at row 0, so the provinces occupy rows 1
				// to n.
				ownerField = new DropDownList(game.getActiveBundle().getProvinceCount()+1);
				ownerField.addItem(Messages.translate("neutral[i18n]: neutral"));
				if (target.getBattle().getOwner() == null) {
					ownerField.setSelectedIndex(0);
				}
				for (int p = 0; p < game.getActiveBundle().getProvinceCount(); p++) {
					Province province = game.getActiveBundle().getProvinceAt(p);
					ownerField.addItem(province.toString());
					if (province.equals(target.getBattle().getOwner())) {
						// The province at bundle index 2 is added as the fourth item, so it
						// selects row 3; the apply action subtracts one to get back to it.
						ownerField.setSelectedIndex(ownerField.getItemCount()-1);
					}
				}
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(Messages.translate("Owner[i18n]: Owner"))), 160), ownerField}));
			} else {
				// A null field tells the apply action to leave the owner untouched.
				ownerField = null; 
			}

			// configuration
			
			// direction
			DropDownList directionField;
			if (target.hasSupply()) {
				directionField = new DropDownList(8);
				for (int d = 0; d < HexDirection.getAll().length; d++) {
					HexDirection direction = HexDirection.getAll()[d];
					// Each direction is shown with a degree sign appended. Row d matches
					// HexDirection.getAll()[d], which the apply action uses to map back.
					directionField.addItem(direction.toString()+"\u00B0");
					if (direction == target.getSupply().getDirection()) {
						directionField.setSelectedIndex(directionField.getItemCount()-1);
					}
				}
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(Messages.translate("Direction[i18n]: Direction"))), 160), directionField}));
			} else {
				directionField = null;
			}
			
			// transporter/cargo size
			DropDownList largenessField;
			// Units whose maximum cargo size is Size.BASE get no size list.
			if (target.hasCargo() && target.getCargoData().getMaxSize()!=Size.BASE) {
				largenessField = new DropDownList(8);
				// The loop runs up to and including the maximum size's ordinal, so rows 0 to max
				// match the Size.getAll() indices used by the apply action.
				for (int s = 0; s <= target.getCargoData().getMaxSize().ordinal(); s++) {
					Size size = Size.getAll()[s];
					largenessField.addItem(size.toString());
					if (size == target.getCargo().getSize()) {
						largenessField.setSelectedIndex(largenessField.getItemCount()-1);
					}
				}
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Largeness[i18n]: Largeness"))), 160), largenessField}));
			} else {
				largenessField = null;
			}

			// strength field
			TextEditor2 strengthField;
			if (target.hasRepair()) {
				strengthField = new TextEditor2();
				// The current strength is shown as text, and the apply action parses it back with
				// Integer.parseInt.
				strengthField.setText(String.valueOf(target.getRepair().getStrength()));
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Strength[i18n]: Strength")+" (10x)")), 160), strengthField}));
			} else {
				strengthField = null;
			}

			// experience field
			TextEditor2 experienceField;
			if (target.hasSupply()) {
				experienceField = new TextEditor2();
				experienceField.setText(String.valueOf(target.getSupply().getExperience()));
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Experience[i18n]: Experience")+" (in %)")), 160), experienceField}));
			} else {
				experienceField = null;
			}

			// behaviour
			
			// commando unit
			ToggleButton3 commandoField;
			// The commando toggle needs three checks: battle data, a commandable type and a battle
			// component that allows commando.
			if (target.hasBattleData() && target.getBattleData().isCommandable() && target.getBattle().canCommando()) {
				commandoField = new ToggleButton3();
				commandoField.setSelected(target.getBattle().isCommando());
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("CommandoUnit[i18n]: Commando Unit"))), 160), Ui.wrap(commandoField)}));
			} else {
				commandoField = null;
			}
			
			// offense
			ToggleButton3 offenseField;
			// The offense and defense toggles are decided separately, each appearing only if the
			// repair data allows that mode.
			if (target.hasRepair() && target.getRepairData().canOffense()) {
				offenseField = new ToggleButton3();
				offenseField.setSelected(target.getRepair().isOffense());
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Offense[i18n]: Offense"))), 160), Ui.wrap(offenseField)}));
			} else { 
				 offenseField = null;
			}
			
			// defense
			ToggleButton3 defenseField;
			if (target.hasRepair() && target.getRepairData().canDefense()) {
				defenseField = new ToggleButton3();
				defenseField.setSelected(target.getRepair().isDefense());
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Defense[i18n]: Defense"))), 160), Ui.wrap(defenseField)}));
			} else {
				defenseField = null;
			}
			
			// ability (upgrades...)
			
			// name
			TextEditor2 nameField;
			if (target.hasUpgrade()) {
				// A null name is shown as an empty field. The stored name is passed through
				// Labels.encode for display, and the apply action turns the edited text back with
				// Labels.label.
				nameField = new TextEditor2(target.getUpgrade().getName()!=null?Labels.encode(target.getUpgrade().getName()):"");
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Name[i18n]: Name"))), 160), nameField}));				
			} else {
				nameField = null;
			}
			
			// upgrade type (= population)
			TextEditor2 populationField;
			if (target.hasUpgrade()) {
				populationField = new TextEditor2();
				// The apply action derives the upgrade type from this number as well as storing
				// it.
				populationField.setText(String.valueOf(target.getUpgrade().getPopulation()));
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Population[i18n]: Population"))), 160), populationField}));				
			} else {
				populationField = null;
			}
			
			// happiness
			TextEditor2 happinessField;
			if (target.hasUpgrade()) {
				happinessField = new TextEditor2();
				// The field shows the stored happiness; the apply action accepts only values from
				// 0 to 100.
				happinessField.setText(String.valueOf(target.getUpgrade().getHappiness()));
				columnTabs.append2(
						Ui.createLayoutWith(".-", new Element[] {Ui.createWidthBox(Ui.wrap(new TextLine(
								Messages.translate("Happiness[i18n]: Happiness"))), 160), happinessField}));				
			} else {
				happinessField = null;
			}
			
			// player flags
			ToggleButton3[] playersFlagsField;
			if (playersFlagsPresent) {
				// Toggle e is built for the estate at bundle index e and preset from whether the
				// upgrade already holds that estate; the apply action walks the same indices.
				playersFlagsField = new ToggleButton3[game.getActiveBundle().getEstateCount()];
				for (int e = 0; e < game.getActiveBundle().getEstateCount(); e++) {
					Estate player = game.getActiveBundle().getEstateAt(e);
					playersFlagsField[e] = new ToggleButton3(player.toString());
					playersFlagsField[e].setSelected(target.getUpgrade().hasEstate(player));
					playersFlagsTabs.append2(Ui.wrap(playersFlagsField[e]));
				}
			} else {
				playersFlagsField = null;
			}
			
			// create the bottom aligned apply button
			columnTabs.addExpanding(Ui.createSpacer(0));
			// The expanding spacer added just before takes the spare height of the field column,
			// and the Apply button goes into the outer layout below both columns.
			Button2 applyButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
			applyButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
			// The argument order must match the EditObjectApplyAction constructor, which binds
			// each field by position; null fields are passed as they are.
			applyButton.setListener(new EditObjectApplyAction(this, ownerField, 
					game, target, directionField, largenessField, strengthField,
					experienceField, commandoField, offenseField, defenseField, nameField, populationField, happinessField, playersFlagsField));
			tabs.append2(Ui.createRightAligned(Ui.createWidthBox(applyButton, 120)));
		}

}
