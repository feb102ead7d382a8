/*
 * Builds invite panels for a room handle or a game session. Each builder reads the topic and
 * setting flags and assembles a markup string: a bold heading, a link titled by the topic, then
 * tinted rows for map, scenario, setup, options, type and turn settings. buildInvitePanel then
 * pairs an "In-Game Friends" label with an invite button carrying that string.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.forum.model.Topic;

/** Builds the invite panels with the details of a game. */
public final class InviteMessages {

	/**
	 * The topic comes from the handle's room info, the flags from its room's game settings, and
	 * the link from getPlayUrl.
	 */
	public static com.elvovex.lib.gui.component.Element playInviteText(final com.elvovex.lib.game.store.PlayRoomHandle game) {
		final Topic topic = game.getRoomInfo();

		// setup flags
		final com.elvovex.lib.game.reward.SettingFlags flags = game.getRoom().getGameSettings().getFlags();
		// These are three readings of the same meta: the one-argument form gives the scenario, and
		// the false-flag forms give the setup and its option bits.
		final String scenario = flags.describe(topic.getMeta());
		final String setup = flags.describe(topic.getMeta(), false);
		final String setupOptions = flags.describeBits(topic.getMeta(), false);
		
		// build text
		final String text = "{BOLD}Play Invite{/BOLD}: {LINK:" + game.getPlayUrl() + "}" + Messages.lookupKey(topic.getTitle()) + "{/LINK}" + "{WRAP}{WRAP}" + 
				"{TINT:80ffffff}Map:{/TINT} " + Messages.translate(topic.getMeta().getMapName()) + "{WRAP}" +  
				"{TINT:80ffffff}Map Scenario:{/TINT} " + scenario + "{WRAP}" +  
				"{TINT:80ffffff}Setup:{/TINT} " + setup + "{WRAP}" +  
				"{TINT:80ffffff}Setup Options:{/TINT} " + setupOptions + "{WRAP}" + 
				"{WRAP}{TINT:80ffffff}Type:{/TINT} " + topic.getTopicForum() + "{WRAP}" +  
				"{TINT:80ffffff}Turns:{/TINT} " + topic.getMeta().getTimeControl().describe(false) + "{WRAP}" +  
				"{TINT:80ffffff}Max. Turns:{/TINT} " + (topic.getMeta().getTimeControl().isUnlimited() ? "n/a" : topic.getMeta().getTimeControl().getLast().getCount()) + "{WRAP}" +  
				"{TINT:80ffffff}Turn/Days:{/TINT} " + topic.getMeta().getTimeControl().getTerm().describeDays() + "{WRAP}" +  
				"{TINT:80ffffff}Turn/Hours:{/TINT} " + topic.getMeta().getTimeControl().getTerm().describeTimes() + "{WRAP}";
		
		// In the string, Max. Turns reads n/a for an unlimited time control and otherwise the
		// count of its last entry; each row ends with a WRAP tag.
		return buildInvitePanel(text);
	}

	/**
	 * Same rows as playInviteText, but the topic comes through the session's manager, the flags
	 * from its world, and the link from getLink.
	 */
	public static com.elvovex.lib.gui.component.Element gameInviteText(final com.elvovex.lib.game.store.GameSession gameInvite) {
		final Topic topic = gameInvite.getManager().getRoomInfo();

		// setup flags
		final com.elvovex.lib.game.reward.SettingFlags flags = gameInvite.getWorld().getGameSettings().getFlags();
		final String scenario = flags.describe(topic.getMeta());
		final String setup = flags.describe(topic.getMeta(), false);
		final String setupOptions = flags.describeBits(topic.getMeta(), false);
		
		final String text = "{BOLD}Game Invite{/BOLD}: {LINK:" + gameInvite.getLink() + "}" + Messages.lookupKey(topic.getTitle()) + "{/LINK}" + "{WRAP}{WRAP}" + 
				"{TINT:80ffffff}Map:{/TINT} " + Messages.translate(topic.getMeta().getMapName()) + "{WRAP}" +  
				"{TINT:80ffffff}Map Scenario:{/TINT} " + scenario + "{WRAP}" +  
				"{TINT:80ffffff}Setup:{/TINT} " + setup + "{WRAP}" +  
				"{TINT:80ffffff}Setup Options:{/TINT} " + setupOptions + "{WRAP}" + 
				"{WRAP}{TINT:80ffffff}Type:{/TINT} " + topic.getTopicForum() + "{WRAP}" +  
				"{TINT:80ffffff}Turns:{/TINT} " + topic.getMeta().getTimeControl().describe(false) + "{WRAP}" +  
				"{TINT:80ffffff}Max. Turns:{/TINT} " + (topic.getMeta().getTimeControl().isUnlimited() ? "n/a" : topic.getMeta().getTimeControl().getLast().getCount()) + "{WRAP}" +  
				"{TINT:80ffffff}Turn/Days:{/TINT} " + topic.getMeta().getTimeControl().getTerm().describeDays() + "{WRAP}" +  
				"{TINT:80ffffff}Turn/Hours:{/TINT} " + topic.getMeta().getTimeControl().getTerm().describeTimes() + "{WRAP}";
		
		return buildInvitePanel(text);
	}
		
	/**
	 * Shared by both builders: a grid with the centred label padded by 12, beside the invite
	 * button held to a minimum width of 120. The button gets labels for invite, invite all and the
	 * inviting state, plus the markup text.
	 */
	private static com.elvovex.lib.gui.component.Element buildInvitePanel(final String text) {
		return com.elvovex.lib.ui.Ui.createGrid("-.",
				com.elvovex.lib.ui.Ui.createPadded(com.elvovex.lib.ui.Ui.createCentered(
						com.elvovex.lib.ui.Ui.createLabel(new com.elvovex.lib.text.editor.field.TextLine(Messages.translate("InGameFriends[i18n]: In-Game Friends") + ":"))), 12),
				// set a minimum width for the button
				com.elvovex.lib.ui.Ui.createSized(
				com.elvovex.lib.chat.ui2.FriendButtons.createInviteButton(Messages.translate("Invite[i18n]: Invite") + "...", Messages.translate("InviteAll[i18n]: Invite All") + "...", Messages.translate("inviting[i18n]: inviting") + "...", text), 120));		
	}
	
}
