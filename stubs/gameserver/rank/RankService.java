package gameserver.rank;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.calendar.Range;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;

import gameserver.Call;
import gameserver.Service;
import gameserver.game.Fields;
import gameserver.user.Accounts;

import java.util.LinkedHashMap;

/**
 * Part of the game server stand-in: the ratings' xo service (/xio_rank/rank/xo, rating/vote/request/VoteRequestImpl):
 * a player's rating set to a range (12), as the rating adjustment sends it.
 */
public final class RankService extends Service {

	public RankService() {
		super("rank/xo");
		on(12, this::adjust);
	}

	private void adjust(Call call, Writer reply) throws TaskException {
		Accounts.of(call.state).signedIn(call);
		Rank rank = (Rank) Rank.serializer.readNullable(call.in);
		Member player = (Member) Member.serializer.readNullable(call.in);
		Range range = (Range) Range.serializer.readNullable(call.in);
		Reading reading = Reading.create();
		Fields.set(reading, "low", Fields.get(range, "min"), "high", Fields.get(range, "max"));
		Ratings.of(call.state).set.computeIfAbsent(rank, r -> new LinkedHashMap<>()).put(player, reading);
	}
}
