package gameserver.user;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.AccountPair;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.boot.config.UpdateCheck;
import com.elvovex.lib.math.Version;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailFolder;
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
import gameserver.game.Fields;

import gameserver.user.Accounts.Account;

import java.util.List;
import java.util.UUID;

/**
 * Part of the game server stand-in: the accounts' xo service (/xio_user/user/xo), the server side of
 * session/callback/ClientConnectionImpl: sign up, log in, guest, log out, and the caller's address, mail box,
 * details, roles and profile link; the teams (clans): a new one, one by name, requests to join, leaving; the bans;
 * the version check (0x1E).
 */
public final class UserService extends Service {

	/** The oldest version of the program the stand-in serves. */
	static final Version OLDEST = new Version(0);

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
		on(0x3C, this::createTeam);
		on(0x02, this::teamOf);
		on(0x3E, this::requestJoin);
		on(0x3F, this::leave);
		on(0x50, this::profile);
		on(0x51, Accounts.admins(MailFilter.SERIALIZER, state -> Clans.of(state).bans, MailFilter::getKey, false));
		on(0x52, Accounts.admins(MailFilter.SERIALIZER, state -> Clans.of(state).bans, MailFilter::getKey, true));
		on(0x1E, this::version);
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

	/**
	 * The credential of a new session of the account, then the server's time; the client's settings (its device) are
	 * kept as the log-in's record (RapportStore), with the account, the time and the name logged in under.
	 */
	private void logIn(Call call, Writer reply) throws TaskException {
		MailSettings login = (MailSettings) MailSettings.SERIALIZER.readNullable(call.in);
		String name = call.in.readString();
		String password = call.in.readString();
		Accounts accounts = Accounts.of(call.state);
		Account account = accounts.check(name, password);
		Credential.serializer.write(reply, accounts.open(account));
		reply.writeLong(call.state.now());
		accounts.logins.add(Fields.set(login, "owner", new MailFolder(Suid.fromTimestampDefault(call.state.nextId())), "account", account.member,
				"folder", new Time(call.state.now()), "nickname", name));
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
		// the status is the server's to give
		address.setStatus(account.address.getStatus());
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

	/** The user's role in the team, which the team's owner or admins give; no role takes the user out of it (as the user may do). */
	private void role(Call call, Writer reply) throws TaskException {
		Member team = (Member) Member.serializer.readNullable(call.in);
		Member user = (Member) Member.serializer.readNullable(call.in);
		Role role = (Role) Role.serializer.readNullable(call.in);
		Accounts accounts = Accounts.of(call.state);
		if (role != null || !accounts.signedIn(call).member.equals(user)) {
			Clans.userOrRunner(accounts, call, team, null);
		}
		accounts.memberships.removeIf(membership -> membership.getFirst().equals(team) && membership.getSecond().equals(user));
		Clans.of(call.state).requests.removeIf(request -> request.getFirst().equals(team) && request.getSecond().equals(user));
		if (role != null) {
			accounts.memberships.add(TeamAccount.create(team, user, role, new Time(call.state.now())));
		}
	}

	/** A new team (a clan) of the name, owned by the member, which is the caller. */
	private void createTeam(Call call, Writer reply) throws TaskException {
		String name = call.in.readString();
		call.in.readBoolean();
		Member owner = (Member) Member.serializer.readNullable(call.in);
		Accounts accounts = Accounts.of(call.state);
		own(call, owner);
		if (accounts.isTaken(name)) {
			throw new TaskException("ClanNameTakenETC[i18n]: A clan with this name exists already. Please choose another name.");
		}
		Account team = accounts.create(Member.createWithId(UserType.CLAN, call.state.nextId()), name, UUID.randomUUID().toString());
		accounts.memberships.add(TeamAccount.create(team.member, owner, Role.OWNER, new Time(call.state.now())));
	}

	/** The member of the account (a user's or a team's) of the name. */
	private void teamOf(Call call, Writer reply) throws TaskException {
		String name = call.in.readString();
		Account account = Accounts.of(call.state).named(name);
		if (account == null) {
			throw new TaskException("UnknownUser[i18n]: There is no user of that name.");
		}
		Member.serializer.writeNullable(reply, account.member);
	}

	/** The user's request to join the team, with a message, until the team takes the user in or the request is taken back. */
	private void requestJoin(Call call, Writer reply) throws TaskException {
		Member team = (Member) Member.serializer.readNullable(call.in);
		Member user = (Member) Member.serializer.readNullable(call.in);
		String message = call.in.readString();
		Accounts accounts = Accounts.of(call.state);
		own(call, user);
		if (accounts.get(team) == null || !team.getType().isTeam()) {
			throw new TaskException("UnknownUser[i18n]: There is no user of that name.");
		}
		if (Clans.role(accounts, team, user) != null) {
			throw new TaskException("MemberAlready[i18n]: The user is a member already.");
		}
		List<AccountRelation> requests = Clans.of(call.state).requests;
		requests.removeIf(request -> request.getFirst().equals(team) && request.getSecond().equals(user));
		AccountRelation request = new AccountRelation(new AccountPair(team, user));
		Fields.set(request, "text", message);
		Fields.set(request, "data", new Time(call.state.now()));
		Fields.set(request, "extra", new Time(call.state.now()));
		requests.add(request);
	}

	/** The user out of the team: a request taken back or turned down, or a member gone. */
	private void leave(Call call, Writer reply) throws TaskException {
		Member team = (Member) Member.serializer.readNullable(call.in);
		Member user = (Member) Member.serializer.readNullable(call.in);
		Accounts accounts = Accounts.of(call.state);
		Clans.userOrRunner(accounts, call, team, user);
		Clans.of(call.state).requests.removeIf(request -> request.getFirst().equals(team) && request.getSecond().equals(user));
		accounts.memberships.removeIf(membership -> membership.getFirst().equals(team) && membership.getSecond().equals(user));
	}

	/** The caller's profile link, the same on each call. */
	private void profile(Call call, Writer reply) throws TaskException {
		Account account = Accounts.of(call.state).signedIn(call);
		if (account.server == null) {
			account.server = new MailServer(Suid.fromTimestampDefault(call.state.nextId()));
		}
		MailServer.SERIALIZER.write(reply, account.server);
	}

	/**
	 * The version check (AbstractClient.readAsync): the oldest version the server serves and when it was checked. The
	 * stand-in serves every version.
	 */
	private void version(Call call, Writer reply) {
		UpdateCheck check = Fields.make(UpdateCheck.class);
		Fields.set(check, "version", OLDEST);
		Fields.set(check, "lastCheck", new Time(call.state.now()));
		UpdateCheck.serializer.writeNullable(reply, check);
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
