package com.elvovex.lib.tournament.ui;

/**
 * Host view for the invite section of a game; a room handle or a game session is attached through
 * setGame or setGameInvite.
 */
public class InviteHandler extends InviteHandlerBase {

		com.elvovex.lib.game.store.PlayRoomHandle game;
		com.elvovex.lib.game.store.GameSession gameInvite;
		
		/**
		 * The refresher is the root view, so its per-update visibility rule hides every appended
		 * section together when the game stops being joinable.
		 */
		private com.elvovex.lib.view.layout.WeightedLinearLayout view = new InviteRefresher(this, 4);

		public InviteHandler() {
			this(com.elvovex.lib.delegate.Registry.DEFAULT);
		}
		
		public InviteHandler(com.elvovex.lib.delegate.Resolver resolver) {
			super(resolver);
		}
		
		@Override
		public com.elvovex.lib.gui.component.Element getKey() {
			return view;
		}
		
		@Override
		public void setGame(com.elvovex.lib.game.store.PlayRoomHandle game) {
			// Nothing is stored or appended when the game cannot be joined; the view then
			// stays empty and the refresher has no game to watch.
			if (game.getRoomInfo().getTopicForum().isJoinable()) {
				this.game = game;
				com.elvovex.lib.view.layout.WeightedLinearLayout layout = com.elvovex.lib.ui.Ui.createLayout(4);
				// Each call appends a new section and never clears old ones, so calling this twice
				// shows the invite twice.
				view.append2(new com.elvovex.lib.gui.scroll.IconBox(getBase().createColumn(), layout));
				// add invite text
				layout.append(InviteMessages.playInviteText(game));
				// add actual invite
				layout.append(InviteView.createInvite(game));
				// add broadcast throttle
				if (com.elvovex.lib.admin.access.AdminAccess.hasAccess(game.getRoom().getOwner()) || (game.getIdentity().equals(game.getRoomInfo().getUser()) && !game.getRoomInfo().isArchived())) {
					// The broadcast section is added only for admin owners, or for the room's own
					// user while the room is not archived.
					view.append2(new com.elvovex.lib.gui.scroll.IconBox(getBase().createColumn(), new BroadcastThrottle((BroadcastPanelBase)resolve(BroadcastPanelBase.factory), game)));
				}
			}
		}
		
		
		@Override
		public void setGameInvite(com.elvovex.lib.game.store.GameSession gameInvite) {
			// Same flow as setGame, but for a game session.
			if (gameInvite.getManager().getRoomInfo().getTopicForum().isJoinable()) {
				this.gameInvite = gameInvite;
				com.elvovex.lib.view.layout.WeightedLinearLayout layout = com.elvovex.lib.ui.Ui.createLayout(4);
				view.append2(new com.elvovex.lib.gui.scroll.IconBox(getBase().createColumn(), layout));
				// add invite text
				layout.append(InviteMessages.gameInviteText(gameInvite));
				// add actual invite
				layout.append(InviteView.createInvite(gameInvite));
				// add broadcast throttle
				if (com.elvovex.lib.admin.access.AdminAccess.hasAccess(gameInvite.getWorld().getOwner()) || (gameInvite.getIdentity().equals(gameInvite.getManager().getRoomInfo().getUser()) && !gameInvite.getManager().getRoomInfo().isArchived())) {
					// Same gate as in setGame, with the world owner standing in for the room
					// owner.
					view.append2(new com.elvovex.lib.gui.scroll.IconBox(getBase().createColumn(), new BroadcastThrottle((BroadcastPanelBase)resolve(BroadcastPanelBase.factory), gameInvite)));
				}
			}
		}
		
}
