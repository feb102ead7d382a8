package com.elvovex.lib.client.screen;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.SwitchListener;

/**
 * Completes a state's creation: switches in its screen, pops the state and releases the shared
 * transition flag.
 */
class CreationListener implements SwitchListener {
	
	final BaseState state;
	
	CreationListener(BaseState state) {
		this.state = state;
	}

	/**
	 * The flag is reset last, so a new transition cannot start until the switch and pop have
	 * happened.
	 */
	@Override
	public void onStateChanged(boolean animating) {
		// remove state animation listener
		Ui.getScreen().setListener(null);
		
		// transition to next screen
		Ui.getScreen().setChild(state.screen);
		
		// allow garbage collect
		state.screen = null;

		// pop the temporary creation state
		state.pop();
		
		// note 
		Log2.debug("Created/DONE " + state.getClass().getName());
		Log2.debug(Services.getResources().getVersion());
		synchronized (BaseState.creationLock) {
			BaseState.creating = false;
		}
	}
	
}
