package gameserver.user;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.EmailAddress;

import gameserver.BlockStore;
import gameserver.Call;
import gameserver.game.Fields;

import gameserver.user.Accounts.Account;

/**
 * Part of the game server stand-in: the users' account details (/xio_user/user/io/setting), by member, and
 * whether an email address is taken (command 1). The crew (AdminAccess.crewEnd), which has no account, has blank
 * details, which the admin tools' Settings... opens.
 */
public final class SettingStore extends BlockStore {

	public SettingStore() {
		super("user", "setting", Member.serializer, AccountDetails.SERIALIZER);
		on(0x01, this::isTaken);
	}

	@Override
	protected Object find(Call call, Object key) {
		Account account = Accounts.of(call.state).get((Member) key);
		return account != null ? account.details : AdminAccess.crewEnd.equals(key) ? crew() : null;
	}

	/** The crew's details, blank as a new account's. */
	private static AccountDetails crew() {
		AccountDetails details = new AccountDetails(AdminAccess.crewEnd);
		details.setContact(Contact.create("Moderators"));
		Fields.set(details, "flags", new BitArray());
		return details;
	}

	/** Whether an account's details hold the address. */
	private void isTaken(Call call, Writer reply) throws TaskException {
		EmailAddress email = (EmailAddress) EmailAddress.serializer.readNullable(call.in);
		reply.writeBoolean(Accounts.of(call.state).hasEmail(email));
	}
}
