/*
 * Bundles the rank service's remote stores behind one async group: a vote request handler, a
 * ranking table that receives pushes, a history store and an echelon store. The factory methods
 * build all of them from one service query, and the public methods then only forward calls. Update
 * and adjust go through the vote request handler. The publish, fetch and range calls go to the
 * ranking table. Push goes to the history store, and pushRange and pushRangeTo go to the echelon
 * store.
 */
package com.elvovex.lib.ranking;

import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.news.section.NewsSection;
import com.elvovex.lib.calendar.Range;
import com.elvovex.lib.ranking.impl.EchelonRanking;
import com.elvovex.lib.ranking.impl.HistoryRanking;
import com.elvovex.lib.ranking.impl.RankingBase;
import com.elvovex.lib.ranking.impl.RankingPusher;
import com.elvovex.lib.ranking.impl.RankingReceiver;
import com.elvovex.lib.ranking.impl.RankingTable;
import com.elvovex.lib.rating.vote.request.VoteRequest;
import com.elvovex.lib.rating.vote.request.VoteRequestImpl;
import com.elvovex.lib.b.a.async.AsyncBase;
import com.elvovex.lib.b.a.async.ManagerType;
import com.elvovex.lib.xio.xo.Session;
import com.elvovex.lib.b.a.cache.NetworkDiscovery;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class RankGroup extends AsyncBase {
	
	public final static ManagerType RANK_NAME = new ManagerType("rank");
	
	@Override
	public String getName() {
		return "rank";
	}
	
	@Override
	protected Session getHandler() {
		// Returns the vote request as the handler. getBase reads super.getHandler() rather than
		// this override, because calling getHandler there would recurse without end.
		return getBase();
	}
	
	/**
	 * Looks up the service registered under RANK_NAME through the discovery and hands it to the
	 * query-based factory.
	 */
	public static RankGroup create(UserManager manager, NetworkDiscovery discovery) {
		// create services
		ServiceQuery query = discovery.getDiscovery().getService(RANK_NAME);
		return create(manager, query);
	}

	public static RankGroup create(UserManager manager, ServiceQuery query) {
		// Every store is built from the same query, the region "rank", the query's encryption as
		// key and the user manager as authentication, so all of them share one set of credentials.
		return new RankGroup(manager, 
							 VoteRequestImpl.create(query, "rank" , query.getEncryption(), manager), 
							 RankingTable.create(query, "rank" , query.getEncryption(), manager), 
							 HistoryRanking.create(query, "rank" , query.getEncryption(), manager), 
							 EchelonRanking.create(query, "rank" , query.getEncryption(), manager), 
							 NewsSection.create(manager, query));
	}
	
	private RankingReceiver receiver;
	private RankingPusher pusher;
	private RankingBase ranker;
	private NewsSection table;
	
	private RankGroup(UserManager manager, 
					  VoteRequest request, 
					  RankingReceiver receiver, 
					  RankingPusher pusher, 
					  RankingBase ranker, 
					  NewsSection table) {
		super(manager, request);
		this.receiver = receiver;
		this.pusher = pusher;
		this.ranker = ranker;
		this.table = table;
	}

	public void start() {
	}

	/** The user manager the ratings are loaded for; same as getTarget. */
	public UserManager getUserManager() {
		return getTarget();
	}
	
	protected VoteRequest getBase() {
		return (VoteRequest) super.getHandler();
	}

	public void update(Listener listener, Rank rank, Member member, Range range) {
		getBase().send(listener, rank, member, range);
	}

	/** Same as update: adjusts the rating range of the member. */
	public void adjust(Listener listener, Rank rank, Member member, Range range) {
		update(listener, rank, member, range);
	}
	
	public void publish(Callback callback, Rank rank, Member member) {
		receiver.pushUpdate(callback, rank, member);
	}
	
	public void publishEntries(Callback callback, Rank rank, KeyList entries) {
		receiver.pushEntries(callback, rank, entries);
	}

	public void publishRange(Callback callback, long from, long to, Member member) {
		receiver.updateRange(callback, from, to, member);
	}

	/** Same as fetchEach: the mail addresses and permissions of the members. */
	public void publishKeys(Callback callback, KeyList members) {
		fetchEach(callback, members);
	}

	/** Same as fetchEach. */
	public void queryPermissions(Callback callback, KeyList members) {
		fetchEach(callback, members);
	}

	/** Same as publishRange: the ratings of the member in the range. */
	public void fetch(Callback callback, long from, long to, Member member) {
		publishRange(callback, from, to, member);
	}

	/**
	 * Pushes go to the history store, which wraps rank and member in a snapshot, while publish
	 * writes a position record to the ranking table.
	 */
	public void push(Callback callback, Rank rank, Member member) {
		pusher.push(callback, rank, member);
	}

	/**
	 * Range operations here go to the echelon store, not to the ranking table used by publishRange
	 * and fetch.
	 */
	public void pushRange(Callback callback, long from, long to, Member member) {
		ranker.updateRange(callback, from, to, member);
	}

	public void pushRangeTo(Callback callback, long from, long to, Rank rank) {
		ranker.putBlock(callback, from, to, rank);
	}

}
