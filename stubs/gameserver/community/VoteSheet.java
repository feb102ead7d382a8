package gameserver.community;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.rating.model.RatingStatsCodec;
import com.elvovex.lib.rating.model.StarRating;

import gameserver.Call;
import gameserver.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the game server stand-in: the tallies of a vote (/xio_&lt;manager&gt;/&lt;name&gt;_vote/io/sheet), the
 * server side of vote/ballot/Sheet: 60 an item's tally, 61 the tallies of the items given, 70 those of every item
 * voted on, in the order of their first votes.
 */
public final class VoteSheet extends Service {

	public VoteSheet() {
		super("_vote/io/sheet");
		on(60, this::one);
		on(61, this::some);
		on(70, (call, reply) -> tallies(call, reply, new ArrayList<>(Votes.of(call.state).items(call.path).keySet())));
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_vote", "io/sheet");
	}

	/** An item's tally, empty before its first vote. */
	private void one(Call call, Writer reply) throws TaskException {
		Object item = Keys.of(call.path, "_vote").readNullable(call.in);
		new RatingStatsCodec(Keys.of(call.path, "_vote")).writeNullable(reply, Votes.tally(item, Votes.of(call.state).items(call.path).getOrDefault(item, Map.of())));
	}

	private void some(Call call, Writer reply) throws TaskException {
		List<Object> items = new ArrayList<>();
		for (long count = call.in.readLong(); count > 0; count--) {
			items.add(Keys.of(call.path, "_vote").readNullable(call.in));
		}
		tallies(call, reply, items);
	}

	/** The tallies of those of the items that have votes. */
	private static void tallies(Call call, Writer reply, List<Object> items) {
		Map<Object, Map<Member, StarRating>> votes = Votes.of(call.state).items(call.path);
		ObjectSerializer tallies = new RatingStatsCodec(Keys.of(call.path, "_vote"));
		List<Object> voted = new ArrayList<>();
		for (Object item : items) {
			if (votes.containsKey(item)) {
				voted.add(item);
			}
		}
		reply.writeLong(voted.size());
		for (Object item : voted) {
			tallies.writeNullable(reply, Votes.tally(item, votes.get(item)));
		}
	}
}
