/*
 * Panel with an "Announce in Chat" row holding the broadcast button, then a small margin and a
 * keep-alive note. The button starts disabled and is enabled by its own draw once the shared
 * cooldown has passed. Its click listener reads whichever of game or gameInvite the setters filled
 * last. getKey returns the layout that holds these rows.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;

public class BroadcastPanel extends BroadcastPanelBase {

	com.elvovex.lib.game.store.PlayRoomHandle game;
	com.elvovex.lib.game.store.GameSession gameInvite;
	
	private com.elvovex.lib.view.layout.WeightedLinearLayout view = com.elvovex.lib.ui.Ui.createLayout(4);

	public BroadcastPanel() {
		// default constructor using the default registry
		this(com.elvovex.lib.delegate.Registry.DEFAULT);
	}
	
	public BroadcastPanel(final com.elvovex.lib.delegate.Resolver resolver) {
		super(resolver);

		// create new button
		final com.elvovex.lib.text.editor.field.Button2 button = new BroadcastButton(this, getBase().getRoot(), Messages.translate("Broadcast[i18n]: Broadcast"));
		// Starts disabled; BroadcastButton.draw enables it on the first frame if the cooldown has
		// already expired.
		button.setEnabledState(com.elvovex.lib.core.gui.element.type.ButtonState.DISABLED);
		// add button listener
		button.setListener(new BroadcastClickListener(this, button));
		view.append(com.elvovex.lib.ui.Ui.createGrid("-.",
				com.elvovex.lib.ui.Ui.createPadded(com.elvovex.lib.ui.Ui.createCentered(
						com.elvovex.lib.ui.Ui.createLabel(new com.elvovex.lib.text.editor.field.TextLine(Messages.translate("AnnounceInChat[i18n]: Announce in Chat") + ":"))), 12),
				// set a minimum width for the button
				com.elvovex.lib.ui.Ui.createSized(button, 120)));

		// small margin
		view.append(com.elvovex.lib.ui.Ui.createMargin(5));
		view.append(com.elvovex.lib.ui.Ui.createPadded(com.elvovex.lib.ui.Ui.createCentered(
				new com.elvovex.lib.text.editor.field.SimpleTextLine(getBase().getTextRoot(), Messages.translate("BroadcastingGameAlsoKeepAliveETC[i18n]: Broadcasting a game also serves as keep-alive preventing a game from auto-deletion. Don't spam!"))), 12));
		
	}

	@Override
	public com.elvovex.lib.gui.component.Element getKey() {
		return view;
	}

	/**
	 * Setting one target clears the other, so the click listener's null check on gameInvite picks
	 * the latest.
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
