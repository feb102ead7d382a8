/*
 * Wraps a GameListView. Construction shows games for the given pack, pool, room and tournament,
 * then installs an ActionForwarder as the view's listener. The listener field holds the
 * GameSelectListener given through setListener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class GameActionHolder extends DelegatingView {

	GameSelectListener listener;
	
	public GameActionHolder() {
		// The view comes from the global resolver for GameListView.factory.
		this((GameListView) DelegatingView.RESOLVER.resolve(GameListView.factory));
	}
	
	public GameActionHolder(GameListView view) {
		// Defaults: pack 0, no pool, room or tournament, and invites enabled.
		this(view, 0, null, null, null, true);
	}
	
	public GameActionHolder(GameListView view, int pack, Topic pool, Message room, Post tournament, boolean enableInvite) {
		super(view);
		
		// Games are requested before the view's listener is installed.
		configure(pack, pool, room, tournament, enableInvite);
		
		view.setListener(new ActionForwarder(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return getFactory();
	}

	public GameListView getFactory() {
		return (GameListView) super.getDelegate();
	}
	
	public void setListener(GameSelectListener gameSelectListener) {
		this.listener = gameSelectListener;
	}
	
	/**
	 * May be called again to show a different selection in the same view.
	 */
	public void configure(int pack, Topic pool, Message room, Post tournament, boolean enableInvite) {
		GameListView factory = getFactory();
		
		factory.showGames(pack, pool, room, tournament, enableInvite);
	}
	
}
