/*
 * Builds and reads back a game setup form. The owning view displays it through getKey, which
 * returns a column that initialize fills. initialize must run first: it builds every control,
 * hides or shows optional rows based on CompetitionSettings and the flags passed in, and keeps the
 * settings for later reads. The other overridden getters then turn the current selections into
 * schedule, filter, prize and scenario objects, mapping each drop-down index back to its value.
 * The game-type selection drives GameFormStateUpdater, and most reads branch on getPhase. Several
 * rows exist only for some settings, so their fields stay null otherwise and each reader checks
 * the same condition before using them.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.DualDrawableFrame;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.TextUtil;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.time.Weekday;
import com.elvovex.lib.b.b.b.login.GameCoinCatalog;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.Format;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.InfiniteMatch;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.Stage;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.UnknownStage;
import com.elvovex.lib.elo.ranking.QuantityLimit;
import com.elvovex.lib.elo.ranking.QuantityLimitPanel;
import com.elvovex.lib.inventory.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * A form to setup a new game.
 */
public class GameSetupForm extends GameManagerBase {

  /**
   * The panels built around description, link, startDate, gameTypes and iconField are handed to
   * GameFormStateUpdater so they can be enabled or disabled by game type; the fields themselves
   * are read back by the getters below.
   */
  LineEditor description;
  TextEditor2 link;
  TextEditor2 startDate;

  DropDownList gameTypes;
  DualDrawableFrame iconField;

  private DropDownList gameStartOptions;

  private DropDownList activePeriods;
  private DropDownList weekdays;

  private DropDownList maxPlayers;
  private DropDownList lastJoinableOptions;
  /**
   * Holds a Long for each entry in lastJoinableOptions, at the same index, so the selected index
   * can be turned back into a turn value in queryGames.
   */
  private List lastJoinableValues;
  private DropDownList advancingOptions;
  private DropDownList sponsorPlace3;

  private DropDownList bettingOptions;
  private QuantityLimitPanel minRating;
  private QuantityLimitPanel maxRating;

  private ToggleButton3 rated;
  private ToggleButton3 incognitoMode;
  private DropDownList playersPerClan;
  private TextEditor2 password;
  private DropDownList sponsorPlace1;
  private DropDownList sponsorPlace2;

  /**
   * Kept from initialize so that getSettings and queryGames see the same nullable flags that
   * decided which rows were built; the sponsor and betting index offsets depend on those flags
   * matching.
   */
  private CompetitionSettings gameSettings;
  private GameCoinCatalog catalog;

  /**
   * Game types in the same order as the gameTypes items, so getPhase can map the selected index
   * straight to a Format; only the types the settings report are added.
   */
  List formTypes = new ArrayList(8);
  private WeightedLinearLayout rootPanel;
  private TurnMode[] turnModes;

  /**
   * Uses the default registry for resolving factories such as QuantityLimit.factory.
   */
  public GameSetupForm() {
    this(Registry.DEFAULT);
  }

  public GameSetupForm(Resolver resolver) {
    super(resolver);
    rootPanel = Ui.column(32);
  }

  /**
   * Returns the same root column that initialize appends to, so before initialize runs it is an
   * empty layout.
   */
  @Override
  public Element getKey() {
    return rootPanel;
  }

  /**
   * Appends the rows top to bottom in display order: optional schedule rows, rating and clan
   * limits, optional password, a separator, the type-dependent panels, then optional sponsor and
   * betting rows. Rows left out set their field to null, and the getters test the same conditions.
   * turnLimit picks the default "last joinable" entry, and playerCount sizes the player lists.
   */
  @Override
  public void initialize(final GameCoinCatalog catalog, final CompetitionSettings settings, final TurnMode[] modes, final int turnLimit, final long playerCount, final boolean ratingEnabled) {
    this.catalog = catalog;
    this.gameSettings = settings;
    this.turnModes = modes;

    // min break to edit: one day
    if (settings.getBreakLength() != null && settings.getBreakLength() >= 86400000L) {
      // One item for each Weekday option, in the same order, so setOptions can index
      // Weekday.options() with the selected index directly.
      weekdays = new DropDownList(getBase().dropDownStyle(), Weekday.options().length + 1);
      for (int w = 0; w < Weekday.options().length; w++) {
        weekdays.addItem(Weekday.options()[w].toString());
      }
      weekdays.setSelectedIndex(0);

      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("UpdateWeekdays[i18n]: Update/Weekdays"))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("UpdateWeekdaysETC[i18n]: The game can be set to only update on certain days. For example a game with daily turn set to update on weekends will have new turns appear on Saturday and Sunday only.")),
              Ui.hgap(9), Ui.width(Ui.fill(weekdays), 270)));
    }
    // Rebuilt under the same one-day break condition as the weekday row, so both rows appear
    // together or not at all.
    if (settings.getBreakLength() != null && settings.getBreakLength() >= 86400000L) {
      activePeriods = new DropDownList(getBase().dropDownStyle(), Weekday.options().length + 1);
      activePeriods.addItem(Messages.translate("wholeday[i18n]: whole day"));
      // 96 entries: i % 24 gives the start hour and i / 24 + 1 the length of 1 to 4 hours. For
      // example, i = 30 gives start 6 and length 2, labelled "2h/day: 06:00 - 08:00"; i = 23 wraps
      // the end to "23:00 - 00:00". Item 0 is "whole day", so list index = i + 1.
      for (int i = 0; i < 24 * 4; i++) {
        int a = i % 24;
        int h = i / 24 + 1;
        String start = TextUtil.padNumber(a, 2);
        String end = TextUtil.padNumber((a + h) % 24, 2);
        activePeriods.addItem(h + "h/day: " + start +":00 - " + end + ":00");
      }
      activePeriods.setSelectedIndex(0);

      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("UpdateActivePeriod[i18n]: Update/Active Period"))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("UpdateTimesETC[i18n]: A game that is set to e.g. 5min/turn can be made to update only between 18:00-19:00 every day. That means you would be able to play 12 turns every day during those hours. Please note the time you select is relative to your local time and will be different for people in other time zones (will be mapped to UTC). Also note that the time will change +/-1 if your local time observes summer/winter time.")),
              Ui.hgap(9), Ui.width(Ui.fill(activePeriods), 270)));
    }

    // RATED GAME (???)
    // if enabled, we will update rating at the end of the games..
    if (ratingEnabled) {
      rated = new ToggleButton3(getBase().toggleStyle());
      // Checked by default when getPublicVisible is null or true; only false starts it unchecked.
      rated.setSelected((settings.getPublicVisible() == null) || (settings.getPublicVisible()));
      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Rated[i18n]: Rated"))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("RatedETC[i18n]: A rated game will update each players global ELO-Rating at the end of the game.")),
              Ui.hgap(9), Ui.width(Ui.pack(rated), 270)));
    } else {
      rated = null;
    }

    // required min. rating??

    minRating = new QuantityLimitPanel((QuantityLimit) resolve(QuantityLimit.factory), true);
    // The min and max panels get separate limits from the factory, and the boolean passed in
    // differs between them. getSettings reads each through getLimit.
    rootPanel.append2(Ui.row("-.",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("RequiredMinRating[i18n]: Required Min. Rating"))),
            Ui.width(Ui.fill(minRating), 270)));

    // required max. rating??

    maxRating = new QuantityLimitPanel((QuantityLimit) resolve(QuantityLimit.factory), false);
    rootPanel.append2(Ui.row("-.",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("RequiredMaxRating[i18n]: Required Max. Rating"))),
            Ui.width(Ui.fill(maxRating), 270)));

    // incognito mode (???)
    if (settings.getRequireRegistration() == null) {
      // Built only when getRequireRegistration is null; when it is set, queryGames uses that value
      // instead of a toggle.
      incognitoMode = new ToggleButton3(getBase().toggleStyle());
      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("IncognitoMode[i18n]: Incognito Mode"))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("IncognitoModeETC[i18n]: Players usernames will be anonymized while playing incognito mode games.")),
              Ui.hgap(9), Ui.width(Ui.pack(incognitoMode), 270)));
    } else {
      incognitoMode = null;
    }

    // max. players per clan??

    playersPerClan = new DropDownList(getBase().dropDownStyle(), 64);
    // Index 0 is "none", indexes 1 to 32 are "max. i / clan", and index 33 is "no limit", 34 items
    // in all. getSettings reads the index as the limit, and the last index as no limit.
    playersPerClan.addItem(Messages.translate("none[i18n]: none"));  // zero
    for (int i = 1; i <= 32; i++) {
      playersPerClan.addItem(Messages.translateFormat("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(i)));  // up to 32 max.
    }
    playersPerClan.addItem(Messages.translate("nolimit[i18n]: no limit")); // no limit
    // With no value from getTimeLimit the default is "no limit". Otherwise the value becomes the
    // index, clamped to the last item: 5 selects "max. 5 / clan", and 40 is clamped to index 33.
    if (settings.getTimeLimit() == null) {
      playersPerClan.setSelectedIndex(playersPerClan.getItemCount() - 1);
    } else {
      int selectedIndex = settings.getTimeLimit().intValue();
      if (selectedIndex >= playersPerClan.getItemCount()) selectedIndex = playersPerClan.getItemCount() - 1;
      playersPerClan.setSelectedIndex(selectedIndex);
    }

    rootPanel.append2(Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("PlayersPerClan[i18n]: Players per Clan"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("PlayersPerClanETC[i18n]: Please change this option depending if you want to allow or not a allow a certain number of players per clan to be able to join the game.")),
            Ui.hgap(9), Ui.width(playersPerClan, 270)));

    // password protection (optional)

    if (settings.getUsesClock() == null || settings.getUsesClock()) {
      // a password box on the side..
      password = new TextEditor2(32);
      // The field starts empty, so getName returns null unless the user types a password; the hint
      // only shows the empty state.
      password.setHint(Messages.translate("public[i18n]: public"));
      password.setText("");

      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("PasswordProtection[i18n]: Password Protection"))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("PasswordOptionalETC[i18n]: Setting a password is optional. If you setup a password, make sure to distribute it to players you would like to play with, otherwise no one will be able to join.")),
              Ui.hgap(9), Ui.width(Ui.maxWidth(Ui.fill(password), 270), 270)));

      rootPanel.append2(Ui.row("-.",
              Ui.createSpacer(0), Ui.createMinSize(Ui.createMaxWidth(Ui.createCenter(Ui.createPaddedLayout(
                      new SimpleTextLine(getBase().noteStyle(), Messages.translate("NOTEPasswordProtectedGamesHaveAHigherSetupFeeDOT[i18n]: NOTE: password protected games have a higher setup fee.")),
              8)), 270), 270)));
      rootPanel.append2(Ui.vgap(5));
    }

    // SMALL SEPARATOR SPACE...

    rootPanel.append2(new OrientedBox(getBase().separatorStyle(), Orientation.HORIZONTAL));

    // panels that are enabled/disabled depending on the game type:
    // icon, description, link, start time, game-start when ...

    iconField = new GameIconBorder(this);
    // The Browse button's LoadImageAction gets this form, and iconField is a GameIconBorder over
    // it; getIcon reads the chosen picture from iconField's primary drawable.
    final Button2 loadButton = new Button2(getBase().buttonStyle(), Messages.translate("Browse[i18n]: Browse") + "...");
    loadButton.setListener(new LoadImageAction(this));

    final WeightedLinearLayout iconPanel = Ui.row(".-.",
        new Element[] {
            Ui.createTopLeft(Ui.createPaddedLayout(new TextLine(getBase().labelStyle(), Messages.translate("GameIcon[i18n]: Game Icon")), 0, 0, 10, 0)),
            Ui.createSpacer(0),
            Ui.width(Ui.maxWidth(Ui.row(".-",
                    Ui.inset(Ui.size(iconField, 80, 80), 6, 6, 4, 6),
                    Ui.createSpannedVertical(".-", loadButton, Ui.createPaddedLayout(Ui.createCenter(new TextLine(getBase().labelStyle(), Messages.translateFormat("IconSizeXY[i18n]: Icon Size: {0}x{1}px", 80, 80))), 5))
                ), 270), 270)
            });

    // getOwner accepts either an empty description or one longer than 32 characters; lengths 1 to
    // 32 are rejected there.
    description = new LineEditor(8192);
    description.setHint("Write description...");
    description.setText("");
    final WeightedLinearLayout descriptionPanel = Ui.row(".-.",
            new Element[] {
                Ui.createTopLeft(Ui.createPaddedLayout(new TextLine(getBase().labelStyle(), Messages.translate("Description[i18n]: Description")), 0, 0, 10, 0)),
                Ui.createSpacer(0),
                Ui.minSize(Ui.maxWidth(description, 270), 270, 80)}
    );

    link = new TextEditor2(64);
    link.setHint("http://...");
    link.setText("");
    final WeightedLinearLayout linkPanel = Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("LinkOptional[i18n]: Link (Optional)"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("LinkOptionalETC[i18n]: An optional HTTP link to your website. Leave empty if not used.")),
            Ui.hgap(9), Ui.width(Ui.maxWidth(Ui.fill(link), 270), 270));

    startDate = new TextEditor2(32);
    startDate.setHint("YYYY-MM-DD hh:mm");
    startDate.setText("");
    final WeightedLinearLayout startDatePanel = Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("StartDate[i18n]: Start Date"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("StartDateETC[i18n]: The date and time the game will be started automatically. Make sure to use the following format for date and time: \"YYYY-MM-DD hh:mm\" (relative to your local time).")),
            Ui.hgap(9), Ui.width(Ui.maxWidth(Ui.fill(startDate), 270), 270));

    // Index 0 is "automatic", and index k (1 to 20) is k * 5 percent, from 5% to 100%. queryGames
    // repeats this as index * 5.
    gameStartOptions = new DropDownList(getBase().dropDownStyle(), 64);
    gameStartOptions.addItem(Messages.translate("automatic[i18n]: automatic"));
    for (int i = 5; i <= 100; i = i + 5) {
      gameStartOptions.addItem(Messages.translateFormat("whenXPercentFull[i18n]: when {0}% full", i));
    }
    gameStartOptions.setSelectedIndex(0);
    final WeightedLinearLayout gameStartPanel = Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("GameStart[i18n]: Game Start"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("GameStartETC[i18n]: Determines at which point the game should be auto-started. The game owner can start the game at any time also.")),
            Ui.hgap(9), Ui.width(Ui.maxWidth(Ui.fill(gameStartOptions), 270), 270));

    // LAST JOINABLE??

    lastJoinableOptions = new DropDownList(getBase().dropDownStyle(), 64);
    // Built in step with lastJoinableOptions so the item at each index and the value at that index
    // always refer to the same choice.
    lastJoinableValues = new ArrayList(44);

    // least 2 options:

    lastJoinableOptions.addItem(Messages.translate("anytime[i18n]: anytime"));  // Long.MAX_VALUE is all-time
    lastJoinableValues.add(Long.valueOf(Long.MAX_VALUE));
    lastJoinableOptions.addItem(Messages.translate("atSetupONLY[i18n]: at setup ONLY"));  // 0 is at-setup..
    lastJoinableValues.add(Long.valueOf(0));

    for (int i = 1; i <= 50; i++) {
      lastJoinableOptions.addItem(Messages.translateFormat("untilTurnX[i18n]: until turn {0}", i));  // up to 50 max.
      lastJoinableValues.add(Long.valueOf(i));
    }
    // turnLimit must be between -1 and 50 to hit an existing item. For example, turnLimit 5
    // selects index 6, "until turn 5", whose stored value is 5.
    lastJoinableOptions.setSelectedIndex(turnLimit + 1);  // -1 mean no entries (unlimited), 0 mean at setup only, and 1..50 mean until turn 1..50

    final WeightedLinearLayout lastJoinablePanel = Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("LastJoinable[i18n]: Last Joinable"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("LastJoinableETC[i18n]: Determines until which point players can join the game. Once the duration has elapsed, the game becomes locked for new players, i.e. no one can join anymore.")),
            Ui.hgap(9), Ui.width(Ui.maxWidth(Ui.fill(lastJoinableOptions), 270), 270));

    // MAX. PLAYERS

    maxPlayers = new DropDownList(getBase().dropDownStyle(), (int) playerCount);
    // One item for each entry in Stage.SIZES, in order, so queryGames can read
    // Stage.SIZES[selectedIndex] as the player count.
    for (int i = 0; i < Stage.SIZES.length; i = i + 1) {
      // player menu:
      maxPlayers.addItem(Messages.translateFormat("Xplayers[i18n]: {0} Players", String.valueOf(Stage.SIZES[i])));
    }
    // The default is the last entry of Stage.SIZES.
    maxPlayers.setSelectedIndex(maxPlayers.getItemCount() - 1);

    final WeightedLinearLayout maxPlayersPanel = Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("MaxPlayers[i18n]: Max. Players"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("MaxPlayersETC[i18n]: The maximum number of players that can sign up for the tournament or league play.")),
            Ui.hgap(9), Ui.width(Ui.fill(maxPlayers), 270));

    // ADVANCING PER GAME (depends)

    advancingOptions = new DropDownList(getBase().dropDownStyle(), (int) playerCount);

    // Index k stands for k + 1 advancing players, which is why queryGames adds 1. The list runs
    // from 1 to playerCount - 1; with playerCount 8 it offers 1 to 7.
    advancingOptions.addItem(Messages.translate("1player[i18n]: 1 Player"));  // MANDATORY
    for (int i = 2; i < playerCount; i++) {
      advancingOptions.addItem(Messages.translateFormat("Xplayers[i18n]: {0} Players", String.valueOf(i)));
    }
    advancingOptions.setSelectedIndex(0);
    final WeightedLinearLayout advancingPanel = Ui.row(".-...",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Advancing per Game[i18n]: Advancing per Game"))),
            Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("AdvancingPerGameETC[i18n]: The number of top-ranked players in each game that advance to the next round.")),
            Ui.hgap(9), Ui.width(Ui.fill(advancingOptions), 270));

    // game types:

    gameTypes = new DropDownList(getBase().dropDownStyle(), 8);
    // Adds up to three types, in a fixed order, to both formTypes and the list; a type the
    // settings lack is left out of both, so the indexes still line up.
    if (settings.hasType(TurnLimitedMatch.instance)) {
      formTypes.add(TurnLimitedMatch.instance);
      gameTypes.addItem(TurnLimitedMatch.instance.toString());
    }
    if (settings.hasType(Tournament.TYPE)) {
      formTypes.add(Tournament.TYPE);
      gameTypes.addItem(Tournament.TYPE.toString());
    }
    if (settings.hasType(League.TYPE)) {
      formTypes.add(League.TYPE);
      gameTypes.addItem(League.TYPE.toString());
    }
    // activate listener (enable/disable according to game type)
    // <- needs to be activated as panels are created!..
    gameTypes.setChangeListener(new GameFormStateUpdater(this, iconPanel, descriptionPanel, linkPanel, startDatePanel, gameStartPanel, lastJoinablePanel, maxPlayersPanel, advancingPanel));
    // default:
    gameTypes.setSelectedIndex(0);
    // just in case (some not listening?):
    gameTypes.getChangeListener().onChanged();

    // The type selector is appended above the panels it controls, and those panels are appended
    // only after the listener is attached.
    rootPanel.append2(Ui.row("-.",
            Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("GameType[i18n]: Game Type"))),
            Ui.width(Ui.fill(gameTypes), 270)));

    // These panels were built earlier only so they could be passed to GameFormStateUpdater; this
    // is where they join the layout, in display order.
    rootPanel.append2(iconPanel);
    rootPanel.append2(descriptionPanel);
    rootPanel.append2(linkPanel);
    rootPanel.append2(startDatePanel);
    rootPanel.append2(gameStartPanel);
    rootPanel.append2(lastJoinablePanel);
    rootPanel.append2(maxPlayersPanel);
    rootPanel.append2(advancingPanel);

    // SPONSOR prizes for the first three places

    if (settings.getUsesClock() == null || settings.getUsesClock()) {
      // Shown when getUsesClock is null or true. null adds an "N/A" first item to each list; true
      // does not, so the first coin amount is the default.
      rootPanel.append2(new OrientedBox(getBase().separatorStyle(), Orientation.HORIZONTAL));
      sponsorPlace1 = new DropDownList(getBase().dropDownStyle(), Rewards.sponsorAmounts.length);
      sponsorPlace2 = new DropDownList(getBase().dropDownStyle(), Rewards.sponsorAmounts.length);
      sponsorPlace3 = new DropDownList(getBase().dropDownStyle(), Rewards.sponsorAmounts.length);
      // This N/A offset is undone in getSettings by subtracting 1 when getUsesClock is null. Index
      // 0 then becomes -1, meaning no sponsor.
      if (settings.getUsesClock() == null) {
        sponsorPlace1.addItem(Messages.translate("NA[i18n]: N/A"));
        sponsorPlace2.addItem(Messages.translate("NA[i18n]: N/A"));
        sponsorPlace3.addItem(Messages.translate("NA[i18n]: N/A"));
      }
      // The three lists get identical items, so the same index means the same entry in
      // Rewards.sponsorAmounts for every place.
      for (int i = 0; i < Rewards.sponsorAmounts.length; i++) {
        sponsorPlace1.addItem(Messages.translateFormat("XCoins[i18n]: {0} Coins", Rewards.sponsorAmounts[i]));
        sponsorPlace2.addItem(Messages.translateFormat("XCoins[i18n]: {0} Coins", Rewards.sponsorAmounts[i]));
        sponsorPlace3.addItem(Messages.translateFormat("XCoins[i18n]: {0} Coins", Rewards.sponsorAmounts[i]));
      }
      sponsorPlace1.setSelectedIndex(0);
      sponsorPlace2.setSelectedIndex(0);
      sponsorPlace3.setSelectedIndex(0);

      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translateFormat("SponsorXPlace[i18n]: Sponsor: {0}. Place", Integer.valueOf(1)))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")),
              Ui.hgap(9), Ui.width(Ui.fill(sponsorPlace1), 270)));
      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translateFormat("SponsorXPlace[i18n]: Sponsor: {0}. Place", Integer.valueOf(2)))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")),
              Ui.hgap(9), Ui.width(Ui.fill(sponsorPlace2), 270)));
      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translateFormat("SponsorXPlace[i18n]: Sponsor: {0}. Place", Integer.valueOf(3)))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("SponsoringPlayETC[i18n]: You can sponsor a game to e.g. attract players to join it. Coins selected for sponsoring will be deducted from your account.")),
              Ui.hgap(9), Ui.width(Ui.fill(sponsorPlace3), 270)));
    } else {
      sponsorPlace1 = null;
      sponsorPlace2 = null;
      sponsorPlace3 = null;
    }

    // BETTING dropdown (winner takes all or split between the first places)
    // same rules apply:
    // -EVERYONE PAYS THE FEE TO ENTER THE GAME
    // -multiple winners => split the pot (bet money)

    if ((ratingEnabled) && (settings.getAllowDraw() == null || settings.getAllowDraw())) {
      // Built only when ratingEnabled is true and getAllowDraw is null or true; otherwise
      // bettingOptions stays null and getSettings skips betting.
      rootPanel.append2(new OrientedBox(getBase().separatorStyle(), Orientation.HORIZONTAL));
      bettingOptions = new DropDownList(getBase().dropDownStyle(), Rewards.multipliers.length);
      // As with sponsors, a null getAllowDraw adds a leading N/A that getSettings removes by
      // subtracting 1.
      if (settings.getAllowDraw() == null) bettingOptions.addItem(Messages.translate("NA[i18n]: N/A"));
      for (int i = 0; i < Rewards.multipliers.length; i++) {
        bettingOptions.addItem(Messages.translateFormat("XCoinsWinner100Percent[i18n]: {0} Coins (winner: 100%)", Rewards.multipliers[i]));
      }
      // Split entries follow all the Rewards.multipliers entries, so a list index past the
      // multipliers maps to splitTable row index - multipliers.length.
      for (int i = 0; i < Rewards.splitTable.length; i++) {
        long total = 0;
        for (int j = 0; j < Rewards.splitTable[i].length; j++) {
          total = total + (long) Rewards.splitTable[i][j];
        }
        // The label shows the row total and the first three shares as whole percentages, so each
        // row must have at least three entries. A row of 50, 30 and 20 gives "100 Coins (50% - 30%
        // - 20%)"; integer division turns a row of 1, 1, 1 into 33% each.
        bettingOptions.addItem(Messages.translateFormat("XCoinsABC[i18n]: {0} Coins ({1}% - {2}% - {3}%)", total, (long) (Rewards.splitTable[i][0] * 100 / total), (long) (Rewards.splitTable[i][1] * 100 / total), (long) (Rewards.splitTable[i][2] * 100 / total)));
      }
      bettingOptions.setSelectedIndex(0);

      rootPanel.append2(Ui.row(".-...",
              Ui.createMinimal(new TextLine(getBase().labelStyle(), Messages.translate("Betting[i18n]: Betting"))),
              Ui.createSpacer(0), new TextButton(getBase().infoStyle(), Messages.translate("GamblingPlayETC[i18n]: By enabling gambling, every player has to pay the listed fee to enter the game. The pot of all the entry fees is split between the winners.")),
              Ui.hgap(9), Ui.width(Ui.fill(bettingOptions), 270)));
    } else {
      bettingOptions = null;
    }
  }

  @Override
  public void setOptions(final TurnSchedule schedule) {
    // Days are cleared first so this call sets, rather than adds to, the days; with no weekday row
    // the term covers Weekday.EVERYDAY.
    schedule.getTerm().clearDays();
    if (weekdays != null) {
      schedule.getTerm().setDays(Weekday.options()[weekdays.getSelectedIndex()].toDays());
    } else {
      schedule.getTerm().setDays(Weekday.EVERYDAY.toDays());
    }
    // Index 0, "whole day", leaves the minutes as they were; only a specific period clears and
    // sets them.
    if ((activePeriods != null) && (activePeriods.getSelectedIndex() >= 1)) {
      // Reverses the label math, in minutes. Index 31 gives i = 30, so a = 6 * 60 = 360 and h = 1
      // * 60 + 60 = 120, matching "2h/day: 06:00 - 08:00" as a start minute and a length in
      // minutes.
      int i = activePeriods.getSelectedIndex() - 1;
      int a = ((i % 24) * 60);
      int h = ((i / 24) * 60) + 60;
      schedule.getTerm().clearMinutes();
      schedule.getTerm().addMinutes(a, h);
    }

    // A span of Long.MAX_VALUE is capped at one week, and a WEGO schedule becomes WEGO_FAST only
    // in that capped case.
    if (schedule.getSpan() == Long.MAX_VALUE) {
      // one week max.
      schedule.setSpan(604800000L);
      if (schedule.getType() == TurnMode.WEGO) schedule.setType(TurnMode.WEGO_FAST);
    }
  }

  @Override
  public String getName() {
    // Returns the password text when one was typed, and null when the row is absent or the field
    // is empty.
    if ((password != null) && (password.getDisplayText().length() > 0)) {
      return password.getDisplayText().toString();
    } else {
      return null;
    }
  }

  @Override
  public String getOwner() throws TaskException {
    // More than 32 characters returns the text and an empty field returns null, so every length
    // from 1 to 32 throws.
    if (description.getDisplayText().length() > 32) {
      return description.getDisplayText().toString();
    } else if (description.getDisplayText().length() < 1) {
      return null;
    } else {
      throw new TaskException("Descriptionistooshort[i18n]: Description is too short.");
    }
  }

  @Override
  public Pict getIcon() throws TaskException {
    // Only TurnLimitedMatch may have no icon and returns null; every other type must have a
    // picture loaded, or this throws.
    if (getPhase() != TurnLimitedMatch.instance) {
      if (iconField.getPrimaryDrawable() == null) {
        throw new TaskException(Messages.translate("NoIconSpecified[i18n]: No icon specified."));
      } else {
        return (Pict) iconField.getPrimaryDrawable();
      }
    }
    return null;
  }

  @Override
  public String getStatus() {
    if (link.getDisplayText().length() > 0) {
      return link.getDisplayText().toString();
    } else {
      return null;
    }
  }

  @Override
  public int getPlayerCount() {
    // Returns a fixed ARGB value for each known format and throws an unchecked exception for any
    // other; Tournament and UnknownStage share the same value.
    Format formType = getPhase();
    if ((formType == TurnLimitedMatch.instance) || (formType == InfiniteMatch.instance)) {
      return 0xFF0000FF;  // blue
    } else if (formType == Tournament.TYPE) {
      return 0xFFFF0000;  // red
    } else if (formType == League.TYPE) {
      return 0xFF00FF00;  // green
    } else if (formType == UnknownStage.UNKNOWN) {
      return 0xFFFF0000;  // red
    } else {
      throw new RuntimeException("Form type not implemented: " + formType);
    }
  }

  @Override
  public Format getPhase() {
    // Assumes formTypes has an entry at the selected index; with no types added it has none.
    return (Format) formTypes.get(gameTypes.getSelectedIndex());
  }

  @Override
  public Scenario queryGames(final long span, final Long interval, final long xplayer) throws TaskException {
    // check the rules first:
    Scenario awardSchedule;

    // Builds the base scenario from the controls for the selected type, then applies the start
    // rule, the start size and the locked flag to it.
    Format formType = getPhase();
    if (formType == TurnLimitedMatch.instance) {
      // Uses the turn value stored at the selected "last joinable" index, such as Long.MAX_VALUE
      // for "anytime" or 0 for "at setup ONLY".
      awardSchedule = TurnLimitedMatch.createChecked(((Long) lastJoinableValues.get(lastJoinableOptions.getSelectedIndex())).longValue(), span, interval);
    } else if (formType == Tournament.TYPE) {
      // The advancing count is index + 1, so the first item, "1 Player", passes 1.
      awardSchedule = Tournament.create(Stage.SIZES[maxPlayers.getSelectedIndex()], interval, span, advancingOptions.getSelectedIndex() + 1);
    } else if (formType == League.TYPE) {
      // League uses the chosen size, the interval and xplayer; the advancing and last-joinable
      // choices do not apply here.
      awardSchedule = League.create(Stage.SIZES[maxPlayers.getSelectedIndex()], interval, xplayer);
    } else {
      throw new TaskException("Form not implemented: " + formType + ".");
    }

    // start date??

    final Time start;
    // A non-empty start date must match the pattern "{yyyy}-{MM}-{dd} {hh}:{mm}"; any error while
    // parsing becomes a TaskException.
    if (startDate.getDisplayText().length() > 0) {
      try {
        start = Time.parse("{yyyy}-{MM}-{dd} {hh}:{mm}", startDate.getDisplayText().toString());
      } catch (Throwable e) {
        throw new TaskException("Error parsing the start time.");
      }
    } else if (formType.isStartDateRequired()) {
      throw new TaskException("Nostartdateset[i18n]: No start date set.");
    } else {
      start = null;
    }
    // The start rule is set even when it is null; a null start date falls through to the
    // size-based start policy below.
    awardSchedule.setInitRule(start);
    // A fixed start date clears the start size, so at most one start condition is used.
    if (start != null) {
      awardSchedule.setInitTime((Long) null);
    } else {
      // start policy:
      long startSize;
      // Automatic uses 69% of getTimeLimit, kept between 4 and 8 and then within 2 and the limit.
      // A limit of 16 gives 11, capped to 8; a limit of 3 gives 2, raised to 4, then capped to 3.
      if (gameStartOptions.getSelectedIndex() == 0) {
        // AUTOMATIC: 69%! (max. 8 players) - min. 4 players
        startSize = awardSchedule.getTimeLimit() * 69 / 100;
        // The 4-to-8 clamp applies only to the automatic choice; percentage choices go straight to
        // the general 2-to-limit check.
        if (startSize < 4) startSize = 4;
        if (startSize > 8) startSize = 8;
      } else {
        // selected percentage (in steps of 5%) of all players
        startSize = awardSchedule.getTimeLimit() * (gameStartOptions.getSelectedIndex() * 5) / 100;
      }
      // make sure minimum condition holds:
      if (startSize < 2) {
        // A low percentage can round down below 2. For example, 5% of 16 is 0, which becomes 2.
        startSize = 2;
      } else if (startSize > awardSchedule.getTimeLimit()) {
        // Keeps the start size from going above the total; 100% of 16 stays at 16.
        startSize = awardSchedule.getTimeLimit();
      }
      // The final size is never below 2, unless getTimeLimit itself is below 2.
      awardSchedule.setInitTime(startSize);
    }

    // Every scenario built here starts enabled and visible, whatever the type.
    awardSchedule.setEnabled(true);
    awardSchedule.setVisible(true);

    // register/incognito mode?

    if (incognitoMode != null) {
      // The incognito toggle sets the locked flag when it exists. Otherwise getRequireRegistration
      // is non-null, because that is the only case where no toggle was built, so unboxing it is
      // safe.
      awardSchedule.setLocked(incognitoMode.isSelected());
    } else {
      // Passes the settings value directly, because the toggle was left out when this value was
      // non-null.
      awardSchedule.setLocked(gameSettings.getRequireRegistration());
    }
    return awardSchedule;
  }

  @Override
  public GameConfig getSettings() {
    // placement formulas?
    // min. rating.. / min. bound?? / max. bound...
    RatingFilter filter = RatingFilter.create();
    // Both limits come from the panels built in initialize; the min and max bounds below are
    // always cleared.
    filter.setMinRating(minRating.getLimit());
    filter.setMaxRating(maxRating.getLimit());
    filter.setMinBound((Long)null);
    filter.setMaxBound((Long)null);
    // The last item, "no limit", sets no level; any other index becomes the level, so "none" gives
    // level 0 and "max. 5 / clan" gives 5.
    if (playersPerClan.getSelectedIndex() >= playersPerClan.getItemCount() - 1) {
      // max. players - none
      filter.setLevel(null);
    } else {
      filter.setLevel(Long.valueOf(playersPerClan.getSelectedIndex()));
    }

    // Rated only when the toggle exists and is checked, so with rating disabled the schedule is
    // unrated.
    AwardSchedule schedule = AwardSchedule.create((rated != null) && (rated.isSelected()));

    // Prizes collect sponsor amounts for places 1 to 3, then, if betting is chosen, the entry fee
    // and the shares of the pot.
    Rewards prizes = Rewards.create();

    // sponsored prizes:

    if ((gameSettings.getUsesClock() == null) || (gameSettings.getUsesClock())) {
      // Uses the same getUsesClock test that created these lists in initialize, so they are
      // non-null here. A null flag shifts indexes down by 1, so "N/A" becomes -1 and adds nothing.
      int sponsorIndex = sponsorPlace1.getSelectedIndex() - ((gameSettings.getUsesClock() == null) ? 1 : 0);
      if (sponsorIndex >= 0) {
        prizes.addSponsor(1, Product.defaultInfo, Rewards.sponsorAmounts[sponsorIndex]);
      }
      int sponsorIndex2 = sponsorPlace2.getSelectedIndex() - ((gameSettings.getUsesClock() == null) ? 1 : 0);
      if (sponsorIndex2 >= 0) {
        prizes.addSponsor(2, Product.defaultInfo, Rewards.sponsorAmounts[sponsorIndex2]);
      }
      int sponsorIndex3 = sponsorPlace3.getSelectedIndex() - ((gameSettings.getUsesClock() == null) ? 1 : 0);
      if (sponsorIndex3 >= 0) {
        prizes.addSponsor(3, Product.defaultInfo, Rewards.sponsorAmounts[sponsorIndex3]);
      }
    }

    // betting??
    if (((gameSettings.getAllowDraw() == null) || (gameSettings.getAllowDraw())) && (bettingOptions != null)) {
      // Same offset idea for the optional N/A item. bettingOptions is also checked for null
      // because it is built only when rating was enabled.
      int bettingIndex = bettingOptions.getSelectedIndex() - ((gameSettings.getAllowDraw() == null) ? 1 : 0);
      if (bettingIndex >= 0) {
        // Indexes below the multiplier count mean winner takes all: the chosen multiplier is the
        // fee, and all of the pot goes to first place.
        if (bettingIndex < Rewards.multipliers.length) {
          // winner takes all (100%)
          prizes.addConsumable(Product.defaultInfo, Rewards.multipliers[bettingIndex]);
          // Fraction.ONE is the whole pot for place 1; split rows below use percentages instead.
          prizes.addPrize(1, Product.defaultInfo, Fraction.ONE);
        } else {
          // adjust and split:
          bettingIndex = bettingIndex - Rewards.multipliers.length;
          // Sums the chosen split row as the fee, the same total shown in its label.
          long total = 0;
          for (int j = 0; j < Rewards.splitTable[bettingIndex].length; j++) {
            total = total + (long) Rewards.splitTable[bettingIndex][j];
          }
          // Each place's share is row entry * 100 / total using integer division. A row of 50, 30
          // and 20 gives places 1 to 3 shares of 50, 30 and 20.
          prizes.addConsumable(Product.defaultInfo, total);
          for (int j = 0; j < Rewards.splitTable[bettingIndex].length; j++) {
            prizes.addPrize(j + 1, Product.defaultInfo, Fraction.of(Rewards.splitTable[bettingIndex][j] * 100 / total));
          }
        }
      }
    }

    // Combines the rating filter, the rated schedule and the prizes with an empty message into the
    // returned config.
    return GameConfig.create(filter, schedule, prizes, EmptyMessage.create());
  }

}
