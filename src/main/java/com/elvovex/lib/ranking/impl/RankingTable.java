/*
 * Remote block store for a region's ranking table, keyed by position records, with position states
 * as items and ranking records as payload. A single update is stored as a position record through
 * putObject. An entry list is written as one ordered request, and RankingCallback decodes the
 * reply and hands it back through deliverEntries. Any TaskException raised while writing is sent
 * to the callback.
 */
package com.elvovex.lib.ranking.impl;

import com.elvovex.lib.boot.animation.Animation;
import com.elvovex.lib.boot.app.animation.order.OrderWriter;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.auth.key.Authentication;
import com.elvovex.lib.auth.key.SecretKey;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.PositionRecord;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.remote.blockstore.AbstractRemoteBlockStore;
import com.elvovex.lib.b.a.cache.ServiceQuery;

public final class RankingTable extends AbstractRemoteBlockStore implements RankingReceiver {

	public static RankingTable create(ServiceQuery query, String region, SecretKey key, Authentication auth) {
		return new RankingTable(query.request(region, "ranking"), key, auth);
	}

	public RankingTable(Animation animation, SecretKey key, Authentication auth) {
		super(animation, key, auth);
	}
	
	@Override
	protected ObjectSerializer itemSerializer() {
		return PositionState.serializer;
	}

	@Override
	protected ObjectSerializer keySerializer() {
		return PositionRecord.serializer;
	}

	@Override
	protected ObjectSerializer payloadSerializer() {
		return RankingRecord.SERIALIZER;
	}

	@Override
	public void pushUpdate(Callback callback, Rank rank, Member member) {
		PositionRecord record = new PositionRecord(rank, member);
		putObject(callback, record);
	}

	@Override
	public void pushEntries(Callback callback, Rank rank, KeyList entries) {
		// pushEntries always sends with moving set to false.
		sendEntries(callback, rank, entries, false);
	}
	
	public void sendEntries(Callback callback, Rank rank, KeyList entries, boolean moving) {
		try {
			OrderWriter writer = createWriter();

			// Request layout: a byte 1, the nullable rank, the entry count as a long, each entry
			// as a nullable member, then the moving flag.
			writer.writeByte((byte) 1);
			Rank.serializer.writeNullable(writer, rank);
			writer.writeLong(entries.size());
			for (long i = 0; i < entries.size(); i++) {
				Member.serializer.writeNullable(writer, entries.get(i));
			}
			writer.writeBoolean(moving);

			// write with callback
			writer.write(new RankingCallback(this, callback, moving));
			
		} catch (TaskException e) {
			// Failures while writing reach the caller through the same callback instead of being
			// thrown.
			callback.onError(e);
		}	
	}

}
