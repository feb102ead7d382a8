package gameserver.pool;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.match.pool.LongEntry;
import com.elvovex.lib.match.pool.MatchSetup;
import com.elvovex.lib.match.pool.NullEntry;
import com.elvovex.lib.match.pool.PoolEntry;

import gameserver.Call;
import gameserver.Service;
import gameserver.State;
import gameserver.game.Fields;
import gameserver.user.Accounts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the game server stand-in: the matchmaking pool's service (pool/xo, b/c/c/b/callback/ClientRequest, as the
 * matchmaker's AutoSetupManager calls it): a player joins with the match setup (31), polls for the count of players in
 * the pool (32, a LongEntry) and leaves (33, a NullEntry: no game assigned). A player stays in the pool until they
 * leave or stop polling (the client polls every 5 s, and joins again 10 s after a failed poll).
 */
public final class PoolService extends Service {

	/** How long a player stays in the pool after their last join or poll. */
	static final long KEPT = 30000;

	/** The players in the pool and the time of their last join or poll. */
	static final class Players {
		final Map<Member, Long> seen = new LinkedHashMap<>();

		static Players of(State state) {
			return state.part(Players.class, s -> new Players());
		}
	}

	public PoolService() {
		super("pool/xo");
		on(31, this::join);
		on(32, this::poll);
		on(33, this::leave);
	}

	private void join(Call call, Writer reply) throws TaskException {
		Member member = Accounts.of(call.state).signedIn(call).member;
		MatchSetup.SERIALIZER.readNullable(call.in);
		Players.of(call.state).seen.put(member, call.state.now());
	}

	/** The count of players in the pool; a player not in it (left, or gone quiet) fails, and the client joins again. */
	private void poll(Call call, Writer reply) throws TaskException {
		Member member = Accounts.of(call.state).signedIn(call).member;
		Map<Member, Long> seen = Players.of(call.state).seen;
		long now = call.state.now();
		seen.values().removeIf(last -> last < now - KEPT);
		if (seen.replace(member, now) == null) {
			throw new TaskException("Not in the matchmaking pool.");
		}
		PoolEntry.SERIALIZER.write(reply, Fields.make(LongEntry.class, "value", (long) seen.size()));
	}

	private void leave(Call call, Writer reply) throws TaskException {
		Players.of(call.state).seen.remove(Accounts.of(call.state).signedIn(call).member);
		PoolEntry.SERIALIZER.write(reply, NullEntry.getInstance());
	}
}
