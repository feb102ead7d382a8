/*
 * Builds the teams dialog: a vertical scrolling list of the setup's matters, each labeled by its
 * string form with a 32 by 32 icon from the catalog, above Add and Remove buttons. refreshTeams
 * rebuilds the list and the button states from the setup, and the constructor calls it once after
 * every widget exists, since it touches both buttons.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.Negotiation;
import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ItemList;
import com.elvovex.lib.gui.scroll.ScrollBar;

public class TeamsScreen extends BaseDialog {

	private DirectorEdit session;
	
	ItemList teamList;
	private Button2 addButton;
	Button2 removeButton;
	
	public TeamsScreen(DirectorEdit session) {
		super(Messages.translate("Teams[i18n]: Teams"));
		
		this.session = session;
		
		// build the screen
		WeightedLinearLayout topBox = Ui.verticalBox(16);
		setContent(Ui.createBackground(topBox, 480, 400));

		// team view
		teamList = new ItemList(50);
		teamList.setListener(new ToggleEnabledListener(this));
		topBox.addExpanding(new ScrollBar(Orientation.VERTICAL, Boolean.FALSE, teamList));	
		
		// button view
		addButton = new Button2(Messages.translate("Add[i18n]: Add") + "...");
		addButton.setListener(new OpenDialogAction(this, session));
		
		removeButton = new Button2(Messages.translate("Remove[i18n]: Remove"));
		removeButton.setListener(new ResetAction(this, session));
		
		topBox.append2(Ui.row("--", addButton, removeButton));
		
		// update
		refreshTeams();
	}
	
	/**
	 * Clears and refills the list so it mirrors the setup's matters in order. Add is disabled once
	 * the matter count reaches or passes the treaty count, e.g. 3 matters with 3 treaties; Remove
	 * is reset to disabled on every refresh.
	 */
	final void refreshTeams() {
		// reload the master list
		teamList.clear();
		
		for (int i = 0; i < session.getSetup().getMatterCount(); i++) {
			TradeBundle command = session.getSetup().getMatterAt(i);
			Negotiation treaty = session.getCatalog().getTeamInfo(command);
			teamList.addItem(command.toString(), FontFactory.createGrid(FontFactory.alignMiddle(treaty.getFirst()), 32, 32));
		}
		
		addButton.setState(session.getSetup().getMatterCount() >= session.getSetup().getTreatyCount() ? ButtonState.DISABLED : ButtonState.ENABLED);
		removeButton.setState(ButtonState.DISABLED);
	}
	
}
