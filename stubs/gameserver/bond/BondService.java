package gameserver.bond;

import com.elvovex.lib.account.access.Member;

import gameserver.Call;
import gameserver.Service;
import gameserver.user.Accounts;

import com.elvovex.lib.a.task.TaskException;

/**
 * Part of the game server stand-in: friends (/xio_bond/bond/xo), the server side of net/subscribe/MessengerImpl: 12 a
 * user adds (or blocks) another, 14 takes the link back (Bonds). Only the user may change the user's links.
 */
public final class BondService extends Service {

	public BondService() {
		super("bond/xo");
		on(12, (call, reply) -> {
			Member from = user(call);
			Member to = (Member) Member.serializer.readNullable(call.in);
			Bonds.of(call.state).bond(from, to, call.in.readBoolean());
		});
		on(14, (call, reply) -> Bonds.of(call.state).unbond(user(call), (Member) Member.serializer.readNullable(call.in)));
	}

	private static Member user(Call call) throws TaskException {
		Member user = (Member) Member.serializer.readNullable(call.in);
		if (!Accounts.of(call.state).signedIn(call).member.equals(user)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		return user;
	}
}
