/*
 * Callback handed to the add-team screen; applying it makes the teams screen that opened that
 * screen reload its teams.
 */
package com.elrefen.app.editor;

class CloseCallback implements AddTeamCallback {
		
		final OpenDialogAction action;
		
		CloseCallback(OpenDialogAction action) {
			this.action = action;
		}
		
		@Override
		public void apply() {
			// reload things :)
			action.owner.refreshTeams();
		}
		
	}
