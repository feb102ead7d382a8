package com.elvovex.lib.players.options;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.players.AiDifficulty;

/**
 * Implements the AI settings as a panel of three rows: an AI on/off toggle, a difficulty drop-down
 * and a handicaps toggle. setOptions rebuilds the rows and their widgets from the given values,
 * and the getters read the widgets' current state, so setOptions has to run before any getter,
 * whose widget fields are null until then.
 */
public class AiOptionsEditor extends AiOptionsSetting {
	
	/* fields */
	
	private WeightedLinearLayout panel;
	private ToggleButton3 aiToggle;
	private DropDownList difficultyChoices;
	private ToggleButton3 handicapsToggle;
	
	public AiOptionsEditor() {
		this(Registry.DEFAULT);
	}
	
	public AiOptionsEditor(Resolver resolver) {
		super(resolver);
		// The panel exists from construction so getKey can return it before any options are set.
		panel = Ui.createWeightedLayout(8);
	}

	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void setOptions(boolean aiEnabled, AiDifficulty difficulty, boolean handicapsEnabled) {
		// Clears earlier rows so a repeated call replaces the three rows rather than adding more.
		panel.removeAll();

		this.aiToggle = new ToggleButton3(getSkin().getToggleButtonStyle());
		aiToggle.setSelected(aiEnabled);
		// Row of label, spacer, explanation text, margin and the toggle box rotated by 270.
		panel.append2(
			Ui.createGrid(".-...", Ui.createLabelled(new TextLine(getSkin().getTextLineStyle(), Messages.translate("AI[i18n]: AI"))),
				Ui.createSpacer(0),
				new TextButton(getSkin().getTextButtonStyle(), Messages.translate("AIEnabledOptionETC[i18n]: If enabled, all unused nations (where no human is playing) will be played by the AI. If disabled, all unused nations will be removed.")),
				Ui.createMargin(9),
				Ui.createRotated(Ui.createToggleBox(aiToggle), 270)
		));

		// Items are added in ordinal order, so list index i matches AiDifficulty.getValues()[i];
		// getDifficulty relies on this to map the selection back.
		this.difficultyChoices = new DropDownList(getSkin().getDropDownListStyle(), AiDifficulty.getValues().length);
		for (int i = 0; i < AiDifficulty.getValues().length; i++) {
			// toString translates the label in the default locale.
			this.difficultyChoices.addItem(AiDifficulty.getValues()[i].toString());
		}
		// difficulty must not be null; NORMAL, at ordinal 3, preselects the fourth item.
		this.difficultyChoices.setSelectedIndex(difficulty.ordinal());
		panel.append2(
			Ui.createGrid("-.", Ui.createLabelled(new TextLine(getSkin().getTextLineStyle(), Messages.translate("AIDifficulty[i18n]: AI Difficulty"))),
				Ui.createRotated(Ui.createDropDownBox(difficultyChoices), 270)
		));
		
		this.handicapsToggle = new ToggleButton3(getSkin().getToggleButtonStyle());
		handicapsToggle.setSelected(handicapsEnabled);
		panel.append2(
			Ui.createGrid(".-...", Ui.createLabelled(new TextLine(getSkin().getTextLineStyle(), Messages.translate("Handicaps[i18n]: Handicaps"))),
				Ui.createSpacer(0),
				new TextButton(getSkin().getTextButtonStyle(), Messages.translate("HandicapsETC[i18n]: If handicaps are enabled, players that are lower ranked during the game will receive slightly better random events. Events include happiness changes, treasury changes etc. Combat and such are not affected.")),
				Ui.createMargin(9),
				Ui.createRotated(Ui.createToggleBox(handicapsToggle), 270)
		));
	}

	@Override
	public boolean isAiEnabled() {
		return aiToggle.isSelected();
	}
	
	@Override
	public AiDifficulty getDifficulty() {
		// Selection index 0 gives DISABLED and 5 gives INHUMAN.
		return AiDifficulty.getValues()[difficultyChoices.getSelectedIndex()];
	}

	@Override
	public boolean isHandicapsEnabled() {
		return handicapsToggle.isSelected();
	}
	
}
