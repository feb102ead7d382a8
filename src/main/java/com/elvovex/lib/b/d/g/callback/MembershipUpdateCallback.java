/*
 * Mirrors a finished role change, started by UserManager.updateMembership, in the manager's cached
 * membership list and then calls the caller's onDone. With a null role the first membership whose
 * first member equals target is removed; otherwise that membership's settings become the role. No
 * entry is added when none matches, and a null list is left alone.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Role;
import com.elvovex.lib.account.access.Member;

class MembershipUpdateCallback extends ThreadedListener {

	final UserManager manager;
	final Member team;
    final Role role;
	final Member target;
    final Listener callback;

    MembershipUpdateCallback(UserManager manager, Member team, Role role, Member target, Listener callback) {
		this.manager = manager;
		this.team = team;
        this.role = role;
		this.target = target;
        this.callback = callback;
	}

	@Override
	public void doProgress(float progress) {
	}

	@Override
	public void doDone() {
		// update member
        if (team.equals(manager.getIdentity())) {
            if (role == null) {
				// remove
				if (manager.memberships != null) {
					for (int i=0; i<manager.memberships.size(); i++) {
                        if (manager.getMembershipAt(i).getFirst().equals(target)) {
							// Breaking right after removeAt stops the loop before the shifted
							// indexes matter.
							manager.memberships.removeAt(i);
							break;
						}
					}
				}
			} else {
				// add/update
				if (manager.memberships != null) {
					for (int i=0; i<manager.memberships.size(); i++) {
                        if (manager.getMembershipAt(i).getFirst().equals(target)) {
                            manager.getMembershipAt(i).setSettings(role);
							break;
						}
					}
				}

			}
		}

		// done
		callback.onDone();
	}

	@Override
    public void doError(TaskException error) {
		callback.onError(error);
	}

}
