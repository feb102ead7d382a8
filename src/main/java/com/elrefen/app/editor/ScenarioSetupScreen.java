/*
 * Builds the scenario setup dialog as one vertical menu: a Balanced toggle bound to the edit's
 * bundle-locked flag, then two Setup buttons that open the teams screen and the parameters dialog,
 * with horizontal separators between rows. Only the toggle reports through the given
 * SetupCallback; the buttons open child dialogs for the same edit. A trailing expanding spacer
 * takes the menu's leftover height.
 */
package com.elrefen.app.editor;

import com.elrefen.app.director.edit.DirectorEdit;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;

public class ScenarioSetupScreen extends BaseDialog {

	public ScenarioSetupScreen(SetupCallback callback, DirectorEdit edit) {
		super(Messages.translate("ScenarioSetup[i18n]: Scenario Setup"));

		// build the screen
		WeightedLinearLayout topBox = Ui.verticalBox(4);
		setContent(Ui.createBackground(topBox, 420, 280));

		{
			WeightedLinearLayout menuBox = Ui.verticalBox(16);
			
			topBox.addExpanding(menuBox);
			
			{
				// balanced
				ToggleButton3 gameList = new ToggleButton3();
				// Starts from the edit's current bundle-locked state, so the toggle shows the
				// stored value before any click.
				gameList.setSelected(edit.getSetup().isBundleLocked());
				gameList.setListener(new SetupScenarioAction(this, edit, gameList, callback));
				menuBox.append2(Ui.row("-.", Ui.middle(new TextLine(Messages.translate("Balanced[i18n]: Balanced"))), Ui.withWidth(Ui.middle(gameList), 120)));
			}

			// separation
			menuBox.append2(new OrientedBox(Orientation.HORIZONTAL));

			{
				// team options
				Button2 teamButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
				teamButton.setListener(new TeamsAction(this, edit));
				menuBox.append2(Ui.row("-.", Ui.middle(new TextLine(Messages.translate("TeamsOptional[i18n]: Teams (Optional)"))), Ui.alignLeft(Ui.withWidth(teamButton, 120))));
			}

			// separation
			menuBox.append2(new OrientedBox(Orientation.HORIZONTAL));
			
			{
				// parameters
				Button2 teamButton = new Button2(Messages.translate("Setup[i18n]: Setup") + "...");
				teamButton.setListener(new ParametersAction(this, edit));
				menuBox.append2(Ui.row("-.", Ui.middle(new TextLine(Messages.translate("Parameters[i18n]: Parameters"))), Ui.alignLeft(Ui.withWidth(teamButton, 120))));
			}
			
			// expand
			menuBox.addExpanding(Ui.createSpacer(0));
		}
	}

}
