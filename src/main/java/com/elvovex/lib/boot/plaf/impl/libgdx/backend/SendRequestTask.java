/*
 * Runs when the screen's scheduler executes it, handing the prepared request to Gdx.net with its
 * owner as the response listener; any throwable raised while sending reaches the owner's listener
 * as a TaskException.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx.backend;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.DelayedTask;

/** Task that sends the request to libgdx. */
class SendRequestTask extends DelayedTask {

	final LibgdxHttpRequest owner;
	final Net.HttpRequest request;
	
	SendRequestTask(LibgdxHttpRequest owner, Net.HttpRequest request) {
		this.owner = owner;
		this.request = request;
	}
	
	@Override
	public void run() {
		try {
			Gdx.net.sendHttpRequest(request, owner);
		} catch(Throwable t) {
			owner.listener.onError(new TaskException(t, "Error sending HTTP request."));
		}
	}
	
}
