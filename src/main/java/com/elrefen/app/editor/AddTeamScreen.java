/*
 * Builds the add-team dialog: a drop-down of the setup's treaties that have no matter yet, each
 * with a 20 by 20 icon from the catalog, and an Add button handled by AddTeamAction.
 */
package com.elrefen.app.editor;

import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;

import java.util.ArrayList;
import java.util.List;

public class AddTeamScreen extends BaseDialog {
	
	public AddTeamScreen(AddTeamCallback callback, DirectorEdit edit) {
		super(Messages.translate("AddTeam[i18n]: Add Team"));
		
		// build the screen
		WeightedLinearLayout topBox = Ui.verticalBox(16);
		setContent(Ui.createBackground(topBox, 480, 280));
		
		// coalition selector
		DropDownList dropDown = new DropDownList(edit.getSetup().getCommandCount() + 1);
		// ArrayList capacity is only a starting size; the list grows if more treaties pass the
		// filter.
		List list = new ArrayList(edit.getSetup().getCommandCount() + 1);
		
		for (int i = 0; i < edit.getSetup().getTreatyCount(); i++) {
			TradeGood good = edit.getSetup().getTreatyAt(i);
			// Skipping treaties that already have a matter keeps one from being added twice; list
			// gets each good in the same order as the drop-down so the action can map the selected
			// index back.
			if (!edit.getSetup().hasMatterFor(good)) {
				dropDown.addItem(good.toString(), FontFactory.createGrid(FontFactory.alignMiddle(edit.getCatalog().getCoalitionInfo(good).getFirst()), 20, 20));
				list.add(good);
			}
		}
		
		dropDown.setSelectedIndex(0);
		
		topBox.append2(Ui.row(".-", Ui.withWidth(Ui.middle(new TextLine(Messages.translate("Coalition[i18n]: Coalition"))), 160), dropDown));
		
		// expand
		topBox.addExpanding(Ui.createSpacer(0));
		
		// button
		Button2 button = new Button2(Messages.translate("Add[i18n]: Add"));
		button.setState(ButtonState.ENABLED_HIGHLIGHTED);
		// The action gets this screen so it can refresh it after adding.
		button.setListener(new AddTeamAction(this, dropDown, list, edit, callback));
		topBox.append2(Ui.alignRight(Ui.withWidth(button, 120)));
	}
	
}
