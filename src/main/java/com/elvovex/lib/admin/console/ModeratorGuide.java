/*
 * Builds the moderator help guide as a formatted document and wraps it in a ChoiceButton that
 * getKey hands out. The constructor passes Registry.DEFAULT to the superclass, reads the current
 * LocaleSettings once, sends every heading, paragraph and list entry through Messages while
 * chaining them onto one Document, and only then creates the button from the skin's document
 * style. Instances come from ModeratorGuideProvider.createGuide, one per call. The guide field is
 * the only state: it is written once, at the end of construction, and read by getKey.
 */
package com.elvovex.lib.admin.console;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.software.release.DescriptorHolder;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListFormat;
import com.elvovex.lib.i18n.context.ListType;

/**
 * The Moderator Guide.
 */
public class ModeratorGuide extends GuideBase {

  /**
   * Holds the button built from the finished document. It is private and assigned only as the last
   * statement of the constructor, so it is still null while the GuideBase and ViewHost
   * constructors run. Any callback that reaches getKey before this constructor finishes would
   * therefore receive null rather than the button.
   */
  private ChoiceButton guide;

  /**
   * Does all the work eagerly: the guide is fully assembled, translated and wrapped before the
   * caller receives it, and no method here rebuilds it. The locale is read once, so the text
   * matches the LocaleSettings in effect at construction time. A guide created before a language
   * change keeps its old wording until a new instance is built. The constructor takes no
   * arguments, which is why ModeratorGuideProvider can create one without passing on the resolver
   * it was given.
   */
  public ModeratorGuide() {
    // The superclass receives Registry.DEFAULT unconditionally, so the Resolver given to
    // ModeratorGuideProvider.bind never reaches this object. Changing this argument changes the
    // Resolver held by GuideBase and ViewHost for every guide built through the provider.
    super(Registry.DEFAULT);

    // get language settings
    LocaleSettings locale = LocaleSettings.get();

    // The order of the chained calls is the order of the guide's content. Each of the 18 addIcon
    // calls takes a translated section title and is followed by that section's addText and addList
    // calls, so a new topic goes in as a new addIcon group at the chosen point. Unordered notes
    // use ListType.BULLET. ListType.NUMBER appears three times: the five mailbox steps and the two
    // cheat-handling steps use ListFormat.DOT, and the four-step escalation from warning to
    // disabling uses ListFormat.PAREN_DOUBLE. The forum link target is concatenated from
    // DescriptorHolder before translateIn is called, so that argument contains the descriptor's
    // URL.
    Document document = Document.create()
        .addIcon(Messages.translateIn(locale, "Introduction"))
        .addText(Messages.translateIn(locale, "Welcome to the moderators team! You probably have many questions both technically and also how to handle things. I hope this guide will help shed some light into the dark. This isn't meant to be a rulebook that has to be followed to the point. Consider this a general guideline when dealing with issues."))
          .addText(Messages.translateIn(locale, "As a moderator, in the best case, you have a nice chat with the players, probably help out some people that are lost and generally enjoy the game. Basically, make sure everything runs smooth. You will most likely have to deal with players that try to destroy the fun. Also, please handle player uploaded maps or deal with server issues to the best as you can. If you are a new moderator, please ask the veteran moderators for advice and they will be glad to help out."))
        .addIcon(Messages.translateIn(locale, "Official Forums"))
          .addText(Messages.translateIn(locale, "Please setup an account on the {LINK:" + DescriptorHolder.getDescriptor().getForumUrl() + "}official forums{/LINK} and get one of the admins to give you access to the private moderators discussion area there. For some of the moderator discussions it is more convenient to have a proper forum at our disposal. If you have Steam, please also sign up for the official discussion group of the game there and one of the admins can give you moderator status there as well."))
          .addText(Messages.translateIn(locale, "If you can, please also help out players that post questions in the official forums or Steam  forums. Please also note that {LINE}feature requests{/LINE} shall be posted in the forums. It makes it a lot easier to discuss there."))
        .addIcon(Messages.translateIn(locale, "User Administration"))
          .addText(Messages.translateIn(locale, "As a moderator, you have the power to flag, ban or disable player accounts. The options are available via the corresponding user profile. Flagging an account does nothing besides publically marking the account and notifying the player about it."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}Usernames vs. Display Names{/BOLD}: Display names can be changed easily via GUI interface and is the name shown to all the players. It is possible for different users to share a common display name. Usernames on the other hand are unique. Given its uniqueness, the username can be used to login on other devices. Generally don't change the username unless a player requests it as it would prevent him or her to login with the old username as soon as it is changed. See below for how to change a username."),
              Messages.translateIn(locale, "{BOLD}Account Flag - Abuse{/BOLD}: It indicates the player was cheating or using any other tools trying to manipulate the game."),
              Messages.translateIn(locale, "{BOLD}Account Flag - Manner{/BOLD}: It indicates the player was using bad language or generally behaving badly."),
              Messages.translateIn(locale, "{BOLD}Account Flag - Spam{/BOLD}: When a player is spamming the chat or wall."),
              Messages.translateIn(locale, "{BOLD}Enabled, Silenced, Banned & Disabled{/BOLD}: An enabled account is fully functional. A silenced account prevents people from posting on the wall or chat. A banned account just allows access to purchases and contacting the moderators. A disabled account fully disables an account and prevents a player to come back, i.e. prevents the player from logging in."),
              Messages.translateIn(locale, "{BOLD}Accounts /w Purchases{/BOLD}: do {LINE}not{/LINE} disable accounts that show purchases, i.e. have invoices! If we completely disable their accounts, they will not have access to their purchases anymore as they are prevented from logging in. Instead, BAN accounts with purchases."),
              Messages.translateIn(locale, "{BOLD}Verified vs. Unverified{/BOLD}: A verified account indicates someone has logged in via Steam, Google Play or the Apple Game Center. It indicates it's unlikely for the account to be used for cheating. Unverified accounts were manually created. If someone is cheating, it will possibly be an unverified account. Don't use verified/trusted: that's reserved for players that potentially host a server (real server) to allow their server-bot to access the main server to submit rating-updates from remote.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Please note we offer the following services to the players that request it."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}Name Changes{/BOLD}: We generally offer 1x name change for free. Some player names were auto-generated, so if they wish to change their name, please help them. Simply change a player's display name via user admin popup window. To also change the username if a player desires so (not only the display name), you will need to use the admin terminal's \"user -x-rename-username:<new-username> <old-username>\" command. Please be aware that changing the username, will prevent a player from logging in with the old username as soon as the username was updated. Make sure to confirm with the player beforehand when changing the username also!"),
              Messages.translateIn(locale, "{BOLD}Account Verification{/BOLD}: Please verify accounts from players that request it.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "When flagging, banning or disabling an account, please leave an admin comment on the user's administration popup. Please write something like \"gamedev (2017-03-23): banned for swearing until he apologizes.\" in that field. Obviously use your own username, correct date and appropriate comment. Please note that although the comment is not shown to other players, it is stored with the profile and can theoretically be read by others."))
          .addText(Messages.translateIn(locale, "Please keep the comment up-to-date when you e.g. reset a banned account to normal. Don't delete the old comment if space allows, but add your own information such as \"... ModHelper (2017-03-30): unbanned.\". All moderators can edit any account. One moderator can ban an account and any other moderator has the right to unban it if deemed appropriate. Please coordinate with the original moderator if you are not sure how to handle a user."))
        .addIcon(Messages.translateIn(locale, "Moderator Inbox"))
          .addText(Messages.translateIn(locale, "The moderator inbox, i.e. the \"Mailbox\" tab is shared between all moderators. Please handle all player questions and reports as good as you can. Feel free to discuss with other moderators if you are unsure about the course of action to take."))
          .addText(Messages.translateIn(locale, "Please note that the unread count is separate for each moderator. The 'done' button is shared between all moderators. If one moderators selects a message as done, it will show up as done for all other moderators as well."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}unread messages{/BOLD}: Feel free to read any messages the moderators team receives. You don't need to read messages that have already been marked as 'done' unless you feel the need to it."),
              Messages.translateIn(locale, "{BOLD}done (or undone){/BOLD}: If you have responded or feel a message does not need a response, select it as 'done' (dark-colored). It will show up as 'done' to the other moderators and indicates it doesn't need any further handling at the moment.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Do {LINE}not{/LINE} block users from the moderator inbox!"))
        .addIcon(Messages.translateIn(locale, "Personal Inbox"))
          .addText(Messages.translateIn(locale, "Given you are a moderator, you will get messages from players asking questions. Players should generally ask questions via the official moderator contact button. That way the message can be answered by any of the moderators. However, you will get messages in your personal inbox as well. Please refer them to the global moderator inbox if you like. Also, if a player is bothering you, you are free to block them from your personal inbox. Use wisely. A blocked player cannot join games you created also."))
          .addText(Messages.translateIn(locale, "Please note, you can send messages on behalf of the moderator group as follows:"))
          .addList(new String[] {
              Messages.translateIn(locale, "Open the moderator popup."),
              Messages.translateIn(locale, "Go to the \"Mailbox\" tab."),
              Messages.translateIn(locale, "Enter the username in the search field and hit [Find]."),
              Messages.translateIn(locale, "Select the appropriate user and open his/her profile."),
              Messages.translateIn(locale, "Select the [Mail...] button.")}, ListType.NUMBER, ListFormat.DOT)
          .addText(Messages.translateIn(locale, "Your message will now be sent via the official moderators inbox."))
        .addIcon(Messages.translateIn(locale, "Cheat Investigations"))
          .addText(Messages.translateIn(locale, "Please discuss with the other moderators before disabling an account! The investigation tool can show players as cheating while they are not actually doing so. Here is some more information."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}IP Address Match{/BOLD}: if the IP address matches it means a user comes from the same location. It could be multiple members of the same household playing together (not cheating). A WiFi router (which pretty much everyone uses one) will mask two separate players coming from a single location."),
              Messages.translateIn(locale, "{BOLD}MAC Address or Device ID{/BOLD}: it indicates it's coming from the same device. This generally indicates a high likelihood of cheating. However note, there are some devices where the device ID is broken or could not be obtained. It will look something like \"012345689...\" or \"android_id\". Please ignore those."),
              Messages.translateIn(locale, "{BOLD}Purchase History{/BOLD}: if 2+ accounts are implicated in cheating, check their  purchase history. If all accounts show purchases, it's highly likely to be two separate players. If only one player shows purchases, it's most likely a player that likes the game and probably less likely to cheat? Or it's a rich cheater. :)  Let's be careful about closing accounts of paying customers."),
              Messages.translateIn(locale, "{BOLD}Observe Player{/BOLD}: Once you have detected a possible cheater, please do a manual verifications. Check which games they are in and how they behave in those games. Players that cheat will have one real account and use the other take account to gain an unfair advantage by e.g. transfering gold or land to from the fake account to the real account..")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Once we have found a player cheating by using multiple accounts, let's execute the following action."))
          .addList(new String[] {
              Messages.translateIn(locale, "The oldest account shall stay enabled. That way, we can track the player again in the future. Also, let's send a message of warning to the player telling him we will close the account the next time around."),
              Messages.translateIn(locale, "All other alternate accounts shall be disabled.")}, ListType.NUMBER, ListFormat.DOT)
        .addIcon(Messages.translateIn(locale, "Manner"))
          .addText(Messages.translateIn(locale, "The goal is to provide a welcoming and friendly community for everyone that is playing the game. However, there will always be players that try to ruin the fun for everyone. Please try to keep a positive non-condescending attitude while dealing with those players. Keep your cool. It will be difficult at times. Don't try to argue but instead just explain what they did wrong. I suggest keep discussions at a minimum as longer ones don't generally tend to work out well. You have the following options at your disposal:"))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}Warning{/BOLD}: Give them a friendly warning in the chat or via in-game messaging."),
              Messages.translateIn(locale, "{BOLD}Flag{/BOLD}: For a minor offense, let's flag their account."),
              Messages.translateIn(locale, "{BOLD}Ban{/BOLD}: For a second and/or more serious offense."),
              Messages.translateIn(locale, "{BOLD}Disable the Account{/BOLD}: If someone doesn't get it, we just close their account.")}, ListType.NUMBER, ListFormat.PAREN_DOUBLE)
          .addText(Messages.translateIn(locale, "As a more manual action, we can also e.g. disable or ban accounts for a week or so and then re-enable the account if they agree to improve their behavior. It will work for some but not all players."))
          .addText(Messages.translateIn(locale, "Although it's not forbidden, please refrain from starting or participating in the following topics. If you happen to encounter one of the discussions below, try to break it up or just stay out of it altogether."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}Political Discussion{/BOLD}: this is a game, not a political forum."),
              Messages.translateIn(locale, "{BOLD}Religion (incl. Atheism){/BOLD}: nothing good will come out of it.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "I have my personal views, but I believe it's best for the sake of the game for everyone, including myself, to stay out of those topics completely. Thanks!"))
        .addIcon(Messages.translateIn(locale, "Incognito Mode"))
          .addText(Messages.translateIn(locale, "The game supports playing in incognito mode, meaning the all the players' usernames are replaced and anonymized. This feature is available to moderators also. Playing a game in incognito mode will hide all your opponents' usernames."))
          .addText(Messages.translateIn(locale, "However, in order to still enable moderating, all players usernames are displayed non-anonymized until you have joined a game. If you have joined a game and need moderation help, report the game so a moderator that has not joined the game can do the moderation instead. For players trying to report bad behavior, please advise them to report the game rather than the players as they are anonymized and can't be reported directly."))
          .addText(Messages.translateIn(locale, "{LINE}Pro Tip{/LINE}: to enjoy incognito mode games, try not to look at usernames before you join! :)"))
        .addIcon(Messages.translateIn(locale, "Map Approvals"))
          .addText(Messages.translateIn(locale, "For map approvals, please discuss with the other moderators if you are not sure if a map shall get approved or not. Generally, we do not accept the following type of maps."))
          .addList(new String[] {
              Messages.translate("No copyrighted materials."),
              Messages.translate("No racism, profanities or otherwise offending content."),
              Messages.translate("Maps that aren't working."),
              Messages.translate("Low quality efforts.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Players can re-submit maps once the problems have been fixed. Also, I believe some players will need guidance, so please help them out if you can."))
        .addIcon(Messages.translateIn(locale, "Translations"))
          .addText(Messages.translateIn(locale, "As a moderator, you have the power to approve pending translations. Please read the translating system's instructions also before you proceed to approve or reject the texts submitted by players."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}User's Language{/BOLD}: please note that although a user's language does not match with the language he/she is translating for, the user might still be a native speaker. Please open the user's profile and do an IP address lookup which shows where a user is actually from."),
              Messages.translateIn(locale, "{BOLD}Approvals{/BOLD}: let's accept translations which have a high likelihood of being translated by a native/fluent speaker."),
              Messages.translateIn(locale, "{BOLD}Rejections{/BOLD}: let's reject translations which have a high likelihood of being submitted by non-native/non-fluent speakers using e.g. Google Translate."),
              Messages.translateIn(locale, "{BOLD}Dubious Translations{/BOLD}: please contact translators via in-game private messaging if you doubt the translations are good. Please clarify with the submitter where the translations are coming from."),
              Messages.translateIn(locale, "{BOLD}Punctuations & Capitalization{/BOLD}: please contact translators also that submit texts with missing punctuations or wrong upper-and lowercase lettering. Also, in general, let's be more lenient with languages such as Arabic, Chinese, Japanese, Korean and such as those are in general much harder on the translators already."),
              Messages.translateIn(locale, "{BOLD}Bogus Translations{/BOLD}: please pay attention to bogus translations where a valid text was changed into an invalid text by simply adding/removing/changing one letter."),
              Messages.translateIn(locale, "{BOLD}Banning{/BOLD}: let's ban all players that use a translating API or just submit bogus/clearly wrong translations. Please ban them from translating both 'App' and 'Web'. This is a special ban only for the translation system and has no other negative side effects.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Generally, there is no perfect way to verify a translation, unless you are fluent in the language. Just take a good guess! Translations can be updated by other players, so even if a wrong translation makes it into the system, it can be fixed by someone else."))
        .addIcon(Messages.translateIn(locale, "Pool Setup"))
          .addText(Messages.translateIn(locale, "The game features the ability to define (a) quick join games and (b) scheduled events. The functionality is available via the admin button on the multiplayer dashboard."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}Templates{/BOLD}: the actual games that can be used for {BOLD}Quick Join{/BOLD} and {BOLD}Scheduled Events{/BOLD}. Each game template has fixed parameters such as turn time, max. turn etc. Some templates will be more suitable for quick join, others will be more geared towards events. Just setting up a template has no effect other than adding it to the database."),
              Messages.translateIn(locale, "{BOLD}Quick Join{/BOLD}: the games used for quick join. All the games in the quick join list are considered when setting up quick join games. If multiple games fit the players in the quick join waiting room, one of the games is chosen at random (based on the maps the players have). For best practice it probably makes sense to use templates with {BOLD}8 player scenarios{/BOLD}."),
              Messages.translateIn(locale, "{BOLD}Scheduled Events{/BOLD}: daily fast games (e.g. Wednesday Mayhem /w 1.5m per turn) or occasional slow games (e.g. the Championship /w 24h per turn). Scheduled events are initially disabled. Please contact the team to discuss your events before putting them LIVE!")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "For {BOLD}Scheduled Events{/BOLD}, contact the developer beforehand to approve icons. Also, send award icons and texts to have them added into the system as needed."))
        .addIcon(Messages.translateIn(locale, "Server Reboots"))
          .addText(Messages.translateIn(locale, "If one of the servers is not responding or slow, you have the power to issue a server-reboot. Please make sure you are not the only one having the problem. You will most likely see reports on the forums telling you about the server being down. It will take a few minutes for the server to reboot (given it all worked). The server reboot password is available in the private discussion section on the forums."))
        .addIcon(Messages.translateIn(locale, "Admin: IP & ID Bans"))
          .addText(Messages.translateIn(locale, "The game provides the option to ban IPs (network addresses) and IDs (hardware addresses such as MAC addresses on PC) from accessing the game. If an IP or ID is banned, no user can create or login from the banned IP or ID. Please use sparingly as it can prevent regular users, not just bad apples, from playing the game."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}IP Ban{/BOLD}: bans all users from a given IP address. Please use {LINE}temporarily{/LINE} only! IP addresses can change, especially if users connect via a mobile network. To ban a player permanently, instead use an ID ban (see below)."),
              Messages.translateIn(locale, "{BOLD}ID Ban{/BOLD}: bans a certain device from accessing the game.")}, ListType.BULLET)
        .addIcon(Messages.translateIn(locale, "Admin Terminal"))
          .addText(Messages.translateIn(locale, "The admin terminal provides a direct connection to the server. Some functions not available via GUI are available via the terminal. Most important commands are as follows:"))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}help{/BOLD}: lists all the available commands in the admin terminal."),
              Messages.translateIn(locale, "{BOLD}help <command>{/BOLD}: list the help for a command, i.e. available functions. A few examples are also listed at the end of the help output.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Please type the texts exactly as given. Don't forget spaces ' ', columns ':', commas ',' and such. Also do {LINE}not{/LINE} add spaces where they are not required. Feel free to ask questions if you are not clear."))
        .addIcon(Messages.translateIn(locale, "Working as a Team"))
          .addText(Messages.translateIn(locale, "All of us are working as a team. As a team, we need to stick together. We don't have to agree on everything, but we need to find a consensus. If you are not sure how to handle certain situations, please ask/discuss with others. For cases were we disagree, let's setup a private forum topic and have a vote on the issue. Every moderator gets one vote (including one vote for the developer). It's a democratic process."))
          .addText(Messages.translateIn(locale, "When discussing issues, let's keep the discussions private amongst the moderator group. When voting on issues (it happens rarely), and the result was contrary to your opinion, please respect the result. You don't have to agree. However, you are representing the game, so honor the outcome. There is nothing wrong with having \"lost\" the vote. We don't terminate moderators because they have a different opinion. It's good for the democratic process to have different positions heard. We can also vote on the same topic on a future date."))
        .addIcon(Messages.translateIn(locale, "Moderator Groups"))
          .addText(Messages.translateIn(locale, "Moderator permissions are based on the groups a moderator is placed in."))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}Managers Group{/BOLD}: the regular moderator group which comes with pretty much all the bells & whistles to perform moderator duties."),
              Messages.translateIn(locale, "{BOLD}Officers Group{/BOLD}: the officers group comes with a few extra functions such as (a) the ability to create coins/give out promo codes and (b) the ability to add/remove moderators from the Managers group. Please contact the officers if you need more coins and/or have other specific requests you cannot handle yourself.")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Don't ask for officer status. It will happen when it does. "))
        .addIcon(Messages.translateIn(locale, "Moderator Status"))
          .addText(Messages.translateIn(locale, "Being a moderator is a volunteer position and you got my deepest gratitude for helping out in the game. I believe this is a lot harder than it might appear at first sight. As thanks, here are a few things that will hopefully sweeten the deal a little bit:"))
          .addList(new String[] {
              Messages.translateIn(locale, "{BOLD}FREE Play{/BOLD}: you get a free pass for everything in the game. Contact one of the \"Admins\" in the moderators' group (see \"Members\" tab) so they can give you the relevant promo codes to unlock the game. Note that you get to keep all the freebies even if you decide to retire or are removed otherwise. We will not take them away."),
              Messages.translateIn(locale, "{BOLD}Prestige{/BOLD}: Your profile will display with a special avatar to indicate. that you are a moderator of the game."),
              Messages.translateIn(locale, "{BOLD}Priority Support{/BOLD}: As moderators, you get priority support from me personally if you need to. Please try to solve problems with the help of others if you can. For feature requests also, please post them in the forum. I got tons of emails as it is. Also, if you are having problems with players, do {LINE}not{/LINE} tell them to contact me, unless it's a technical problem that only I can fix. Here we go: {LINK:mailto:contact@studio.example}contact@studio.example{/LINK}. Also, please sign your message with your in-game username if you can. I am getting old and am having a hard time remembering who's real name belongs to which username."),
              Messages.translateIn(locale, "{BOLD}my Thanks{/BOLD}: my in-game handle is \"gamedev\" and my real name is Alex Sample. To avoid confusion, I suggest just call me \"gamedev\" or \"dev\". I personally don't really care that much. Thanks for helping out! :-D")}, ListType.BULLET)
          .addText(Messages.translateIn(locale, "Given this is a volunteer position, we are not expected you to login every day. If you can only help out a few hours a week, that's perfectly alright. If you want to take a break from the game or go on a vacation, that's no problem at all. Just let us now where you are going so we can warn your destination of your impeding arrival :)"))
          .addText(Messages.translateIn(locale, "You are probably wondering how long you are going to be able to make it? Basically, now that you are part of the \"family\", it's probably harder to get out than to get in. We hate losing members, so we generally just let you stay in the system even if you aren't playing for a while and anxiously wait for your return! Otherwise, given our team is hand-picked, we have very few moderators that we had to remove from the team."))
        .addIcon(Messages.translateIn(locale, "Miscellaneous"))
          .addText(Messages.translateIn(locale, "Please also read the regular in-game guide. It explains the game and rules in greater detail also. It's probably helpful as well to refer players with a lot of questions to that guide."))
          .addText(Messages.translateIn(locale, "This admin guide might not be complete and needs additional clarification, just contact me and I'll fix."));

    // This must run after the document chain completes and after the super constructor, because it
    // reads the skin that the superclass set up.
    guide = new ChoiceButton(this.getSkin().getDocumentStyle(), document);
  }

  /**
   * Returns the ChoiceButton built in the constructor as the Element this host exposes. Every call
   * after construction returns that same instance, so any state the button holds is shared by all
   * callers.
   */
  @Override
  public Element getKey() {
    return guide;
  }

}
