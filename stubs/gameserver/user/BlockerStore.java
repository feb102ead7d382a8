package gameserver.user;

import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.MailServer;

import gameserver.ListStore;

/** Part of the game server stand-in: the bans (/xio_user/user/io/blocker), by key, in the order set. */
public final class BlockerStore extends ListStore<MailFilter> {

	public BlockerStore() {
		super("user", "blocker", MailServer.SERIALIZER, MailFilter.SERIALIZER, call -> Clans.of(call.state).bans, MailFilter::getKey);
	}
}
