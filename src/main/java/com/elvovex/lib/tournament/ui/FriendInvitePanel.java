/*
 * Panel with a label naming the friends roster and an Invite button. The network friends session
 * is fetched once in the constructor and handed to the click listener. That listener opens the
 * friends picker, and the picked friend is invited to whichever game or session the setters stored
 * last.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.boot.app.Services;

/** Panel with a button to invite friends to the game. */
public class FriendInvitePanel extends FriendInvitePanelBase {

	com.elvovex.lib.game.store.PlayRoomHandle game;
	com.elvovex.lib.game.store.GameSession gameInvite;
	
	private com.elvovex.lib.view.layout.WeightedLinearLayout view = com.elvovex.lib.ui.Ui.createLayout(4);

	public FriendInvitePanel() {
		// default constructor using the default registry
		this(com.elvovex.lib.delegate.Registry.DEFAULT);
	}
	
	public FriendInvitePanel(final com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);
		
		// friends session used to send the invites
		final com.elvovex.lib.boot.friends.Session session = Services.getNetwork().getSession();

		// create invite button
		final com.elvovex.lib.text.editor.field.Button2 button = new com.elvovex.lib.text.editor.field.Button2(
				getBase().getRoot(), Messages.translate("Invite[i18n]: Invite") + "...");
		// There is no cooldown here, unlike the broadcast button, so it starts enabled.
		button.setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.ENABLED_HIGHLIGHTED);
		// add button listener
		button.setListener(new FriendInviteClickListener(this, session));
		// The label is the translated roster name put into the {0} slot of the translated friends
		// format, followed by a colon.
		view.append(com.elvovex.lib.ui.Ui.createGrid("-.",
				com.elvovex.lib.ui.Ui.createPadded(com.elvovex.lib.ui.Ui.createCentered(
						com.elvovex.lib.ui.Ui.createLabel(new com.elvovex.lib.text.editor.field.TextLine(Messages.translateFormat("XFriends[i18n]: {0} Friends", Messages.translate(session.getRoster().getName())) + ":"))), 12),
				// set a minimum width for the button
				com.elvovex.lib.ui.Ui.createSized(button, 120)));
	}
	
	@Override
	public com.elvovex.lib.gui.component.Element getKey() {
		return view;
	}

	/**
	 * Setters keep at most one target; FriendInviteSender checks the session first.
	 */
	@Override
	public void setGame(com.elvovex.lib.game.store.PlayRoomHandle game) {
		this.game = game;
		this.gameInvite = null;
	}

	@Override
	public void setGameInvite(com.elvovex.lib.game.store.GameSession gameInvite) {
		this.game = null;
		this.gameInvite = gameInvite;
	}
	
}
