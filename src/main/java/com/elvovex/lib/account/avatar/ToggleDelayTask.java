/*
 * Delayed task that applies the toggle's state when it fires: if selected, it saves the current
 * user identity and starts the network service; otherwise it stops the service. Both paths report
 * to the callback.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.daemon.Daemon;

class ToggleDelayTask extends DelayedTask {

	final NotificationToggle owner;
	final Components context;
	final Listener callback;

	ToggleDelayTask(NotificationToggle owner, long delay, Components context, Listener callback) {
		super(delay);
		this.owner = owner;
		this.context = context;
		this.callback = callback;
	}

    @Override
    public void run() {
	    // refresh
	    if (owner.toggle.isSelected()) {
	        // The identity is saved before the start, so a start failure leaves it saved; any
	        // TaskException goes to callback.onError, which flips the toggle back and removes the
	        // label.
	        try {
	            // and save state
	            Daemon.saveUser(context.getConnection().getUserManager().getIdentity());
	            
				// launch
				Services.getNetwork().start(callback);
			} catch (TaskException e) {
				// handle error by calling hook (it restores the UI situation)
				callback.onError(e);
			}

	    } else {
	    	// stop
	    	Services.getNetwork().stop(callback);
	    }
    }

}
