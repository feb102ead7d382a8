package gameserver.user;

import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.account.message.AccountData;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.game.Fields;

import gameserver.user.Accounts.Account;

import java.util.List;

/**
 * Part of the game server stand-in: the users' addresses (/xio_user/user/io/account), by member; 79 a range of the
 * addresses an accounts search (UserManager.queryAccounts) finds.
 */
public final class AccountStore extends BlockStore {

	public AccountStore() {
		super("user", "account", Member.serializer, MailAddress.SERIALIZER);
		on(79, (call, reply) -> {
			long from = call.in.readLong();
			long to = call.in.readLong();
			AccountData query = (AccountData) AccountData.SERIALIZER.readNullable(call.in);
			call.in.readBoolean();
			List<?> found = slice(Accounts.of(call.state).find((String) Fields.get(query, "label"), (UserType) Fields.get(query, "options")), from, to);
			reply.writeLong(found.size());
			for (Object address : found) {
				MailAddress.SERIALIZER.writeNullable(reply, address);
			}
		});
	}

	@Override
	protected Object find(Call call, Object key) {
		Account account = Accounts.of(call.state).get((Member) key);
		return account != null ? account.address : null;
	}
}
