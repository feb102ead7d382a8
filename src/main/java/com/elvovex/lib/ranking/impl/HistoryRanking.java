/*
 * Remote block store for a region's history table, keyed by position snapshots with schedules as
 * items. Its one operation, push, wraps a rank and a member into a snapshot and stores it through
 * the inherited putObject, passing the caller's callback along.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.PositionSnapshot;
import com.elvovex.lib.calendar.Schedule;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class HistoryRanking extends AbstractRemoteBlockStore implements RankingPusher {
	
	public static HistoryRanking create(ServiceQuery query, String region, SecretKey key, Authentication auth) {
		// Requests the "history" endpoint of the region from the service query.
		return new HistoryRanking(query.request(region, "history"), key, auth);
	}

	public HistoryRanking(Animation animation, SecretKey key, Authentication auth) {
		super(animation, key, auth);
	}

	@Override
	protected ObjectSerializer itemSerializer() {
		return Schedule.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return PositionSnapshot.serializer;
	}

	@Override
	public void push(Callback callback, Rank rank, Member member) {
		PositionSnapshot snapshot = new PositionSnapshot(rank, member);
		putObject(callback, snapshot);
	}

}
