/*
 * Builds the game parameters dialog: a 600 by 400 layout holding a scrolling column of labelled
 * rows, with an Apply button below it. Each row pairs a 400-wide label with a checkbox or a text
 * field. The control is seeded from the active bundle's settings, its world's rule set, or its
 * climate. The controls are kept only in local variables and are passed to ApplyParametersAction,
 * which reads them back on Apply. Editing a control writes nothing by itself; values reach the
 * game only through that action.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elrefen.app.map.RuleSet;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class ParametersDialog extends BaseDialog {
	
	public ParametersDialog(DirectorEdit game) {
		super(Messages.translate("Parameters[i18n]: Parameters"));
		
		WeightedLinearLayout layout;
		layout = Ui.createLayout(4);	
		setContent(Ui.withSize(layout, 600, 400));				

		// The rows go into this inner layout. It is wrapped in a scroll bar that takes the outer
		// layout's expanding slot, so the rows scroll as one block, separate from the Apply button
		// appended later.
		WeightedLinearLayout scrollable = Ui.createLayout(16);
		ScrollBar scroll = new ScrollBar(scrollable);
		layout.addExpanding(scroll);
		
		// The rule set is fetched once here, only for seeding; the apply action looks it up again
		// through the game on each write.
		RuleSet rules = game.getActiveBundle().getWorld().getRules();

		// fog of war
		ToggleButton3 fogBox = new ToggleButton3();
		fogBox.setSelected(game.getActiveBundle().getSettings().isFogEnabled());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Exploration Fog")), 400),
				Ui.wrap(fogBox)
		));		
		
		// Horizontal boxes split the rows into groups: fog, happiness, travel, attrition,
		// temperature, drought, small storms and large storms.
		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// happiness
		TextEditor2 happinessField = new TextEditor2();
		// Values are shown with String.valueOf, which is the decimal form Integer.parseInt reads
		// back on Apply, so an unchanged value within int range applies as itself.
		happinessField.setText(String.valueOf(rules.getOwnerChangeHappiness()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Happiness (in %): Settlement Owner Change")), 400),
				happinessField
		));				
		
		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// open map for friendly
		ToggleButton3 openForFriendlyBox = new ToggleButton3();
		// These five travel checkboxes must reach the action's constructor in this order, because
		// it forwards them positionally to setBundleOptions.
		openForFriendlyBox.setSelected(game.getActiveBundle().getSettings().isOpenTravelFriendly());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Open Travel: Friendly")), 400),
				Ui.wrap(openForFriendlyBox)
		));			
		
		// open map for friendly for own rulers
		ToggleButton3 openForFriendlyRulerBox = new ToggleButton3();
		openForFriendlyRulerBox.setSelected(game.getActiveBundle().getSettings().isOpenTravelFriendlyRuler());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Open Travel: Friendly/Ruler")), 400),
				Ui.wrap(openForFriendlyRulerBox)
		));			
		
		// open map for others
		ToggleButton3 openForOtherBox = new ToggleButton3();
		openForOtherBox.setSelected(game.getActiveBundle().getSettings().isOpenTravelOther());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Open Travel: Other")), 400),
				Ui.wrap(openForOtherBox)
		));			

		// open map for others of own rulers
		ToggleButton3 openForOthersRulerBox = new ToggleButton3();
		openForOthersRulerBox.setSelected(game.getActiveBundle().getSettings().isOpenTravelOtherRuler());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Open Travel: Other/Ruler")), 400),
				Ui.wrap(openForOthersRulerBox)
		));			
		
		// open map travel penalty
		ToggleButton3 openTravelPenaltyBox = new ToggleButton3();
		// Its state is sent as the fifth, allowOpenTravelWhenNoTravelPenalty, option when Apply is
		// clicked.
		openTravelPenaltyBox.setSelected(game.getActiveBundle().getSettings().isOpenTravelPenalty());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Open Travel Penalty")), 400),
				Ui.wrap(openTravelPenaltyBox)
		));		

		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// attrition
		ToggleButton3 attritionMarkBox = new ToggleButton3();
		// Seeded from isAttrition, but applied back through the bundle's marked flag.
		attritionMarkBox.setSelected(game.getActiveBundle().getSettings().isAttrition());
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine("Attrition (Legacy)")), 400),
				Ui.wrap(attritionMarkBox)
		));		
		
		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// global temperature:
		TextEditor2 globalTemperatureField = new TextEditor2();
		// Unlike the other numeric rows, this one reads from the world's climate rather than the
		// rule set; Apply writes it through the game's bundle temperature setter.
		globalTemperatureField.setText(String.valueOf(game.getActiveBundle().getWorld().getClimate().getTemperature()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("GlobalTemperature[i18n]: Global Temperature"))), 400),
				globalTemperatureField
		));	
		
		// temperature change chance:
		TextEditor2 temperatureChangeChanceField = new TextEditor2();
		// The label says out of 10000, but the value is shown and applied as a raw integer with no
		// scaling.
		temperatureChangeChanceField.setText(String.valueOf(rules.getTemperatureChangeChance()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("TemperatureChangeChance100000[i18n]: Temperature Change Chance (out of 10000)"))), 400),
				temperatureChangeChanceField
		));	
				
		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// drought parameters:
		// chance:
		TextEditor2 droughtChanceField = new TextEditor2();
		droughtChanceField.setText(String.valueOf(rules.getDroughtChance()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("DroughtChance100000[i18n]: Drought Chance (out of 10000)"))), 400),
				droughtChanceField
		));	
		
		// min turn count:
		TextEditor2 droughtMinTurnsField = new TextEditor2();
		droughtMinTurnsField.setText(String.valueOf(rules.getDroughtMinTurns()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("DroughtMinTurns[i18n]: Drought (min turns)"))), 400),
				droughtMinTurnsField
		));	

		// max turn count:
		TextEditor2 droughtMaxTurnsField = new TextEditor2();
		droughtMaxTurnsField.setText(String.valueOf(rules.getDroughtMaxTurns()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("DroughtMaxTurns[i18n]: Drought (max turns)"))), 400),
				droughtMaxTurnsField
		));	
		
		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// small storm parameters:
		// chance:
		TextEditor2 smallStormChanceField = new TextEditor2();
		smallStormChanceField.setText(String.valueOf(rules.getSmallStormChance()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("SmallStormChance100000[i18n]: Small Storm Chance (out of 10000)"))), 400),
				smallStormChanceField
		));	
		
		// min turn count:
		TextEditor2 smallStormMinTurnsField = new TextEditor2();
		// On Apply, the small storm turn values are parsed as int and only then widened, so this
		// field accepts int-range text only.
		smallStormMinTurnsField.setText(String.valueOf(rules.getSmallStormMinTurns()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("SmallStormMinTurns[i18n]: Small Storm (min turns)"))), 400),
				smallStormMinTurnsField
		));	

		// max turn count:
		TextEditor2 smallStormMaxTurnsField = new TextEditor2();
		smallStormMaxTurnsField.setText(String.valueOf(rules.getSmallStormMaxTurns()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("SmallStormMaxTurns[i18n]: Small Storm (max turns)"))), 400),
				smallStormMaxTurnsField
		));	
		
		// max count per turn:
		TextEditor2 smallStormMaxCountField = new TextEditor2();
		smallStormMaxCountField.setText(String.valueOf(rules.getSmallStormMaxCount()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("SmallStormMaxCountPerTurn[i18n]: Small Storm (max count/turn)"))), 400),
				smallStormMaxCountField
		));	
		
		scrollable.append2(new OrientedBox(Orientation.HORIZONTAL));
		
		// large storm parameters:
		// chance:
		TextEditor2 largeStormChanceField = new TextEditor2();
		largeStormChanceField.setText(String.valueOf(rules.getLargeStormChance()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("LargeStormChance100000[i18n]: Large Storm Chance (out of 10000)"))), 400),
				largeStormChanceField
		));	
		
		// min turn count:
		TextEditor2 largeStormMinTurnsField = new TextEditor2();
		largeStormMinTurnsField.setText(String.valueOf(rules.getLargeStormMinTurns()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("LargeStormMinTurns[i18n]: Large Storm (min turns)"))), 400),
				largeStormMinTurnsField
		));	

		// max turn count:
		TextEditor2 largeStormMaxTurnsField = new TextEditor2();
		largeStormMaxTurnsField.setText(String.valueOf(rules.getLargeStormMaxTurns()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("LargeStormMaxTurns[i18n]: Large Storm (max turns)"))), 400),
				largeStormMaxTurnsField
		));	
		
		// max count per turn:
		TextEditor2 largeStormMaxCountField = new TextEditor2();
		largeStormMaxCountField.setText(String.valueOf(rules.getLargeStormMaxCount()));
		scrollable.append2(Ui.arrange(".-",
				Ui.withWidth(Ui.wrap(new TextLine(Messages.translate("LargeStormMaxCountPerTurn[i18n]: Large Storm (max count/turn)"))), 400),
				largeStormMaxCountField
		));					
		
		// An expanding spacer after the last row takes any leftover space in the scrolling column.
		scrollable.addExpanding(Ui.createSpacer(0));	
		
		Button2 applyButton = new Button2(Messages.translate("Apply[i18n]: Apply"));
		applyButton.setAllImages(ButtonState.ENABLED_HIGHLIGHTED);
		// The argument order must match the action's constructor parameter for parameter. Many
		// neighbours share a type, so swapping two of them still compiles and cross-wires the
		// fields.
		applyButton.setListener(new ApplyParametersAction(this, fogBox, game, happinessField, openForFriendlyBox, openForFriendlyRulerBox,
				openForOtherBox, openForOthersRulerBox, openTravelPenaltyBox, attritionMarkBox, globalTemperatureField,
				temperatureChangeChanceField, droughtChanceField, droughtMinTurnsField, droughtMaxTurnsField, 
				smallStormChanceField, smallStormMinTurnsField, smallStormMaxTurnsField, smallStormMaxCountField, 
				largeStormChanceField, largeStormMinTurnsField, largeStormMaxTurnsField, largeStormMaxCountField));
		
		// The button goes into the outer layout after the scroll area, so it is not part of the
		// scrolled content.
		layout.append2(Ui.padded(Ui.withWidth(applyButton, 120)));		
	}
	
}
