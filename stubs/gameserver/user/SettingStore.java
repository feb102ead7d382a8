package gameserver.user;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.pairs.EmailAddress;

import gameserver.BlockStore;
import gameserver.Call;

import gameserver.user.Accounts.Account;

/**
 * Part of the game server stand-in: the users' account details (/xio_user/user/io/setting), by member, and
 * whether an email address is taken (command 1). The crew's (AdminAccess.crewEnd) are blank, as a new account's; the
 * admin tools' Settings... opens them.
 */
public final class SettingStore extends BlockStore {

	public SettingStore() {
		super("user", "setting", Member.serializer, AccountDetails.SERIALIZER);
		on(0x01, this::isTaken);
	}

	@Override
	protected Object find(Call call, Object key) {
		Account account = Accounts.of(call.state).get((Member) key);
		return account != null ? account.details : null;
	}

	/** Whether an account's details hold the address. */
	private void isTaken(Call call, Writer reply) throws TaskException {
		EmailAddress email = (EmailAddress) EmailAddress.serializer.readNullable(call.in);
		reply.writeBoolean(Accounts.of(call.state).hasEmail(email));
	}
}
