package gameserver.community;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.rating.model.StarRating;

import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the game server stand-in: the votes (/xio_&lt;manager&gt;/&lt;name&gt;_vote/xo), the server side of
 * vote/send/DefaultVoteSender: 1 the logged-in caller's first vote on an item, 2 a changed vote. The tallies and the
 * voters' own votes are read through VoteSheet and VoteElect.
 */
public final class VoteService extends Service {

	public VoteService() {
		super("_vote/xo");
		on(1, (call, reply) -> vote(call, false));
		on(2, (call, reply) -> vote(call, true));
	}

	@Override
	public boolean serves(String path) {
		return Keys.serves(path, "_vote", "xo");
	}

	private static void vote(Call call, boolean again) throws TaskException {
		Object item = Keys.of(call.path, "_vote").readNullable(call.in);
		Member.serializer.readNullable(call.in);
		StarRating stars = (StarRating) StarRating.TYPE.readNullable(call.in);
		Member voter = Accounts.of(call.state).signedIn(call).member;
		Map<Member, StarRating> voters = Votes.of(call.state).items(call.path).computeIfAbsent(item, k -> new LinkedHashMap<>());
		if (voters.containsKey(voter) != again) {
			throw new TaskException(again ? "NotVotedYet[i18n]: You have not voted on this yet." : "VotedAlready[i18n]: You have voted on this already.");
		}
		voters.put(voter, stars);
	}
}
