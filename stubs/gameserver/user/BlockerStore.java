package gameserver.user;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.Member;

import gameserver.BlockStore;
import gameserver.Call;

import java.util.List;

/** Part of the game server stand-in: the bans (/xio_user/user/io/blocker), by key, in the order set. */
public final class BlockerStore extends BlockStore {

	public BlockerStore() {
		super("user", "blocker", MailServer.SERIALIZER, MailFilter.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		for (MailFilter ban : Clans.of(call.state).bans) {
			if (ban.getKey().equals(key)) {
				return ban;
			}
		}
		return null;
	}

	@Override
	protected List<?> range(Call call, long from, long to, Member member) {
		return slice(Clans.of(call.state).bans, from, to);
	}
}
