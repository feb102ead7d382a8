/*
 * Forwards custom links tapped in the message text to the row listener's onText.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.LinkingChoiceListener;

class MessageTextListener extends LinkingChoiceListener {

	final DiscussionPanel owner;
	
	MessageTextListener(DiscussionPanel owner) {
		this.owner = owner;
	}

	@Override
	public void handleCustom(String link) {
		owner.listener.onText(link);
	}		
	
}
