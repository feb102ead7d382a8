/*
 * Represents a tournament keyed by its participant, with an optional access policy and competition
 * settings. The key, hashCode and equals all use only the participant, so two tournaments sharing
 * one participant are equal whatever their rules or settings. hasAdminAccess decides admin rights
 * from the given user's account status and the policy's permissions.
 */
package com.elvovex.lib.chess.tournament;

import com.elvovex.lib.auth.key.AccessFlag;
import com.elvovex.lib.auth.key.AccessPolicy;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.AccountStatus;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;
import com.elvovex.lib.a.task.ObjectSerializer;

public final class Tournament implements Keyed {

	public static final ObjectSerializer CODEC = new TournamentCodec();

	/**
	 * Tournament without participant and rules, using the third settings preset.
	 */
	public static final Tournament DEFAULT;
	static {
		// With a null participant and no policy, DEFAULT admits only root accounts in
		// hasAdminAccess and equals any tournament whose participant is null.
		DEFAULT = Tournament.create((Participant)null, null, CompetitionSettings.PRESET_THREE);
	}
	
	public static Tournament create(Participant participant, AccessPolicy rules, CompetitionSettings settings) {
		Tournament tournament = new Tournament(participant);		
		tournament.rules = rules;
		tournament.settings = settings;		
		return tournament;
	}
	
	@Override
	public Key getKey() {
		return getParticipant();
	}

	Participant participant;
	AccessPolicy rules;
	CompetitionSettings settings;

	public Tournament(Participant participant) {
		this.participant = participant;
	}
	
	public Participant getParticipant() {
		return participant;
	}

	public Participant getOwner() {
		return participant;
	}
	
	public CompetitionSettings getSettings() {
		return settings;
	}
	
	public boolean hasAdminAccess(UserManager user) {
		if (user != null) {
			// check root login
			if (user.getUser().getStatus() == AccountStatus.ENABLED_ROOT) {
				return true;
			} else {
				// check for explicit user right
				if (rules == null) {
					return false;
				}
				// Permission X on the user's own member is checked first; a null result means the
				// policy has no entry for it.
				Permissions perm = rules.permissionsFor(user.getMember());
				if (perm != null && perm.contains(AccessFlag.X)) {
					return true;
				}
				
				// check for group right
				for (int i = 0; i < user.getMembershipCount(); i++) {
					Member group = user.getMembershipAt(i).getGroup();
					perm = rules.permissionsFor(group);
					if (perm != null && perm.contains(AccessFlag.X)) {
						return true;
					}
				}
				
				// not found
				return false;
			}
		} else {
			return false;
		}
	}
	
	public int hashCode() {
		return participant == null ? 0 : participant.hashCode();
	}
	
	public boolean equals(Object other) {
		if (other == null || !(other instanceof Tournament)) {
			return false;
		} else {
			Tournament room = (Tournament)other;
			return participant == null ? room.participant == null : participant.equals(room.participant);
		}
	}

	/** The owner, as getOwner: null for a tournament without one, whose games are set up without options. */
	public Participant validate() {
		return getOwner();
	}
}
