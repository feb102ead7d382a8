/*
 * Sorts the active nations, except the ballot's target, into two lists by the current recognition
 * ballot. Nations that isRecognizedSeen accepts go in the yes column and the rest go in the no
 * column. The constructor only builds the empty columns; refresh rebuilds both lists from scratch.
 * Entries are created with an internal BallotDialogListener, which passes clicks on to the
 * optional outside listener.
 */
package com.elrefen.app.ui.ballot;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class BallotDetailsDialog extends IconButton {

	private BallotListener dialogListener;
	
	// map
	private MapView map;
	BallotListener listener; // optional
	
	// content 
	private WeightedLinearLayout yesColumn, noColumn;
	
	public BallotDetailsDialog(MapView map, BallotListener listener) {
		super(null, 660, 400, Messages.translate("BallotDetails[i18n]: Ballot Details"));
		
		this.dialogListener = new BallotDialogListener(this);
		this.map = map;
		this.listener = listener;
		
		// content
		WeightedLinearLayout columns = Ui.createRow(2);
		setContent(columns);
		
		this.yesColumn = Ui.createList(map.getGame().getCount());
		columns.addExpanding(new SkinnedButton(Messages.translate("YayVotes[i18n]: Yay Votes"), new VerticalPanel(yesColumn)));
		this.noColumn = Ui.createList(map.getGame().getCount());
		columns.addExpanding(new SkinnedButton(Messages.translate("NayVotes[i18n]: Nay Votes"), new VerticalPanel(noColumn)));
	}
	
	public void refresh() {
		GameState game = map.getGame();
		RecognitionState recognition = game.getBoard().getRecognition();
		
		// Clearing first keeps repeated refresh calls from stacking duplicate entries.
		yesColumn.removeAll();
		noColumn.removeAll();
		for (int i=0; i<game.getCount(); i++) {
			Province prov = game.getNationAt(i);
			// Inactive nations and the ballot's target are left out of both columns.
			if (prov.isActive() && !prov.equals(recognition.getTarget())) {
				ProfileEntry entry = new ProfileEntry(map, dialogListener);
				if (listener == null) {
					// no select on click if no listener
					entry.setEnabledFlag(false);
				}
				entry.notifyChildRemoved(prov);
				
				// Placement depends only on isRecognizedSeen, so each listed nation lands in
				// exactly one column.
				if (recognition.isRecognizedSeen(game, prov)) {
					yesColumn.append2(entry);
				} else {
					noColumn.append2(entry);
				}
					
			}
		}
	}
}
