/*
 * Default RankingView that delegates each call to a LiveRankings list built from the resolver's
 * LiveRankingsBase type. A RankingListener registered on that list turns its removal events into
 * onSelected calls on whichever ItemSelectListener was set last.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;

/**
 * Default {@link RankingView} implementation backed by a {@link LiveRankings} list.
 *
 */
public class RankingComponent extends RankingView {

	/**
	 * Set through setListener and read by RankingListener on each removal event; it starts as
	 * null.
	 */
	ItemSelectListener listener;
	/**
	 * Initialized after super(registry) returns and before the constructor body runs, so resolve
	 * already sees the given resolver and the constructor can attach its listener.
	 */
	private LiveRankings view = new LiveRankings((LiveRankingsBase)this.resolve(LiveRankingsBase.DEFAULT_TYPE));

	public RankingComponent() {
		this(Registry.DEFAULT);
	}
	
	public RankingComponent(Resolver registry) {
		super(registry);
		this.view.setListener(new RankingListener(this));
	}
	
	@Override
	public Element getKey() {
		return this.view;
	}
	
	@Override
	public void setListener(ItemSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean addItem(Member player) {
		return this.view.contains(player);
	}
	
	@Override 
	public Member getItem(int index) {
		return this.view.getRanking(index);
	}
	
	@Override
	public int size() {
		return this.view.size();
	}
	
	@Override
	public void setGame(MailAddress gameAddress, Permissions permissions) {
		this.view.setGame(gameAddress, permissions);		
	}
	
	@Override
	public void setGameAt(MailAddress gameAddress, Permissions permissions, Reading reading, double score, double penalty) {
		this.view.update(gameAddress, permissions, reading, score, penalty);
	}

	/**
     * Set options for which players are to be shown. 
     */
	@Override
    public void setOptions(UserManager options) {
		this.view.setRankingFunction(options);	
    }

	@Override
    public void removeItem(Member player) {
		this.view.remove(player);
	}
	

}
