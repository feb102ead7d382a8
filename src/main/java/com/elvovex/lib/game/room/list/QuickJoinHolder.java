/*
 * Wraps a quick join screen as a delegating view. The no-argument constructor resolves the screen
 * from the shared registry by screenType. The screen's actions reach this holder's listener
 * through a forwarder, and loadGames passes straight to the screen's show.
 */
package com.elvovex.lib.game.room.list;

import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.game.reward.TimeSpeed;

public class QuickJoinHolder extends DelegatingView {
	
	public QuickJoinHolder() {
		this((QuickJoinScreenBase)DelegatingView.registry.resolve(QuickJoinScreenBase.screenType));
	}
	
	public QuickJoinHolder(QuickJoinScreenBase screen) {
		super(screen);
		screen.setListener(new QuickJoinForwarder(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return getScreen();
	}
	
	public QuickJoinScreenBase getScreen() {
		return (QuickJoinScreenBase)super.getDelegate();
	}
	
	/**
	 * Read on every forwarded action, so it may be set late; null drops actions.
	 */
	QuickJoinListener listener;
	public void setListener(QuickJoinListener listener) { this.listener = listener; }
	
	public void loadGames(Components components, TimeSpeed filter1, TimeSpeed filter2, CacheView cache) {
		getScreen().show(components, filter1, filter2, cache);
	}
}
