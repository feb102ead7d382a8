package gameserver.user;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountPair;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/**
 * Part of the game server stand-in: the requests to join a team (/xio_user/user/io/request), the server side of
 * account/message/RequestClient: 1 a team's requests from users of a type (or a user's to teams of a type), 3 those
 * changed since a time; by (team, user) key.
 */
public final class RequestStore extends BlockStore {

	public RequestStore() {
		super("user", "request", AccountPair.SERIALIZER, AccountRelation.SERIALIZER);
		on(1, (call, reply) -> requests(call, reply, false));
		on(3, (call, reply) -> requests(call, reply, true));
	}

	@Override
	protected Object find(Call call, Object key) {
		return first(Clans.of(call.state).requests, AccountRelation::getPair, key);
	}

	private static void requests(Call call, Writer reply, boolean since) throws TaskException {
		long from = call.in.readLong();
		long to = call.in.readLong();
		Member link = (Member) Member.serializer.readNullable(call.in);
		UserType type = (UserType) UserType.serializer.readNullable(call.in);
		Time time = since ? (Time) Time.serializer.readNullable(call.in) : null;
		List<?> requests = slice(Clans.of(call.state).requests(link, type, time), from, to);
		reply.writeLong(requests.size());
		for (Object request : requests) {
			AccountRelation.SERIALIZER.writeNullable(reply, request);
		}
	}
}
