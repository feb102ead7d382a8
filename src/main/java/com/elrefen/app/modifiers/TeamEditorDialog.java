/*
 * Dialog listing every treaty good with a toggle, icon and name, where a ticked box means that
 * good is a team in the TeamAssignment. The toggles start from containsTeam and are indexed like
 * getTreatyAt. On confirm, TeamEditorApply applies them and then runs the callback.
 */
package com.elrefen.app.modifiers;

import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.goal.TeamAssignment;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.ui.select.SingleSelect;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class TeamEditorDialog extends SingleSelect {

	public TeamEditorDialog(final Callback onDone, final WorldData session, final TeamAssignment game) {
		// title
		super( Messages.translate("TeamSetup[i18n]: Team Setup") );
		
		WeightedLinearLayout layout = Ui.createColumn(4);
		setContent( Ui.withSize( new ScrollBar(layout), 400, 340 ) );
		
		// add boxes
		ToggleButton3[] teamBoxes = new ToggleButton3[game.getGame().getTreatyCount()];
		for (int i=0; i<game.getGame().getTreatyCount(); i++) {
			TradeGood good = game.getGame().getTreatyAt(i);
			teamBoxes[i] = new ToggleButton3();
			teamBoxes[i].setSelected( game.containsTeam(good) );
			
			WeightedLinearLayout row = Ui.row("....-",
			        teamBoxes[i], Ui.gap(5), 
					Ui.centered( Ui.withSize( new DualDrawableFrame(session.getLeagueData(good).getIcon()), 16, 16) ),
					Ui.gap(5),					
					Ui.centered(new TextLine( good.toString() ))
			);
			layout.append2(row);
			layout.append2(new OrientedBox(Orientation.HORIZONTAL));
		}


		// done
		setListener( new TeamEditorApply(this, game, teamBoxes, onDone) );
	}
	    
}
