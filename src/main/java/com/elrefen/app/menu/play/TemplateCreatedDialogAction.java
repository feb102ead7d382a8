package com.elrefen.app.menu.play;

import com.elvovex.lib.base.ui.DialogListener;

/**
 * Returns to the multiplayer page once the success dialog is closed.
 */
class TemplateCreatedDialogAction extends DialogListener {

		//parent
		final TemplateCreationCallback parent;

		TemplateCreatedDialogAction(TemplateCreationCallback parent) {
			this.parent = parent;
		}
		
		@Override
		public void onDismiss() {
            // done, go back to multiplayer page
            parent.parent.parent.open(new MultiplayerPage());
		}
	}
