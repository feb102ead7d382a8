/*
 * Deferred registration step created by RegisterAction. When run, it sends the stored username and
 * password to the session's register call, and RegisterStep receives the result.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.schedule.DelayedTask;

class RegisterLoginTask extends DelayedTask {

	final RegisterAction parent;
	final String username;
	final String password;
	final String email;
	
	RegisterLoginTask(RegisterAction parent, String username, String password, String email) {
		this.parent = parent;
		this.username = username;
		this.password = password;
		this.email = email;
	}
	
	@Override
	public void run() {
		// start registration after username and email address are valid
		parent.panel.session.register(new RegisterStep(this), username, password);
	}
	
}
