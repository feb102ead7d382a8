/*
 * Second step of a team login. It receives the team the server made and stores it in the manager's
 * memberships as a TeamAccount, pairing it with the parent's member under the OWNER role and the
 * current time. It then reports done through the parent's listener, which also gets any error.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.TeamAccount;

class TeamJoinCallback extends ThreadedCallback {

	final TeamLoginCallback parent;

    TeamJoinCallback(TeamLoginCallback parent) {
		this.parent = parent;
	}

	//--- ThreadedCallback ---

	@Override
	public void doSuccess(Object result) {
		// The success result must be a Member or this cast throws.
		addOwnedTeam((Member) result);
	}

	@Override
	public void doProgress(float progress) {
		// not implemented/used
	}

    public void addOwnedTeam(Member team) {
        TeamAccount own = TeamAccount.create(team, parent.team, Role.OWNER, Time.now());
        parent.manager.memberships.add(own);

        // callback on done
        parent.callback.onDone();
	}

	@Override
    public void doError(TaskException error) {
		parent.callback.onError(error);
	}

}
