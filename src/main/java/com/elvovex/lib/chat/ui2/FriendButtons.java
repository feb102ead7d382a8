/*
 * Static helper that builds a highlighted button whose click starts the friend-invite flow in
 * InviteFriendsAction, passing on the label, title, invite text and mail key.
 */
package com.elvovex.lib.chat.ui2;

import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public final class FriendButtons {
	
	public static Button2 createInviteButton(String label, String title, String inviteText, String mailKey) {
		Button2 button = new Button2(label);
		button.setState(ButtonState.ENABLED_HIGHLIGHTED);
		button.setListener(new InviteFriendsAction(label, title, inviteText, mailKey));
		return button;
	}
	
}
