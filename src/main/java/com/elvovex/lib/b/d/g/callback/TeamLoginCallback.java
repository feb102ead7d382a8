/*
 * First step of UserManager.loginTeam. Once the base connection's member update is done, it starts
 * the follow-up request with the same email and a TeamJoinCallback, which reads the manager, team
 * and listener held here. An error at this step ends the chain at the caller's listener.
 */
package com.elvovex.lib.b.d.g.callback;

import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.account.access.Member;

class TeamLoginCallback implements Listener {

	final UserManager manager;
    final Member team;
    final Listener callback;
	final String email;

    TeamLoginCallback(UserManager manager, Member team, Listener callback, String email) {
		this.manager = manager;
		this.team = team;
        this.callback = callback;
		this.email = email;
	}

	@Override
	public void onProgress(float progress) {
	}

	@Override
	public void onDone() {
		manager.getBaseCallback().unregister(new TeamJoinCallback(this), email);
	}

	@Override
    public void onError(TaskException error) {
		callback.onError(error);
	}

}
