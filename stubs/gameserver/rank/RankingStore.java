package gameserver.rank;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.PositionRecord;
import com.elvovex.lib.calendar.PositionState;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.suid.Rank;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/**
 * Part of the game server stand-in: the ratings (/xio_rank/rank/io/ranking, ranking/impl/RankingTable): by ranking and
 * player, a player's (71), and those of the players given for a ranking (1).
 */
public final class RankingStore extends BlockStore {

	public RankingStore() {
		super("rank", "ranking", PositionRecord.serializer, PositionState.serializer);
		on(1, (call, reply) -> {
			Rank rank = (Rank) Rank.serializer.readNullable(call.in);
			long count = call.in.readLong();
			reply.writeLong(count);
			for (; count > 0; count--) {
				PositionState.serializer.writeNullable(reply, Ratings.of(call.state).of(rank, (Member) Member.serializer.readNullable(call.in)));
			}
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		ComparablePair record = (ComparablePair) ((PositionRecord) key).getValue();
		return Ratings.of(call.state).of((Rank) record.getFirst(), (Member) record.getSecond());
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member player) {
		return slice(Ratings.of(call.state).of(player), from, to);
	}
}
