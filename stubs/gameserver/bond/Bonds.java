package gameserver.bond;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.relation.Invitation;
import com.elvovex.lib.relation.Relation;
import com.elvovex.lib.relation.RelationType;
import com.elvovex.lib.relation.UserLink;
import com.elvovex.lib.relation.UserPair;
import com.elvovex.lib.suid.ComparablePair;
import com.elvovex.lib.time.Time;

import gameserver.State;
import gameserver.game.Fields;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the game server stand-in: the users' friends (bonds). A user adding another makes a one-sided link (ADDED),
 * which is a friendship (ADDED_FRIEND) once the other adds the user too; a user may block another (BLOCK).
 */
public final class Bonds {

	/** Each link, from its pair's first user to its second. */
	public final List<Relation> links = new ArrayList<>();
	private final State state;

	Bonds(State state) {
		this.state = state;
	}

	public static Bonds of(State state) {
		return state.part(Bonds.class, Bonds::new);
	}

	/** The link from one user to the other, null if none. */
	public Relation link(Member from, Member to) {
		for (Relation link : links) {
			if (link.getPair().equals(new UserPair(from, to))) {
				return link;
			}
		}
		return null;
	}

	/** The user adds (active) or blocks the other. */
	public void bond(Member from, Member to, boolean active) {
		unbond(from, to);
		Relation back = link(to, from);
		boolean mutual = active && back != null && back.getType() != RelationType.BLOCK;
		links.add(relation(from, to, !active ? RelationType.BLOCK : mutual ? RelationType.ADDED_FRIEND : RelationType.ADDED));
		if (mutual) {
			Fields.set(back, "type", RelationType.ADDED_FRIEND);
		}
	}

	/** The user takes the link to the other back; a friendship the other holds is one-sided again. */
	public void unbond(Member from, Member to) {
		links.removeIf(link -> link.getPair().equals(new UserPair(from, to)));
		Relation back = link(to, from);
		if (back != null && back.getType() == RelationType.ADDED_FRIEND) {
			Fields.set(back, "type", RelationType.ADDED);
		}
	}

	/** The user's links to others. */
	public List<Relation> of(Member user) {
		List<Relation> of = new ArrayList<>();
		for (Relation link : links) {
			if (user.equals(from(link))) {
				of.add(link);
			}
		}
		return of;
	}

	/** The links others made to the user, as invitations: accepted once the user links back. */
	public List<Invitation> invitations(Member user) {
		List<Invitation> invitations = new ArrayList<>();
		for (Relation link : links) {
			Member from = from(link);
			if (user.equals(link.getUser()) && link.getType() != RelationType.BLOCK) {
				Invitation invitation = new Invitation(new UserLink(from, user));
				Fields.set(invitation, "link", link.getLink());
				Fields.set(invitation, "accepted", link(user, from) != null);
				invitations.add(invitation);
			}
		}
		return invitations;
	}

	private static Member from(Relation link) {
		return (Member) ((ComparablePair<?, ?>) link.getPair().getPair()).getFirst();
	}

	private Relation relation(Member from, Member to, RelationType type) {
		Relation link = new Relation(new UserPair(from, to));
		Fields.set(link, "type", type);
		Fields.set(link, "text", "");
		Fields.set(link, "note", "");
		Fields.set(link, "link", new Time(state.now()));
		return link;
	}
}
