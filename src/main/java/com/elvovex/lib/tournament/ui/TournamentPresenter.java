/*
 * Presents a tournament through a pairings view. update records the tournament and the user's own
 * entry, then passes all the data to the view's showRound. A TournamentPresenterListener is
 * installed at construction and routes view events to the listener given to setListener.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.b.b.login.BundleRepository;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.account.avatar.AccountController;
import com.elvovex.lib.cash.service.CashService;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.pack.cache.PackCache;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.store.PlayRoomManager;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;

public class TournamentPresenter extends DelegatingView {

	public TournamentPresenter() {
		// Without an argument, the pairings view is resolved from DelegatingView.RESOLVER using
		// PairingsViewBase.FACTORY.
		this((PairingsViewBase)DelegatingView.RESOLVER.resolve(PairingsViewBase.FACTORY));
	}
	
	public TournamentPresenter(PairingsViewBase view) {
		super(view);
		
		// listen to the view events
		view.setListener(new TournamentPresenterListener(this));
	}
	
	@Override
	public ViewHost getDelegate() {
		return getView();
	}

	public PairingsViewBase getView() {
		return (PairingsViewBase)super.getDelegate();
	}
	
	/**
	 * Read by TournamentPresenterListener on each event; while it is null, view events are
	 * dropped.
	 */
	GameActionListener listener;
	
	public void setListener(GameActionListener listener) {
		this.listener = listener;
	}
	
	private Topic tournament;
	
	public Topic getTournament() {
		return tournament;
	}
	
	private Message entry;
	
	public Message getEntry() {
		return entry;
	}

	public void update(PackCache packs, BundleRepository bundles, 
		CashService cashService, GameCoinCatalog gameCoins, 
		AccountController accountController, PlayRoomManager gameManager,
    	Topic tournament, Statistics stats, 
		KeyedList<Message> entries, KeyedList<Message> otherEntries,
		boolean signedIn, boolean publicContent) {
		
		// remember the current tournament...
		this.tournament = tournament;
		
		// locate myself among the entries
		this.entry = null;
		// The entry is the first one whose category equals the tournament's category. It stays
		// null when entries is null or nothing matches. The tournament must be non-null whenever
		// entries is non-empty.
		if (entries != null) {
			for (long pos = 0; pos < entries.size(); pos++) {
				if (entries.get(pos).getCategory().equals(tournament.getCategory())) {
					this.entry = entries.get(pos);
					break;
				}
			}
		}

		// Runs after both fields are set, so getTournament and getEntry already return the new
		// values during showRound.
		getView().showRound(packs, bundles, cashService, gameCoins, accountController, gameManager, tournament, stats, entries, otherEntries, signedIn, publicContent);
	}

}
