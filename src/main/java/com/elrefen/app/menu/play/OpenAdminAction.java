/*
 * Button handler that opens RankingsMenu on the parent MultiplayerScreen's route when clicked.
 */
package com.elrefen.app.menu.play;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class OpenAdminAction extends ButtonAdapter2 {
	
	//parent
	final MultiplayerScreen parent;
	
	OpenAdminAction(MultiplayerScreen parent) {
		this.parent = parent;
	}

	@Override
	public void onClick() {
        parent.open(new RankingsMenu(parent.getRoute()));
	}

}
