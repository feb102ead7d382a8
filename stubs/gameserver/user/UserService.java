package gameserver.user;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.time.Time;

import gameserver.Call;
import gameserver.Service;

import gameserver.user.Accounts.Account;

/**
 * Part of the game server stand-in: the accounts' xo service (/xio_user/user/xo), the server side of
 * session/callback/ClientConnectionImpl: sign up, log in, guest, log out, and the caller's address, mail box,
 * details, roles, nicknames and profile link.
 */
public final class UserService extends Service {

	public UserService() {
		super("user/xo");
		on(0x01, this::isTaken);
		on(0x31, this::signUp);
		on(0x2B, this::logIn);
		on(0x32, this::guest);
		on(0x30, this::logOut);
		on(0x0A, this::address);
		on(0x0B, this::mailBox);
		on(0x0C, this::details);
		on(0x3D, this::role);
		on(0x3E, this::nickname);
		on(0x50, this::profile);
	}

	/** Whether the name is taken. */
	private void isTaken(Call call, Writer reply) throws TaskException {
		reply.writeBoolean(Accounts.of(call.state).isTaken(call.in.readString()));
	}

	/** A new account of the name and password. */
	private void signUp(Call call, Writer reply) throws TaskException {
		String name = call.in.readString();
		String password = call.in.readString();
		MailSettings.SERIALIZER.readNullable(call.in);
		Accounts.of(call.state).create(name, password);
	}

	/** The credential of a new session of the account, then the server's time. */
	private void logIn(Call call, Writer reply) throws TaskException {
		MailSettings.SERIALIZER.readNullable(call.in);
		String name = call.in.readString();
		String password = call.in.readString();
		Accounts accounts = Accounts.of(call.state);
		Credential.serializer.write(reply, accounts.open(accounts.check(name, password)));
		reply.writeLong(call.state.now());
	}

	/** A new guest account: its name and password, which the client logs in with. */
	private void guest(Call call, Writer reply) throws TaskException {
		MailSettings.SERIALIZER.readNullable(call.in);
		long id = call.state.nextId();
		Account guest = Accounts.of(call.state).create("Guest" + id, java.util.UUID.randomUUID().toString().substring(0, 8));
		reply.writeString(guest.name);
		reply.writeString(guest.password);
	}

	private void logOut(Call call, Writer reply) {
		Accounts.of(call.state).close(call.credential);
	}

	/** The caller's address; its label is the account's name. */
	private void address(Call call, Writer reply) throws TaskException {
		MailAddress address = (MailAddress) MailAddress.SERIALIZER.readNullable(call.in);
		Account account = own(call, address.getAccount());
		Accounts.of(call.state).rename(account, address.getLabel());
		account.address = address;
	}

	private void mailBox(Call call, Writer reply) throws TaskException {
		MailBox box = (MailBox) MailBox.SERIALIZER.readNullable(call.in);
		own(call, box.getAccount()).box = box;
	}

	private void details(Call call, Writer reply) throws TaskException {
		AccountDetails details = (AccountDetails) AccountDetails.SERIALIZER.readNullable(call.in);
		own(call, details.getAccount()).details = details;
	}

	/** The user's role in the team; no role takes the user out of it. */
	private void role(Call call, Writer reply) throws TaskException {
		Member team = (Member) Member.serializer.readNullable(call.in);
		Member user = (Member) Member.serializer.readNullable(call.in);
		Role role = (Role) Role.serializer.readNullable(call.in);
		Accounts accounts = Accounts.of(call.state);
		accounts.signedIn(call);
		accounts.memberships.removeIf(membership -> membership.getFirst().equals(team) && membership.getSecond().equals(user));
		if (role != null) {
			accounts.memberships.add(TeamAccount.create(team, user, role, new Time(call.state.now())));
		}
	}

	/** The nickname the caller (or the team it names) gives the user. */
	private void nickname(Call call, Writer reply) throws TaskException {
		Member giver = (Member) Member.serializer.readNullable(call.in);
		Member user = (Member) Member.serializer.readNullable(call.in);
		String nickname = call.in.readString();
		Accounts accounts = Accounts.of(call.state);
		accounts.signedIn(call);
		Account named = accounts.get(user);
		if (named == null) {
			throw new TaskException("UnknownUser[i18n]: There is no user of that name.");
		}
		named.nicknames.put(giver, nickname);
	}

	/** The caller's profile link, the same on each call. */
	private void profile(Call call, Writer reply) throws TaskException {
		Account account = Accounts.of(call.state).signedIn(call);
		if (account.server == null) {
			account.server = new MailServer(Suid.fromTimestampDefault(call.state.nextId()));
		}
		MailServer.SERIALIZER.write(reply, account.server);
	}

	/** The caller's account, which must be the member's. */
	private static Account own(Call call, Member member) throws TaskException {
		Account account = Accounts.of(call.state).signedIn(call);
		if (!account.member.equals(member)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		return account;
	}
}
