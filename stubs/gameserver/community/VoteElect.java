/*
 * Reads a voter and either a counted list of items or every voted item, and writes the voter's
 * ratings of those with the path's key codec.
 */
package gameserver.community;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.rating.model.Rating;
import com.elvovex.lib.rating.model.RatingCodec;

import gameserver.Call;
import gameserver.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the voters' own votes (/xio_&lt;manager&gt;/&lt;name&gt;_vote/io/elect), the server
 * side of vote/ballot/Elect: 1 a voter's ratings of the items given, 71 all the voter's ratings.
 */
public final class VoteElect extends Service {

	public VoteElect() {
		super("_vote/io/elect");
		on(1, this::of);
		on(71, this::all);
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_vote", "io/elect");
	}

	private void of(Call call, Writer reply) throws TaskException {
		List<Object> items = new ArrayList<>();
		for (long count = call.in.readLong(); count > 0; count--) {
			items.add(Keys.of(call.path, "_vote").readNullable(call.in));
		}
		Member voter = (Member) Member.serializer.readNullable(call.in);
		write(call, reply, Votes.ratings(Votes.of(call.state).items(call.path), items, voter));
	}

	private void all(Call call, Writer reply) throws TaskException {
		call.in.readLong();
		call.in.readLong();
		Member voter = (Member) Member.serializer.readNullable(call.in);
		write(call, reply, Votes.ratings(Votes.of(call.state).items(call.path), Votes.of(call.state).items(call.path).keySet(), voter));
	}

	private static void write(Call call, Writer reply, List<Rating> ratings) {
		ObjectSerializer codec = new RatingCodec(Keys.of(call.path, "_vote"));
		reply.writeLong(ratings.size());
		for (Rating rating : ratings) {
			codec.writeNullable(reply, rating);
		}
	}
}
