/*
 * Click handler for the play button that chooses how to start play from the forum kind of the
 * room. Web-based kinds send the room's play URL to the panel's message sink. Tournament kinds
 * request play with a loading field, league kinds open the games list, and any other kind shows a
 * not-implemented message.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.Ui;

class PlayAction extends ButtonAdapter2 {

	final EnrollmentPanel panel;
	final PlayRoomHandle event;
	final Components tournament;

	PlayAction(EnrollmentPanel panel, PlayRoomHandle event, Components tournament) {
		this.panel = panel;
		this.event = event;
		this.tournament = tournament;
	}
	
	@Override
	public void onClick() {
		// play game
		if (event != null) {
			// The web-based check comes first, so a web-based kind takes this path even when it
			// would also match the tournament or league checks below.
			if (event.getRoomInfo().getTopicForum().getKind().isWebBased()) {
				String playUrl = event.getPlayUrl();
				panel.view.display(playUrl);

			} else if (event.getRoomInfo().getTopicForum().getKind() == Tournament.TYPE) {
				TextField loadingField = TextField.create(Messages.translate("loading[i18n]: loading") + "...");
				// The loader receives this action and the loading field, and the request is made
				// under the room handle's own identity.
				event.requestPlayWith(new ActiveGameLoader(this, loadingField), event.getIdentity());

			} else if (event.getRoomInfo().getTopicForum().getKind() == League.TYPE) {
				// League play opens a list of games for the room's category; GameMessageSender
				// receives the choice.
				GamesListDialog.show(new GameMessageSender(this),
						tournament,
						event.getRoom(), event.getRoomInfo().getCategory(), event.getIdentity());

			} else {
				Ui.showMessage("Play type not implemented: " + event.getRoomInfo().getTopicForum().getKind());
			}
		}
	}

}
