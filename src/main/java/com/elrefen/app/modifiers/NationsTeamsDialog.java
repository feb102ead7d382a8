/*
 * Dialog for choosing which nations are active and which team each nation joins. The constructor
 * builds one row per nation, holding a toggle and a team drop-down, and keeps the two controls in
 * parallel arrays indexed by nation position. fillTeamChoices loads the drop-downs from the
 * TeamAssignment, and saveTeams writes the toggles and picks back into it. TeamSetupDone calls
 * saveTeams on confirm. TeamsButtonAction saves, then opens the team editor, whose
 * TeamEditorOpener callback refills the drop-downs.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.goal.DefenseGoal;
import com.elrefen.app.goal.TeamAssignment;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.display.transform.DrawableGroup;
import com.elvovex.lib.display.transform.FixedSizeDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class NationsTeamsDialog extends SingleSelect {

	public NationsTeamsDialog(final DoneCallback onDone, final WorldData session, final TeamAssignment game) {
		super(Messages.translate("NationsAndTeams[i18n]: Nations & Teams"));
		
		final WeightedLinearLayout layout = Ui.createColumn(4);
		setContent(Ui.withSize(new ScrollBar(layout), 600, 380));
		
		// Both arrays have one slot per nation, in getNationAt order, and are shared with the
		// listeners built below, which read the controls later.
		final DropDownList[] teamChoices = new DropDownList[game.getGame().getCount()];
		final ToggleButton3[] teamBoxes = new ToggleButton3[game.getGame().getCount()];
		
		// setup team control panel
		final TeamGrid grid = new TeamGrid(this,4);
		layout.append2(grid);		
		layout.append2(new OrientedBox(Orientation.HORIZONTAL));
		grid.addExpanding(Ui.createSpacer(0));
		
		grid.append2(Ui.centered(Ui.emphasized(new TextLine(Messages.translate("TeamSetup[i18n]: Team Setup") + ": "))));
		
		Button2 teamsButton = new Button2(Messages.translate("Teams[i18n]: Teams") + "...");
		teamsButton.setState(ButtonState.ENABLED_HIGHLIGHTED);
		teamsButton.setListener(new TeamsButtonAction(this, game, teamChoices, teamBoxes, session));

		grid.append2(Ui.withWidth(teamsButton, 200));

		
		// add team setups
		WeightedLinearLayout boxRows = Ui.createColumn(game.getGame().getCount() * 2);
		layout.append2(boxRows);

		for (int i=0; i<game.getGame().getCount(); i++) {
			// get nation at position
			Province nation = game.getGame().getNationAt(i);
			
			// create toggle
			teamBoxes[i] = new ToggleButton3();
			teamBoxes[i].setSelected(game.isActive(i));
			
			// create team drop-down
			teamChoices[i] = new DropDownList(game.getGame().getTreatyCount()+1);

			// Controls are disabled when the nation is not enabled, or when the session is a
			// DefenseGoal whose defender is this nation. The controls still show their values, and
			// saveTeams still saves them, because it never checks their state.
			if (!nation.isEnabled() || (game.getGame().getSession() instanceof DefenseGoal && ((DefenseGoal)game.getGame().getSession()).isDefender(nation))) {
				// disable
				teamBoxes[i].setState(ButtonState.DISABLED);
				teamChoices[i].setState(ButtonState.DISABLED);
			} else {
				teamBoxes[i].setState(ButtonState.ENABLED);
				teamChoices[i].setState(ButtonState.ENABLED);
			}
			
			// add row
			WeightedLinearLayout row = Ui.row("....-.",
					// box
		        	teamBoxes[i],

					// icon
		        	Ui.gap(5),
		        	Ui.centered( Ui.withSize( new DualDrawableFrame(
			        	new DrawableGroup( 
			        		SoundBank.getCueSlot27(),
			    			new MarginWrapper(
			            			new FixedSizeDrawable(16, 16, session.getNationData(nation.getRegion()).getPrimary()), 1
					))), 18, 18)),
					Ui.gap(5),
						
					// name
					Ui.centered(new TextLine(nation.toString())),

					// team
					Ui.withWidth(teamChoices[i], 200)					
			);
			boxRows.append2(row);
			boxRows.append2(new OrientedBox(Orientation.HORIZONTAL));
		}
		
		// setup team values
		fillTeamChoices(session, game, teamChoices);
	    
		// On confirm, TeamSetupDone saves the controls into game and then calls onDone.
		setListener(new TeamSetupDone(this, game, teamChoices, teamBoxes, onDone));

	}
	
	/**
	 * Copies each toggle into the nation's active flag and maps the drop-down index to a team.
	 * Index 0 clears the team and index k assigns getTeam(k-1); with teams A and B, index 2
	 * assigns B. The mapping only holds if the items were built by fillTeamChoices in getTeam
	 * order.
	 */
	void saveTeams(TeamAssignment game, DropDownList[] teamChoices, ToggleButton3[] teamBoxes) {
		for (int i=0; i<game.getGame().getCount(); i++) {
			game.setActive(i, teamBoxes[i].isSelected());

			if (teamChoices[i].getSelectedIndex() == 0) {
				// none
				game.setNationTeam(i, null);
			} else {
				game.setNationTeam(i, game.getTeam(teamChoices[i].getSelectedIndex()-1));
			}
		}
	}
	
	/**
	 * Rebuilds every drop-down from scratch: n/a with an empty 16x16 icon at index 0, then one
	 * item per team, so item k+1 is getTeam(k). Selection starts at n/a and moves to the team
	 * equal to the nation's current team. A nation whose team is no longer listed stays on n/a.
	 * Clearing first lets this run again after the team editor changes the list.
	 */
	void fillTeamChoices(WorldData session, TeamAssignment game, DropDownList[] teamChoices) {
		for (int i=0; i<teamChoices.length; i++) {
			DropDownList choice = teamChoices[i];
			choice.clearItems();
			choice.addItem(Messages.translate("na[i18n]: n/a"), FontFactory.createGrid(EmptyDrawable.INSTANCE, 16, 16));
			choice.setSelectedIndex(0);
			for (int j=0; j<game.getTeamCount(); j++) {
				TradeGood team = game.getTeam(j);
				choice.addItem(team.toString(), FontFactory.createGrid(session.getLeagueData(team).getIcon(), 16, 16));
				if (game.getNationTeam(i) != null && game.getNationTeam(i).equals(team)) {
					choice.setSelectedIndex(choice.getItemCount()-1);
				}
			}
		}
	}
  
}
