/*
 * Button action that, on click, hands the panel's nation to the listener's onOpen first and only
 * then closes the panel.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class BallotCloseAction extends ButtonAdapter2 {

	final NationInformationPanel ballot;
	final ProjectActionListener listener;

	BallotCloseAction(NationInformationPanel ballot, ProjectActionListener listener) {
		this.ballot = ballot;
		this.listener = listener;
	}

	@Override
	public void onClick() {
		listener.onOpen(ballot.nation);
		ballot.close();
	}

}
