/*
 * Builds a localized FAQ help document as a sequence of headed appendix sections. The create
 * method makes an empty Document and hands it to fill, which appends all content to that same
 * instance in a fixed order. Optional caller-supplied chapters go first, under one shared heading,
 * and only when at least one is given. Three built-in sections follow: purchases, technical
 * questions (including a numbered step list) and the online conduct policy. Every heading and text
 * block is resolved through Messages against the given locale, so the same call yields the
 * document in the user's language.
 */
package com.elvovex.lib.help;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.i18n.context.ListFormat;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.software.release.SoftwareDescriptor;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;

/**
 * The FAQ Appendix.
 */
public final class FaqAppendix {
	
	/** Creates a new document containing the FAQ appendix. */
    public static Document create(LocaleSettings locale, SoftwareDescriptor software, 
    		      String... appendixChapters) {
    	// create document, fill and return
    	Document doc = Document.create();
    	// The Document starts out empty, and fill appends every heading and text block to this
    	// same instance rather than building a new one. Because of that, the returned document
    	// holds the whole appendix in the order fill writes it.
    	fill(doc, locale, software, appendixChapters);
    	// The instance returned is the one just filled, so a caller of create gets the same result
    	// as creating a Document itself and passing it to fill.
    	return doc;
    }
    
	/** Fills a document with the given help text. */
    public static void fill(Document doc, LocaleSettings locale, SoftwareDescriptor software,
    		String... appendixChapters) {
    	// add other appendix chapters (optional)
		if (appendixChapters.length > 0) {
			// The heading is built only when at least one chapter is passed, so a call with no
			// extra chapters adds no empty heading and the document starts directly with the
			// Purchases section. The section name is translated first and then substituted into
			// the shared appendix title format as its {0} argument. The other three section
			// headings are built the same way. Whatever the chapters contain, this group is always
			// titled Game Mechanics. If the varargs array is passed explicitly as null rather than
			// omitted, the length check above throws a NullPointerException before anything is
			// added.
			doc.addIcon(Messages.translateInFormat(locale, "AppendixX[i18n]: Appendix: {0}", Messages.translateIn(locale, "GameMechanics[i18n]: Game Mechanics")));
			// Chapters are appended in the order they were passed, directly under the Game
			// Mechanics heading and before the Purchases section. For example, passing two chapter
			// strings adds one heading followed by two text blocks. A duplicate string is added
			// again as a separate block.
			for (int i=0; i<appendixChapters.length; i++) {
				// Each chapter string goes through the same locale translation as the built-in
				// entries, so callers are expected to pass message keys in the same "Key[i18n]:
				// default text" form used throughout this method. Any markup such as {BOLD} or
				// {WRAP} inside a chapter is passed through to the document unchanged, like the
				// built-in entries.
				doc.addText(Messages.translateIn(locale, appendixChapters[i]));
			}
		}
		
		// **** PURCHASES ****
		doc.addIcon(Messages.translateInFormat(locale, "AppendixX[i18n]: Appendix: {0}", Messages.translateIn(locale, "Purchases[i18n]: Purchases")))
		.addText(Messages.translateIn(locale, "FAQONLINEToPlayETC[i18n]: {BOLD}Do I need to be ONLINE to play for single player?{/BOLD}{WRAP}No, you do not need to be ONLINE to play the single player campaigns. However, if you installed the game onto a new computer, make sure to login at least once to download your purchases/license information. The purchases are cached, so you can play offline after that."))
		.addText(Messages.translateIn(locale, "FAQHowToGetMoreCoinsETC[i18n]: {BOLD}How do I get more coins?{/BOLD}{WRAP}Click on the Coin-icon on the upper/right corner next to where it displays how many coins you own. You need to be logged in. Then select the [Buy Coins] button to purchase more."))
		.addText(Messages.translateIn(locale, "FAQCoinRefundsDeletedGamesETC[i18n]: {BOLD}Do I get my coins back if a game has been deleted?{/BOLD}{WRAP}All coin betting amounts are fully refunded for any game that was deleted before the game finished. Sponsored coins are fully refunded for any game that was deleted before it started. Game setup fees are not refunded. It's the player's responsibility to make sure his or her games are not just sitting there but are actually played. Inactive games are auto-deleted by the server."))
		.addText(Messages.translateIn(locale, "FAQPaymentsAndSecurityETC[i18n]: {BOLD}How safe is it to make payments?{/BOLD}{WRAP}Your payment data is be sent using RSA-2048 and AES-256 encryption. Your credit card information is not stored in our database and is only used to process your payment. Your payment/credit card information is safe even if our servers were to be compromised."))
		.addText(Messages.translateIn(locale, "FAQFreeForReviewersETC[i18n]: {BOLD}I am a reviewer/streamer, can I get a free promo code?{/BOLD}{WRAP}Please send us an email with the link to your site and we will send you a free promo code to unlock the game. Please send your email from your official account, so we can verify you are indeed who you say you are. Thanks!"))
		.addText(Messages.translateIn(locale, "FAQRefundETC[i18n]: {BOLD}I am not happy with the game and would like a refund.{/BOLD}{WRAP}If you purchased the game through a third party distributor, we usually have no option to issue refunds, so please contact them directly. If you purchased the game through us (Example Studios), or through Google Play, use our customer service email address to request a refund (include your order information if possible). Please try the game first before purchase - Thanks!"));
		
		// **** TECHNICAL ****
		doc.addIcon(Messages.translateInFormat(locale, "AppendixX[i18n]: Appendix: {0}", Messages.translateIn(locale, "Technical[i18n]: Technical")))
		
		.addText(Messages.translateIn(locale, "FAQLoginOnOtherPlatformsETC[i18n]: {BOLD}How can I login on other devices with my account?{/BOLD}{WRAP}The game is fully cross-platform. You can login on any other device including PC, Mac, Linux, iOS or Android using your global login username. All your purchases are cross-platform as well and will transfer to any other device as long as you use the same account. If you have a Steam, Google Play or Apple Game Center account, you will need to follow the steps below to set a password first before you are able to login on other devices."))
		.addList(new String[] {
			Messages.translateIn(locale, "LoginOtherPlatformStep01[i18n]: Open the app & login with your account."),
			Messages.translateIn(locale, "LoginOtherPlatformStep02[i18n]: Click the cog-button in the chat."),
			Messages.translateIn(locale, "LoginOtherPlatformStep03[i18n]: Set a new password"),
			Messages.translateIn(locale, "LoginOtherPlatformStep04[i18n]: Use the \"Login Username\" displayed there and your newly created password to login on any other devices.")
		}, ListType.NUMBER, ListFormat.DOT)
		.addText(Messages.translateIn(locale, "FAQTechnicalSupportETC[i18n]: {BOLD}The game doesn't work correctly, what should I do?{/BOLD}{WRAP}Please visit our forums first for quick assistance. Your problem and hopefully the solution might already be listed there. If everything fails, please contact us with a detailed error report."))
		.addText(Messages.translateIn(locale, "FAQFeatureRequestsETC[i18n]: {BOLD}I have some cool ideas for the game!{/BOLD}{WRAP}We would love to hear them! Please post your ideas on the official game forums so we can discuss your ideas with the other players of the game."))
		.addText(Messages.translateIn(locale, "FAQAccountNameChangesETC[i18n]: {BOLD}How can I change my account name/my clan's name?{/BOLD}{WRAP}We allow one free name change. Please contact the moderators team to you have your. display name changed to something else. Further name changes require a payment. Please note this has been implemented to prevent misbehaving players to simply change their name and continue harassing other players under a different name. We do not accept offending names."))
		.addText(Messages.translateIn(locale, "FAQAccountVerificationETC[i18n]: {BOLD}How can I get my account verified?{/BOLD}{WRAP}Please contact the moderators team to have your account verified if the status is set to unverified. Sorry for the inconvenience."))
		.addText(Messages.translateIn(locale, "FAQModdingETC[i18n]: {BOLD}I have questions in regards to creating bundles.{/BOLD}{WRAP}Please visit our official game forums to receive assistance in creating custom map bundles."))
		.addText(Messages.translateInFormat(locale, "FAQELORatingAndVolatilityExplainedETC[i18n]: {BOLD}How does the rating system work and what's that number next it?{/BOLD}{WRAP}The rating calculations are similar to the {LINK:{0}}Elo Rating System (Wikipedia){/LINK}, displayed as \"ELO\". The number next to your rating represents your rating's volatility. In laymen's terms, the rating shows your skill level relative to other players. You get larger rating increases winning against higher rated players and smaller increases winning against lower rated players. Vice versa for losing games. The volatility represents by how much your rating is adjusted when you lose or win. The higher the volatility the bigger the rating change. The rating doesn't care about how long you play the game. New players can gain a high rating by playing just a few games against top rated players. Also note, your rating only represents your calculated skill level. Your actual skill level will be similar but not be an exact match to your calculated skills. Also, losing games on purpose for example, will distort your rating. Use for entertainment only.", "https://en.wikipedia.org/wiki/Elo_rating_system"))
		.addText(Messages.translateIn(locale, "FAQMultiplayerAutoDeletionETC[i18n]: {BOLD}When are multiplayer games auto-deleted?{/BOLD}{WRAP}Inactive and ended multiplayer games are auto-deleted to make space for new games. A game with players actively participating will not be auto-deleted. During game setup, it's possible for a game to be auto-deleted if no one joins for a certain amount of time. Broadcast the game in the chat to reset the auto-deletion timer. A game is generally considered inactive if there was no activity for 6x the turn duration. Ended games will be deleted after 3x the turn duration. Please note that competitions (especially league games) have a higher auto-deletion factor of up to 50x the turn duration to allow them to finish even if some players are inactive."))
		.addText(Messages.translateIn(locale, "FAQPasswordStorageETC[i18n]: {BOLD}How do you store passwords on your server?{/BOLD}{WRAP}We do not store passwords on our server. Instead we store password information using a salt in combination with a SHA-256 hash of your password. Your password is safe even if our servers were to be compromised (which is unlikely). Please note that means if you forget your password, we have no means to retrieve it. The only way to obtain the password is to reset it, i.e. generate a new one. That means you will need an email address registered for password resets."));
		
		// **** ONLINE POLICY ****
		doc.addIcon(Messages.translateInFormat(locale, "AppendixX[i18n]: Appendix: {0}", Messages.translateIn(locale, "ONLINEPolicy[i18n]: ONLINE Policy")))
		.addText(Messages.translateIn(locale, "FAQCodeOfConductETC[i18n]: {BOLD}I have been treated badly by other players.{/BOLD}{WRAP}Please note that we do not accept racism, hate speech, sexism or the like. Also refrain from insulting or teasing other players. Please contact our dedicated moderator team to handle problems with other players. We reserve the right to close accounts of misbehaving players as needed."))
		.addText(Messages.translateIn(locale, "FAQLanguagesOtherThanEnglishETC[i18n]: {BOLD}I don't speak English well, can I use other languages in the chat/wall/etc.{/BOLD}{WRAP}Yes, you are free to speak in any language you prefer. However, given that English is the most widely spoken language in the world, in order to foster cross-cultural communication, use it if you can! Broken English is fine. Your English does not have to be perfect. If you are a native English speaker, use proper grammar, words and punctuations so everyone can understand. Also, we have zero tolerance for players that make fun of others because their English isn't perfect. Please be polite towards each other."))
		.addText(Messages.translateIn(locale, "FAQChatAndWallSpammingETC[i18n]: {BOLD}Some player is spamming the chat and wall.{/BOLD}{WRAP}Spamming the chat or message boards will get you banned. Also, please use the broadcasting and invitation features within reason. We'll ban accounts of players that exhibit annoying behavior."))
		.addText(Messages.translateIn(locale, "FAQClanSpammingGangingUpETC[i18n]: {BOLD}Clan spamming & ganging up on others.{/BOLD}{WRAP}We don't tolerate clans or group of players ganging up on others. It's considered cowardly behavior. Please join games designated to clans or teams. If you are in a clan or play with friends, it's acceptable to play in non-clan games as long as you don't specifically form relations with only your friends or clan members. Follow the code of honor or else! Please note this also applies to official tournaments."))
		.addText(Messages.translateIn(locale, "FAQClanTemporarilyLeavingETC[i18n]: {BOLD}Temporarily leaving a clan to join non-clan games.{/BOLD}{WRAP}Certain games are restricted to players that have not joined a clan. Clan members that temporarily leave their clan to circumvent the filter and join non-clan games will be punished."))
		.addText(Messages.translateIn(locale, "FAQAggressiveClanRecruitingETC[i18n]: {BOLD}Aggressive clan recruiting from other clans.{/BOLD}{WRAP}Recruiting players from other clans is fine as long as it happens within reason. If a clan or player has been found to aggressively recruit players from other clans we'll reserve the right to take appropriate actions towards that player and/or clan. Your main target for new members should be players that have not joined a clan yet."))
		.addText(Messages.translateIn(locale, "FAQSpreadingRumorsLiesSlanderETC[i18n]: {BOLD}Spreading rumors, lies and slander.{/BOLD}{WRAP}We don't tolerate players that spread rumors, lies or slander. Your account will be flagged, banned or disabled depending on the offense. Contact the moderators if you believe you have been wrongly convicted and include concrete evidence in your statement. Note that this only applies to out of game activities such as posting on public walls, chat, private messaging and such. Spreading rumors or lies that are part of game-play are not considered an offense."))
		.addText(Messages.translateIn(locale, "FAQPublicAccusationDefamationETC[i18n]: {BOLD}Public accusations and defamation.{/BOLD}{WRAP}We don't tolerate players that publicly accuse or defame other players including moderators. Your account will be silenced or disabled depending on the offense. We take everyone's privacy serious, so public shaming has no business in the game."))
		.addText(Messages.translateIn(locale, "FAQTeasingEntrapmentETC[i18n]: {BOLD}Teasing Others and Entrapment.{/BOLD}{WRAP}Teasing or agitating other players is not tolerated and might be considered entrapment. Unless it's meant in good faith or is clearly part of game-play, refrain from doing it. Players in violation will have their account flagged, silenced or disabled. "))
		.addText(Messages.translateIn(locale, "FAQClanCreationETC[i18n]: {BOLD}Do I need to form a clan to play with friends?{/BOLD}{WRAP}We don't generally require groups of people to form clans. However, if you are found to violate the rule above and gang up on others, we'll request you to create or join a clan or we might limit your account."))
		.addText(Messages.translateIn(locale, "FAQStalkingPlayersETC[i18n]: {BOLD}I have been stalked by a player.{/BOLD}{WRAP}Contact the moderator team if you believe you are stalked by a player that is seeking revenge and joins all the games you have joined and encourages other players to go against you. Even if there is no bad language involved, it's considered bad behavior and we reserve the right to ban a stalker on a temporary or even permanent basis."))
		.addText(Messages.translateIn(locale, "FAQScammingSetupsETC[i18n]: {BOLD}A player is setting up games unfairly.{/BOLD}{WRAP}Creating game setups to give you an unfair advantage is considered bad practice. If you have been found to repeatedly create games that only benefit yourself, your account will be closed. Don't scam people into joining those games. You are free to create private games however."))
		.addText(Messages.translateIn(locale, "FAQFalseAdvertisementETC[i18n]: {BOLD}A player is advertising a game wrongly.{/BOLD}{WRAP}Wrongly advertising games is considered bad practice. Mistakes can happen, but if you have been found to be repeatedly falsely advertising games, your account will be banned or closed. Don't advertise wrong sponsoring amounts, wrong betting amounts, wrong game setups etc."))
		.addText(Messages.translateIn(locale, "FAQRatingInflationExtendedETC[i18n]: {BOLD}A player only plays against the AI to get a high rating.{/BOLD}{WRAP}We reserve the right to lower a player's rating if he or she has been found to only play against the AI to gain rating points. Please turn off the rating option if you play against the AI only. For repeat offenders, we reserve the right to flag, ban or close accounts also."))
		.addText(Messages.translateIn(locale, "FAQMultipleAccountsETC[i18n]: {BOLD}Can I use multiple accounts for the game?{/BOLD}{WRAP}It's against our fair-play policy to allow players to use multiple accounts. Cheating is not tolerated and we will close accounts without warning. Please note that the game supports hotseat-play via single player section if that is what you are looking for. Otherwise, if you have several people using the same device while playing, please contact the moderator team {LINE}beforehand{/LINE} and explain your situation."))
		.addText(Messages.translateIn(locale, "FAQVacationTakeoverETC[i18n]: {BOLD}Can I let someone else play my games while on vacation?{/BOLD}{WRAP}We discourage giving away your account information to other players. Instead, given the game is cross-platform, take your mobile device with you and continue playing via e.g. hotel WiFi while traveling. If there is no internet, we can give permission to give your account to another player to manage for up to 7 days. Please contact the moderator team {LINE}beforehand{/LINE} for permission to let someone else play your games. Please note, you can only give your account to another person that is not in the same games as you. Also, giving your account to someone else is your responsibility not ours."))
		.addText(Messages.translateIn(locale, "FAQCompromisedAccountETC[i18n]: {BOLD}What happens if an account got compromised?{/BOLD}{WRAP}Please keep your account information private. It is your responsibility to make sure your account is not compromised by e.g. giving away your password. No refunds or such are given if you we find you to have handled things carelessly by e.g. giving away your password to strangers on the internet. Also, we will ban or disable players that we find to use or release private account information such as passwords or email addresses."))
		.addText(Messages.translateIn(locale, "FAQBadBehaviorTowardsModeratorsETC[i18n]: {BOLD}Please be nice to the moderators.{/BOLD}{WRAP}Our moderators are carefully selected and held to a high standard. Their main objective is too keep the game running and to ensure it's an enjoyable and fair environment for everyone. If a player has been flagged, banned or disabled, it's because there was a good reason for it. Our moderators do not randomly penalize users. We also hold occasional votes where we vote on cases that are not entirely clear. It's a democratic process where we try to be as fair and unbiased as possible. The moderators are not out to get you. However, if you decide to cheat or exhibit bad behavior, you will be caught and you will be punished. Don't let your anger out on the moderators."))
		.addText(Messages.translateIn(locale, "FAQHowCanIBecomeAModeratorETC[i18n]: {BOLD}How do I become a moderator?{/BOLD}{WRAP}We generally don't accept applications for moderator status. Please don't contact us, we will contact you. New moderators are selected on the following criteria: (1) long-time player as in months or years,  (2) impeccable behavioral record, (3) able to communicate in English, (4) possibly bi-lingual and (5) generally liked not only by us, but other players of the game. Criteria (1), (2), (3) and (5) are a must, while (4) is a bonus."));
    }
    
}
