/*
 * Decides how leaving a game proceeds when the page is entered. A game not yet started is left at
 * once. A started game that is rated or betting and not of the infinite match type is refused with
 * a failure dialog. Any other started game gets a confirmation dialog whose Disjoin option stays
 * disabled until a checkbox is ticked; DisjoinDialogUpdater toggles that option and
 * DisjoinDialogListener runs the sequence when it is chosen.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.account.avatar.DefaultStateListener;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.ui.select.Widget;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.ui.select.SelectGroup;

class DisjoinConfirmStep extends DefaultStateListener {

	final DisjoinGameImpl action;
	
	DisjoinConfirmStep(DisjoinGameImpl action) {
		this.action = action;
	}
	
	@Override
	public void enter() {
  	if (action.gameInfo.getRoomInfo().getProgress().isStarted()) {
  		// Example: a started rated game of any other match type is refused, while the same rated
  		// game with InfiniteMatch.instance reaches the confirmation dialog.
  		if ((action.gameInfo.getRoomInfo().getGame().getMatchType() != InfiniteMatch.instance) && (action.gameInfo.getRoomInfo().getSetup().getRating().isRated() || action.gameInfo.getRoomInfo().getSetup().getStake().isBetting())) {
  			Ui.showDialog(MessageType.FAILURE, Messages.translate("NoDisjoin[i18n]: No Disjoin"), Messages.translate("NoDisjoinRatedBettingETC[i18n]: You cannot disjoin a rated or betting game."));
  		}
  		else {
	    	String disjoinMessagePlain = Messages.translate("DisjoinGameGeneralConfirmETC[i18n]: Do you really want to disjoin the game mid-progress. You might not be able to join again.");
	    	// Option 0 is Disjoin and option 1 is Cancel; the listener and the updater both rely
	    	// on index 0.
	    	final SelectGroup dialog = new SelectGroup(action.getBase().getDialogStyle(), Messages.translate("DisjoinGame[i18n]: Disjoin Game"), new CharSequence[] {Messages.translate("Disjoin[i18n]: Disjoin"), Messages.translate("Cancel[i18n]: Cancel")});
	    	final ToggleButton3 disjoinButton = new ToggleButton3(action.getBase().getCheckBoxStyle());
	    	// The updater needs both the dialog and the button so it can set option 0 from the
	    	// checkbox state.
	    	disjoinButton.setListener(new DisjoinDialogUpdater(this, dialog, disjoinButton));
	    	
	    	dialog.setMessageType(MessageType.QUESTION);
	    	dialog.setContent(Ui.sized(Ui.column(".-.",
	    			Ui.createPaddedLayout(new TextLine(action.getBase().getTextStyle(), disjoinMessagePlain), 4),
	    			Ui.separator(),
	    			Ui.row("...", new com.elvovex.lib.gui.component.Element[] {
	    				disjoinButton,
	    				Ui.spacer(5),
	    				Ui.createMiddleFill(new TextLine(action.getBase().getTextStyle(), Messages.translate("ConfirmDisjoin[i18n]: Confirm Disjoin")))
	    				})
	    			), 380, 170));
	    	// Starts disabled, so the user must tick the checkbox before Disjoin can be chosen.
	    	dialog.setItemState(0, ButtonState.DISABLED);
	    	dialog.setAction(new DisjoinDialogListener(this, dialog));
	    	// The dialog is added as a frame; its listener closes it after any choice.
	    	Ui.getScreen().addFrame(dialog);
  		}
    }
    else {
    	// run disjoin sequence
    	action.runDisjoinSequence();
    }
	}
	
}
