package gameserver.user;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.TeamPair;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: the memberships (/xio_user/user/io/mandate), by team and user, and a user's. */
public final class MandateStore extends BlockStore {

	public MandateStore() {
		super("user", "mandate", TeamPair.SERIALIZER, TeamAccount.SERIALIZER);
		on(10, (call, reply) -> {
			// the memberships of each user listed (MandateClient.sendList), as the rankings load their players' clans
			java.util.List<TeamAccount> memberships = new java.util.ArrayList<>();
			for (long count = call.in.readLong(); count > 0; count--) {
				memberships.addAll(Accounts.of(call.state).memberships((Member) Member.serializer.readNullable(call.in)));
			}
			reply.writeLong(memberships.size());
			for (TeamAccount membership : memberships) {
				TeamAccount.SERIALIZER.writeNullable(reply, membership);
			}
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		for (TeamAccount membership : Accounts.of(call.state).memberships) {
			if (membership.getPair().equals(key)) {
				return membership;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member user) {
		return slice(Accounts.of(call.state).memberships(user), from, to);
	}
}
