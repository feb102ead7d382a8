/*
 * Presenter for the games-list dialog. The view is resolved through GamesListViewBase.factory,
 * which binds GamesListView. The constructor installs a forwarder that passes the view's update
 * events to the listener field. The static factories build a dialog, load either a category's
 * games or a join state's game details, set the listener, and show the dialog. The show methods
 * only delegate to create.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.forum.model.Category;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.Painter;
import com.elvovex.lib.delegate.Presenter;

public class GamesListDialog extends Presenter {
	/**
	 * Read by GamesListDialogForwarder on each event; while it is null, updates are dropped.
	 */
	GamesListListener listener;

	@Override
	public Painter getRegistry() {
		return getViewBase();
	}

	public GamesListDialog() {
		// Resolves the view from the shared resolver; through GamesListViewBaseFactory and
		// GamesListViewProvider this yields a new GamesListView.
		this((GamesListViewBase)DelegatingView.RESOLVER.resolve(GamesListViewBase.factory));
	}
	
	public GamesListDialog(GamesListViewBase delegate) {
		super(delegate);
		// Installed once here, so the listener can be replaced later without rewiring the view.
		delegate.setListener(new GamesListDialogForwarder(this));
	}

	public GamesListViewBase getViewBase() {
		return (GamesListViewBase)super.getRegistry();
	}

	public static GamesListDialog create(GamesListListener listener, Components components, PlayRoomManager room, Category category, Member member) {
		GamesListDialog dialog = new GamesListDialog();
		// Games are requested before the listener is set, so any update raised during showGames
		// sees a null listener and is dropped by the forwarder.
		dialog.getViewBase().showGames(components, room, category, member);
		dialog.setListener(listener);
		dialog.show();
		return dialog;
	}
	
	public static GamesListDialog create(GamesListListener listener, Components components, JoinState joinState, CacheView cache, TimeSpeed speed, TimeSpeed otherSpeed, Member member) {
		GamesListDialog dialog = new GamesListDialog();
		// Same order as the category variant: details load first, and events fired before
		// setListener are lost.
		dialog.getViewBase().showGameDetails(components, joinState, cache, speed, otherSpeed, member);
		dialog.setListener(listener);
		dialog.show();
		return dialog;
	}
	
	/** Same as the create variant with the category: builds and shows the dialog. */
	public static GamesListDialog show(GamesListListener listener, Components components, PlayRoomManager room, Category category, Member member) {
		return create(listener, components, room, category, member);
	}

	/** Same as the create variant with the join state: builds and shows the dialog. */
	public static GamesListDialog show(GamesListListener listener, Components components, JoinState joinState, CacheView cache, TimeSpeed speed, TimeSpeed otherSpeed, Member member) {
		return create(listener, components, joinState, cache, speed, otherSpeed, member);
	}

	public void setListener(GamesListListener listener) {
		this.listener = listener;
	}

}
