package gameserver.user;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountDetails;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailBox;
import com.elvovex.lib.account.access.MailServer;
import com.elvovex.lib.account.access.MailSettings;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.auth.key.Credential;
import com.elvovex.lib.pairs.Contact;
import com.elvovex.lib.pairs.EmailAddress;
import com.elvovex.lib.pairs.PairStack;

import com.elvovex.lib.format.quantity.BitArray;

import gameserver.Call;
import gameserver.Service;
import gameserver.State;
import gameserver.game.Fields;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Pattern;

/**
 * Part of the game server stand-in: the accounts, their log-in sessions and the teams' memberships, as clients made
 * them. Other areas find a caller's account through of(state).caller(call). The first account made is the admin's. The
 * crew the program names (AdminAccess.crewEnd, the moderators) has its account from the start, which no one logs in to.
 */
public final class Accounts {

	/** One account: its member, log-in name and password, and the entries its client keeps on the server. */
	public static final class Account {
		public final Member member;
		String name;
		String password;
		public MailAddress address;
		public MailBox box;
		public AccountDetails details;
		/** The account's profile link, made when first asked for. */
		public MailServer server;

		Account(Member member, String name, String password) {
			this.member = member;
			this.name = name;
			this.password = password;
			this.address = MailAddress.create(member, name, name, null);
			this.box = new MailBox(member);
			this.box.setName(name);
			// no website links yet: the profile reads an empty stack
			Fields.set(this.box, "reference", new PairStack(0));
			this.details = new AccountDetails(member);
			this.details.setContact(Contact.create(name));
			Fields.set(this.details, "flags", new BitArray());
		}

		public String getName() {
			return name;
		}
	}

	private final State state;
	private final Map<String, Account> byName = new LinkedHashMap<>();
	private final Map<Member, Account> byMember = new HashMap<>();
	private final Map<Credential, Account> sessions = new HashMap<>();
	/** Every team's memberships. */
	final List<TeamAccount> memberships = new ArrayList<>();
	/** Every log-in's record (RapportStore), in the order made. */
	final List<MailSettings> logins = new ArrayList<>();

	Accounts(State state) {
		this.state = state;
		byMember.put(AdminAccess.crewEnd, new Account(AdminAccess.crewEnd, "Moderators", UUID.randomUUID().toString()));
	}

	public static Accounts of(State state) {
		return state.part(Accounts.class, Accounts::new);
	}

	/** A new account of a new member. */
	public Account create(String name, String password) throws TaskException {
		return create(Member.createWithId(UserType.PEER, state.nextId()), name, password);
	}

	/** A new account of the member; the name must be free. */
	public Account create(Member member, String name, String password) throws TaskException {
		if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
			throw new TaskException("NameAndPasswordNeeded[i18n]: A name and a password are needed.");
		}
		if (byName.containsKey(name)) {
			throw new TaskException("NameTaken[i18n]: The name is taken already.");
		}
		Account account = new Account(member, name, password);
		if (byName.isEmpty()) {
			// the stand-in's first account is its admin
			account.address.setStatus(AccountStatus.ENABLED_ROOT);
		}
		byName.put(name, account);
		byMember.put(member, account);
		return account;
	}

	/** Whether the account is an admin's (AdminAccess: root status). */
	public boolean isAdmin(Account account) {
		return account.address.getStatus() == AccountStatus.ENABLED_ROOT;
	}

	public boolean isTaken(String name) {
		return byName.containsKey(name);
	}

	/** Whether an account's details hold the email address. */
	public boolean hasEmail(EmailAddress email) {
		for (Account account : byMember.values()) {
			if (account.details.getContact() != null && email.equals(account.details.getContact().getEmail())) {
				return true;
			}
		}
		return false;
	}

	/** The account of the name, null if none. */
	public Account named(String name) {
		return byName.get(name);
	}

	/**
	 * The addresses of the accounts of the type (of any type when null) whose name matches the pattern, in which '*'
	 * stands for any characters and '?' for one, in the order the accounts were made.
	 */
	public List<MailAddress> find(String pattern, UserType type) {
		Pattern names = Pattern.compile(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q").replace("?", "\\E.\\Q"), Pattern.CASE_INSENSITIVE);
		List<MailAddress> found = new ArrayList<>();
		for (Account account : byName.values()) {
			if ((type == null || account.member.getType() == type) && names.matcher(account.name).matches()) {
				found.add(account.address);
			}
		}
		return found;
	}

	public Account get(Member member) {
		return byMember.get(member);
	}

	/** The account of the name, once its password is checked. */
	public Account check(String name, String password) throws TaskException {
		Account account = byName.get(name);
		if (account == null) {
			throw new TaskException("UnknownUser[i18n]: There is no user of that name.");
		}
		if (!account.password.equals(password)) {
			throw new TaskException("WrongPassword[i18n]: Wrong password.");
		}
		return account;
	}

	/** Renames the account (its address's label): the new name must be free. */
	void rename(Account account, String name) throws TaskException {
		if (name != null && !name.equals(account.name)) {
			if (byName.containsKey(name)) {
				throw new TaskException("NameTaken[i18n]: The name is taken already.");
			}
			byName.remove(account.name);
			account.name = name;
			byName.put(name, account);
		}
	}

	/** A new session of the account: the credential its client sends from now on. */
	public Credential open(Account account) throws TaskException {
		try {
			Constructor<Credential> make = Credential.class.getDeclaredConstructor(Member.class, String.class);
			make.setAccessible(true);
			Credential credential = make.newInstance(account.member, UUID.randomUUID().toString());
			sessions.put(credential, account);
			return credential;
		} catch (ReflectiveOperationException e) {
			throw TaskException.wrap(e);
		}
	}

	public void close(Credential credential) {
		sessions.remove(credential);
	}

	/** The caller's account; null when the caller is not logged in. */
	public Account caller(Call call) {
		return call.credential != null ? sessions.get(call.credential) : null;
	}

	/** The caller's account; an error when the caller is not logged in. */
	public Account signedIn(Call call) throws TaskException {
		Account account = caller(call);
		if (account == null) {
			throw new TaskException("NotLoggedIn[i18n]: Not logged in.");
		}
		return account;
	}

	/** An error when the caller is not logged in as an admin. */
	public void admin(Call call) throws TaskException {
		if (!isAdmin(signedIn(call))) {
			throw new TaskException("AdminsOnly[i18n]: Only an admin may do this.");
		}
	}

	/**
	 * An admin's order that sends an entry of the list (keyed by keyOf): stored in place of the one with its key, at
	 * the end, or with remove that one taken out.
	 */
	public static <T> Service.Handler admins(ObjectSerializer items, Function<State, List<T>> list, Function<T, ?> keyOf, boolean remove) {
		return (call, reply) -> {
			T entry = (T) items.readNullable(call.in);
			of(call.state).admin(call);
			List<T> entries = list.apply(call.state);
			entries.removeIf(stored -> keyOf.apply(stored).equals(keyOf.apply(entry)));
			if (!remove) {
				entries.add(entry);
			}
		};
	}

	/** The user's memberships, in the order they were given. */
	public List<TeamAccount> memberships(Member user) {
		List<TeamAccount> result = new ArrayList<>();
		for (TeamAccount membership : memberships) {
			if (membership.getSecond().equals(user)) {
				result.add(membership);
			}
		}
		return result;
	}
}
