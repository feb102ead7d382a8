/*
 * Runs when the success dialog is confirmed. It reaches back through the callback and listener
 * chain to the SetupPage and opens a fresh MultiplayerPage on its default route.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.common.ui.OnceCallback;

class TemplateCreatedDialogAction extends OnceCallback {

		//parent
		final TemplateCreationCallback parent;

		TemplateCreatedDialogAction(TemplateCreationCallback parent) {
			this.parent = parent;
		}
		
		@Override
		public void run() {
            // done, go back to multiplayer page
            parent.parent.parent.open(new MultiplayerPage());
		}
	}
