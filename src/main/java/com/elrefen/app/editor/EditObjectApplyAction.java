/*
 * Writes the values of an object edit dialog back into the unit. A field is null when the dialog
 * did not build it, and only non-null fields are applied, each followed by applyOptions. A parsing
 * or range error stops the click: fields handled before it stay applied, the dialog stays open,
 * and the exception is shown as an error.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.game.rules.HexDirection;
import com.elrefen.app.game.rules.Size;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.i18n.Labels;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.ToggleButton3;

/**
 * Apply action performed. Updates a changed objects.
 */
class EditObjectApplyAction extends ButtonAdapter2 {

	final EditObjectDialog dialog;
	final DropDownList ownerChoice;
	final DirectorEdit game;
	final Unit target;
	final DropDownList directionChoice;
	final DropDownList largenessChoice;
	final TextEditor2 strengthField;
	final TextEditor2 experienceField;
	final ToggleButton3 commandoField;
	final ToggleButton3 offenseField;
	final ToggleButton3 defenseField;
	final TextEditor2 nameField;
	final TextEditor2 populationField;
	final TextEditor2 happinessField;
	final ToggleButton3[] playerFlags;
	
	EditObjectApplyAction(EditObjectDialog dialog, DropDownList ownerChoice, DirectorEdit game, Unit target, DropDownList directionChoice, 
			DropDownList largenessChoice, TextEditor2 strengthField, TextEditor2 experienceField, ToggleButton3 commandoField,
			ToggleButton3 offenseField, ToggleButton3 defenseField, TextEditor2 nameField, TextEditor2 populationField, 
			TextEditor2 happinessField, ToggleButton3[] playerFlags) {
		this.dialog = dialog;
		this.ownerChoice = ownerChoice;
		this.game = game;
		this.target = target;
		this.directionChoice = directionChoice;
		this.largenessChoice = largenessChoice;
		this.strengthField = strengthField;
		this.experienceField = experienceField;
		this.commandoField = commandoField;
		this.offenseField = offenseField;
		this.defenseField = defenseField;
		this.nameField = nameField;
		this.populationField = populationField;
		this.happinessField = happinessField;
		this.playerFlags = playerFlags;
	}
	
	@Override
	public void onClick() {
		try {
			if (ownerChoice != null) {
				// Row 0 is neutral and maps to no owner; row i maps to province i-1, so row 3 sets
				// the province at index 2. A negative index, meaning no selection, also counts as
				// neutral.
				Province province = ownerChoice.getSelectedIndex()<=0 ? null : game.getActiveBundle().getProvinceAt(ownerChoice.getSelectedIndex()-1);
				target.getBattle().setOwner(province);
				game.applyOptions(target);
			}
			if (directionChoice != null) {
				target.getSupply().setDirection(HexDirection.getAll()[directionChoice.getSelectedIndex()]);
				game.applyOptions(target);
			}
			if (largenessChoice != null) {
				// The list holds sizes from ordinal 0 up to the maximum, so its row index is also
				// the index into Size.getAll().
				target.getCargo().setSize(Size.getAll()[largenessChoice.getSelectedIndex()]);
				game.applyOptions(target);
			}
			if (strengthField != null) {
				// Non-numeric text makes parseInt throw NumberFormatException, which the catch
				// below shows to the user.
				int strength = Integer.parseInt(strengthField.getText());
				target.getRepair().setStrength(strength);
				game.applyOptions(target);
			}
			if (experienceField != null) {
				int experience = Integer.parseInt(experienceField.getText());
				target.getSupply().setExperience(experience);
				game.applyOptions(target);
			}

			if (commandoField != null) {
				target.getBattle().setCommando(commandoField.isSelected());
				game.applyOptions(target);
			}

			if (offenseField != null) {
				target.getRepair().setOffense(offenseField.isSelected());
				game.applyOptions(target);
			}
			if (defenseField != null) {
				target.getRepair().setDefense(defenseField.isSelected());
				game.applyOptions(target);
			}
			
			// Names longer than 24 characters are rejected. A null text clears the name; any other
			// text is converted back with Labels.label.
			if (nameField != null) {
				String name = nameField.getText();
				// test name length
				if (name != null && name.length() > 24) {
					throw new TaskException("Name is too long (max. 24 characters).");
				}
				target.getUpgrade().setName(name != null ? Labels.label(name) : null);
				game.applyOptions(target);
			}
			
			if (populationField != null) {
				int population = Integer.parseInt(populationField.getText());
				// The upgrade type is looked up from the new population before the population
				// itself is stored.
				target.getUpgrade().setType(target.getUpgradeData().getUpgradeAt(population));
				target.getUpgrade().setPopulation(game.getActiveBundle(), population);
				game.applyOptions(target);
			}
			if (happinessField != null) {
				int happiness = Integer.parseInt(happinessField.getText());
				// Happiness is a percentage: both 0 and 100 are accepted, while 101 or -1 throw.
				if (happiness < 0 || happiness > 100) {
					throw new IllegalArgumentException(Messages.translate("HappinessInputErrorETC[i18n]: Happiness is in percent and needs to be within [0, 100]."));
				}
				target.getUpgrade().setHappiness(happiness);
				game.applyOptions(target);
			}
			
			if (playerFlags != null) {
				// Toggle p belongs to the estate at bundle index p, the same order the dialog used
				// to build the array. A selected toggle adds the estate; any other toggle removes
				// it.
				for (int p = 0; p < game.getActiveBundle().getEstateCount(); p++) {
					Estate player = game.getActiveBundle().getEstateAt(p);
					if (playerFlags[p].isSelected()) {
						target.getUpgrade().addEstate(player);
					} else {
						target.getUpgrade().removeEstate(player);
					}
				}
				game.applyOptions(target);
			}

			// The dialog closes only after every field has been applied, so a failing field leaves
			// it open for correction.
			dialog.close();
		} catch (Exception e) {
			// Any exception, including the ones thrown above, is reported through Ui.showError
			// instead of propagating.
			Ui.showError(e);
		}
	}

}
