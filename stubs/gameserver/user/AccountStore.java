package gameserver.user;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;

import gameserver.BlockStore;
import gameserver.Call;

import gameserver.user.Accounts.Account;

/** Part of the game server stand-in: the users' addresses (/xio_user/user/io/account), by member. */
public final class AccountStore extends BlockStore {

	public AccountStore() {
		super("user", "account", Member.serializer, MailAddress.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		Account account = Accounts.of(call.state).get((Member) key);
		return account != null ? account.address : null;
	}
}
