/*
 * Leaves fullscreen when Escape is released, if the owner's fullscreenExitEsc flag is set. Typed
 * characters are ignored.
 */
package com.elvovex.lib.b.b.b.login;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.log.Log2;

class FullscreenKeyListener implements KeyListener {

	final SettingsBase owner;

    FullscreenKeyListener(final SettingsBase owner) {
    	this.owner = owner;
    }

	@Override
	public void onCharTyped(char ch) {
		// no op
	}

	@Override
	public void onKeyChanged(Key key, boolean pressed) {
        // Only a release (pressed false) is handled, so holding Escape down does nothing until the
        // key comes up.
        if (owner.fullscreenExitEsc && Services.getSettings().getDisplay().isFullScreen() && !pressed && key == Key.ESCAPE) {
    		try {
				// A failure is logged and not rethrown, so key dispatch carries on.
				Services.getSettings().getDisplay().exitFullScreen();
			} catch (TaskException e) {
				// log exception
				Log2.error("Error exiting fullscreen mode.", e);
			}
        }
	}

}
