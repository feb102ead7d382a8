package gameserver.user;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.AccountRelation;
import com.elvovex.lib.account.access.MailFilter;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.time.Time;

import gameserver.State;

import gameserver.user.Accounts.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the requests to join a team (clan), as AccountRelation (team, user), and the
 * bans (MailFilter) the admins set. The teams are accounts of their own (Accounts), their memberships Accounts'.
 */
public final class Clans {

	/** The open requests to join a team, oldest first. */
	final List<AccountRelation> requests = new ArrayList<>();
	/** The bans, by their server key. */
	final List<MailFilter> bans = new ArrayList<>();

	public static Clans of(State state) {
		return state.part(Clans.class, s -> new Clans());
	}

	/** The requests of the link (a team's from users of the type, or a user's to teams of the type), changed since the time. */
	List<AccountRelation> requests(Member link, UserType type, Time since) {
		List<AccountRelation> of = new ArrayList<>();
		for (AccountRelation request : requests) {
			boolean team = request.getFirst().equals(link) && (type == null || request.getSecond().getType() == type);
			boolean user = request.getSecond().equals(link) && (type == null || request.getFirst().getType() == type);
			if ((team || user) && (since == null || request.getExtra() == null || request.getExtra().getMillis() > since.getMillis())) {
				of.add(request);
			}
		}
		return of;
	}

	/** The caller's role in the team (null for none). */
	static Role role(Accounts accounts, Member team, Member user) {
		for (TeamAccount membership : accounts.memberships(user)) {
			if (membership.getFirst().equals(team)) {
				return membership.getSettings();
			}
		}
		return null;
	}

	/** The caller, who must be the user or one who runs the team (its owner or admin) or an admin. */
	static Account userOrRunner(Accounts accounts, gameserver.Call call, Member team, Member user) throws TaskException {
		Account caller = accounts.signedIn(call);
		if (!caller.member.equals(user) && !Role.ADMIN.covers(role(accounts, team, caller.member)) && !accounts.isAdmin(caller)) {
			throw new TaskException("NotAllowed[i18n]: Only the user may change this.");
		}
		return caller;
	}
}
