/*
 * Copies the parameters dialog's controls back into the game when its Apply button is clicked. The
 * dialog creates each checkbox and text field, seeds it from the active bundle, and hands every
 * one of them to this listener. onClick reads them top to bottom, sending checkbox states through
 * the game's bundle setters and parsed numbers mostly into the active world's rule set. The dialog
 * closes only after every read and write has returned normally.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;

class ApplyParametersAction extends ButtonAdapter2 {
		
		/**
		 * Dialog that built these controls; it is closed at the end of a click whose steps all
		 * succeed.
		 */
		final ParametersDialog parent;
		final ToggleButton3 fogCheckbox;
		/**
		 * Receives every write; each rule setter call fetches the active bundle again through this
		 * object.
		 */
		final DirectorEdit game;
		final TextEditor2 happinessField;
		final ToggleButton3 friendlyTravelCheckbox;
		final ToggleButton3 friendlyRulerTravelCheckbox;
		final ToggleButton3 otherTravelCheckbox;
		final ToggleButton3 otherRulerTravelCheckbox;
		final ToggleButton3 travelPenaltyCheckbox;
		final ToggleButton3 attritionCheckbox;
		final TextEditor2 globalTemperatureField;
		final TextEditor2 temperatureChangeChanceField;
		final TextEditor2 droughtChanceField;
		final TextEditor2 droughtMinTurnsField;
		final TextEditor2 droughtMaxTurnsField;
		final TextEditor2 smallStormChanceField;
		final TextEditor2 smallStormMinTurnsField;
		final TextEditor2 smallStormMaxTurnsField;
		final TextEditor2 smallStormMaxCountField;
		final TextEditor2 largeStormChanceField;
		final TextEditor2 largeStormMinTurnsField;
		final TextEditor2 largeStormMaxTurnsField;
		final TextEditor2 largeStormMaxCountField;
		
		/**
		 * Only stores the references. The controls are read on each click, so the values applied
		 * are whatever the user has typed by then, not the values at construction.
		 */
		ApplyParametersAction(ParametersDialog parent, ToggleButton3 fogCheckbox, DirectorEdit game, TextEditor2 happinessField, ToggleButton3 friendlyTravelCheckbox, 
				ToggleButton3 friendlyRulerTravelCheckbox, ToggleButton3 otherTravelCheckbox, ToggleButton3 otherRulerTravelCheckbox, ToggleButton3 travelPenaltyCheckbox, 
				ToggleButton3 attritionCheckbox, TextEditor2 globalTemperatureField, TextEditor2 temperatureChangeChanceField, TextEditor2 droughtChanceField, 
				TextEditor2 droughtMinTurnsField, TextEditor2 droughtMaxTurnsField, TextEditor2 smallStormChanceField, TextEditor2 smallStormMinTurnsField, 
				TextEditor2 smallStormMaxTurnsField, TextEditor2 smallStormMaxCountField, TextEditor2 largeStormChanceField, TextEditor2 largeStormMinTurnsField, 
				TextEditor2 largeStormMaxTurnsField, TextEditor2 largeStormMaxCountField) {
			
			this.parent = parent;
			this.fogCheckbox = fogCheckbox;
			this.game = game;
			this.happinessField = happinessField;
			this.friendlyTravelCheckbox = friendlyTravelCheckbox;
			this.friendlyRulerTravelCheckbox = friendlyRulerTravelCheckbox;
			this.otherTravelCheckbox = otherTravelCheckbox;
			this.otherRulerTravelCheckbox = otherRulerTravelCheckbox;
			this.travelPenaltyCheckbox = travelPenaltyCheckbox;
			this.attritionCheckbox = attritionCheckbox;
			this.globalTemperatureField = globalTemperatureField;
			this.temperatureChangeChanceField = temperatureChangeChanceField;
			this.droughtChanceField = droughtChanceField;
			this.droughtMinTurnsField = droughtMinTurnsField;
			this.droughtMaxTurnsField = droughtMaxTurnsField;
			this.smallStormChanceField = smallStormChanceField;
			this.smallStormMinTurnsField = smallStormMinTurnsField;
			this.smallStormMaxTurnsField = smallStormMaxTurnsField;
			this.smallStormMaxCountField = smallStormMaxCountField;
			this.largeStormChanceField = largeStormChanceField;
			this.largeStormMinTurnsField = largeStormMinTurnsField;
			this.largeStormMaxTurnsField = largeStormMaxTurnsField;
			this.largeStormMaxCountField = largeStormMaxCountField;			
		}
		
		
		@Override
		public void onClick() {
			// Any exception jumps to the catch below, for example a NumberFormatException from a
			// blank or non-numeric field. Writes made earlier in this block stay in effect, and
			// the dialog stays open. Example: if the drought chance field holds "abc", then fog,
			// happiness, travel, attrition, global temperature and temperature change chance are
			// already applied when the error is shown.
			try {					
				// fog of war
				boolean fog = fogCheckbox.isSelected();
				// A selected checkbox sets the bundle's hidden flag to true; the dialog seeds this
				// checkbox from isFogEnabled.
				game.setBundleHidden(fog);

				// happiness
				int happinessChance = Integer.parseInt(happinessField.getText());
				// parseInt accepts a leading sign, so "-5" is passed on unchanged; this method
				// checks no ranges.
				game.getActiveBundle().getWorld().getRules().setOwnerChangeHappiness(happinessChance);
				
				// open map for friendly
				boolean homeFriendlyTravel = friendlyTravelCheckbox.isSelected();
				boolean homeRulerFriendlyTravel = friendlyRulerTravelCheckbox.isSelected();
				boolean awayFriendlyTravel = otherTravelCheckbox.isSelected();
				boolean awayRulerFriendlyTravel = otherRulerTravelCheckbox.isSelected();
				// All five flags reach setBundleOptions positionally in this order, while the
				// dialog seeds them from five separate isOpenTravel getters.
				boolean allowOpenTravelWhenNoTravelPenalty = travelPenaltyCheckbox.isSelected();
				// pass options
				game.setBundleOptions(homeFriendlyTravel, homeRulerFriendlyTravel, awayFriendlyTravel, awayRulerFriendlyTravel, 
					allowOpenTravelWhenNoTravelPenalty);	

				// attrition
				boolean attrition = attritionCheckbox.isSelected();
				// Attrition is stored as the bundle's marked flag; the dialog seeds this checkbox
				// from isAttrition.
				game.setBundleMarked(attrition);
				
				// global temperature
				int globalTemperature = Integer.parseInt(globalTemperatureField.getText());
				// Temperature goes through a bundle setter rather than the rule set, although the
				// dialog reads it from the world's climate.
				game.setBundleTemperature(globalTemperature);
				
				// temperature chance
				int temperatureChange = Integer.parseInt(temperatureChangeChanceField.getText());
				// The dialog labels chance fields "out of 10000"; the typed number is passed on
				// without any scaling.
				game.getActiveBundle().getWorld().getRules().setTemperatureChangeChance(temperatureChange);
				
				// drought chance
				int droughtChance = Integer.parseInt(droughtChanceField.getText());
				game.getActiveBundle().getWorld().getRules().setDroughtChance(droughtChance);
				
				// drought min
				int droughtMin = Integer.parseInt(droughtMinTurnsField.getText());
				// Min and max are each written as entered; nothing here compares them, so min 5
				// and max 3 are both stored.
				game.getActiveBundle().getWorld().getRules().setDroughtMinTurns(droughtMin);				

				// drought max
				int droughtMax = Integer.parseInt(droughtMaxTurnsField.getText());
				game.getActiveBundle().getWorld().getRules().setDroughtMaxTurns(droughtMax);

				// small storm chance
				int smallStormChance = Integer.parseInt(smallStormChanceField.getText());
				game.getActiveBundle().getWorld().getRules().setSmallStormChance(smallStormChance);				
				
				// small storm min
				long smallStormMin = Integer.parseInt(smallStormMinTurnsField.getText());
				// Parsed as an int and then widened to long, so text beyond the int range, such as
				// "3000000000", throws here.
				game.getActiveBundle().getWorld().getRules().setSmallStormMinTurns(smallStormMin);				

				// small storm max
				long smallStormMax = Integer.parseInt(smallStormMaxTurnsField.getText());
				game.getActiveBundle().getWorld().getRules().setSmallStormMaxTurns(smallStormMax);				
				
				// small storm max count
				int smallStormMaxCount = Integer.parseInt(smallStormMaxCountField.getText());
				game.getActiveBundle().getWorld().getRules().setSmallStormMaxCount(smallStormMaxCount);		

				// large storm chance
				int largeStormChance = Integer.parseInt(largeStormChanceField.getText());
				game.getActiveBundle().getWorld().getRules().setLargeStormChance(largeStormChance);				
				
				// large storm min
				long largeStormMin = Integer.parseInt(largeStormMinTurnsField.getText());
				game.getActiveBundle().getWorld().getRules().setLargeStormMinTurns(largeStormMin);				

				// large storm max
				long largeStormMax = Integer.parseInt(largeStormMaxTurnsField.getText());
				game.getActiveBundle().getWorld().getRules().setLargeStormMaxTurns(largeStormMax);				
				
				// large storm max count
				int largeStormMaxCount = Integer.parseInt(largeStormMaxCountField.getText());
				game.getActiveBundle().getWorld().getRules().setLargeStormMaxCount(largeStormMaxCount);					
				
				// Reached only when every parse and setter above has returned normally.
				parent.close();
			} catch (Exception e) {
				// Shows the exception to the user instead of letting it escape the click handler.
				Ui.showError(e);
			}
		}
		
	}
