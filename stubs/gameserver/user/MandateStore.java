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
