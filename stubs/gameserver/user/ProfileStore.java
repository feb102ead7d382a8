package gameserver.user;

import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.Member;

import gameserver.BlockStore;
import gameserver.Call;

import gameserver.user.Accounts.Account;

/** Part of the game server stand-in: the users' mail boxes (/xio_user/user/io/profile), by member. */
public final class ProfileStore extends BlockStore {

	public ProfileStore() {
		super("user", "profile", Member.serializer, MailBox.SERIALIZER);
	}

	@Override
	protected Object find(Call call, Object key) {
		Account account = Accounts.of(call.state).get((Member) key);
		return account != null ? account.box : null;
	}
}
