/*
 * Builds player info for humans: each call creates a new PEER member, uses the name as both name
 * and label, and takes the genderless default icon.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;

public final class HumanPlayer {
	
	/* app management */

	public static MailAddress createNumbered(int i) {
		// The argument counts from zero but the shown number from one, so i = 0 yields Player 1.
		String name = Messages.translateFormat("PlayerX[i18n]: Player {0}", String.valueOf(i + 1));
		return createNamed(name);
	}

	public static MailAddress createNamed(String name) {
		Member player = Member.create(UserType.PEER);
		return MailAddress.create(player, name, name, PlayerSources.getDefault());
	}
	
	/* generic */
	
	public static final String getDescription() {
		return "HumanPlayerInfoETC[i18n]: A human player.";
	}
	
}
