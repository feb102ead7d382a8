/*
 * Handles a choice in the star menu by applying the chosen level as a vote and showing a
 * vote-recorded message; cancelling does nothing.
 */
package com.elvovex.lib.rating.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.common.ui.Callback;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.rating.model.StarRating;

class StarMenuListener implements Callback {

	final VoteMenuListener voteMenu;
	
	StarMenuListener(VoteMenuListener voteMenu) {
		this.voteMenu = voteMenu;
	}
				
	@Override
	public void onSelect(int value) {
		// Menu item index i matches StarRating ordinal i, so item 0 votes one star.
		voteMenu.control.applyVote(StarRating.all()[value]);
		SettingsHolder.getCurrent().getPointer().getDisplay().showMessage(Messages.translate("VoteRecorded[i18n]: Vote Recorded")); //i18n		
	}

	@Override
	public void onCancel() {
		
	}
			
}
