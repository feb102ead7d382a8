package gameserver.user;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.TeamPair;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.ListStore;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the memberships (/xio_user/user/io/mandate), by team and user, a user's (71),
 * those of the users listed (10) and a team's members of a type changed since a time (3).
 */
public final class MandateStore extends ListStore<TeamAccount> {

	public MandateStore() {
		super("user", "mandate", TeamPair.SERIALIZER, TeamAccount.SERIALIZER, call -> Accounts.of(call.state).memberships, TeamAccount::getPair);
		on(10, this::ofUsers);
		on(3, this::members);
	}

	private void ofUsers(Call call, Writer reply) throws TaskException {
		List<TeamAccount> found = new ArrayList<>();
		for (long count = call.in.readLong(); count > 0; count--) {
			found.addAll(Accounts.of(call.state).memberships((Member) Member.serializer.readNullable(call.in)));
		}
		write(reply, found);
	}

	private void members(Call call, Writer reply) throws TaskException {
		long from = call.in.readLong();
		long to = call.in.readLong();
		Member team = (Member) Member.serializer.readNullable(call.in);
		UserType type = (UserType) UserType.serializer.readNullable(call.in);
		Time since = (Time) Time.serializer.readNullable(call.in);
		List<TeamAccount> found = new ArrayList<>();
		for (TeamAccount membership : Accounts.of(call.state).memberships) {
			if (membership.getFirst().equals(team) && (type == null || membership.getSecond().getType() == type)
					&& (since == null || membership.getDataCopy() == null || membership.getDataCopy().getMillis() > since.getMillis())) {
				found.add(membership);
			}
		}
		write(reply, slice(found, from, to));
	}

	private static void write(Writer reply, List<?> memberships) {
		reply.writeLong(memberships.size());
		for (Object membership : memberships) {
			TeamAccount.SERIALIZER.writeNullable(reply, membership);
		}
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member user) {
		return slice(Accounts.of(call.state).memberships(user), from, to);
	}
}
