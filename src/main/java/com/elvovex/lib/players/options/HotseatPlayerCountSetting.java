/*
 * Lets the user pick how many humans play on one machine: setPlayerCount fills a drop-down with
 * counts from 1 to the given number, and getCount turns the selected index back into a count.
 * setPlayerCount has to run before getCount, since the drop-down only exists after it.
 */
package com.elvovex.lib.players.options;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class HotseatPlayerCountSetting extends PlayerCountSetting {
	
	/* fields */
	
	private WeightedLinearLayout panel;
	private DropDownList choices;
	
	public HotseatPlayerCountSetting() {
		this(Registry.DEFAULT);
	}
	
	public HotseatPlayerCountSetting(Resolver resolver) {
		super(resolver);
		panel = Ui.createWeightedLayout(8);
	}

	@Override
	public Element getKey() {
		return panel;
	}
	
	@Override
	public void setPlayerCount(int playerCount) {
		// Clears the old row so calling setPlayerCount again replaces the list instead of stacking
		// rows.
		panel.removeAll();

		choices = new DropDownList(getSkin().getDropDownListStyle(), playerCount);
		for (int i = 0; i < playerCount; i++) {
			// Every entry from 2 upward gets the hotseat suffix, e.g. a count of 3 yields 1, 2 -
			// Hotseat, 3 - Hotseat.
			choices.addItem((i + 1) + ((i >= 1) ? (" - " + Messages.translate("Hotseat[i18n]: Hotseat")) : ""));
		}
		// Starts on a single human player.
		choices.setSelectedIndex(0);
		
		panel.append2(
				Ui.createGrid(".-...",
					Ui.createLabelled(new TextLine(getSkin().getTextLineStyle(), Messages.translate("HumanPlayers[i18n]: Human Players"))),
					Ui.createSpacer(0),
					new TextButton(getSkin().getTextButtonStyle(), Messages.translate("HumanPlayersETC[i18n]: Choose a number greater or equal to 2 for hotseat play. Players will be able to enter their orders after each other on this very same computer.")),
					Ui.createMargin(9),
					Ui.createRotated(Ui.createDropDownBox(choices), 270)
				));
	}

	@Override
	public int getCount() {
		return choices.getSelectedIndex() + 1;
	}

}
