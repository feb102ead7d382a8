/*
 * A single-column form for viewing and editing one scheduled event plan: setEvent copies an event,
 * or default values when given null, into the controls, and buildEvent reads the controls back
 * into a new Plan. Several drop-down lists map their positions onto static tables (durations,
 * Stage.SIZES, Rewards tables) or onto the arrays passed to setWares, setRooms and setFiles. The
 * item order built in the constructor must therefore match the index arithmetic used in both
 * setEvent and buildEvent. The expected order of calls is: construct, set the listener and the
 * three arrays, call setEvent, then call buildEvent when the user commits.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.format.quantity.Fraction;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.time.DateTime;
import com.elvovex.lib.time.DurationFormatter;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.LineEditor;
import com.elvovex.lib.text.editor.field.LinkButton;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.PopupButton;
import com.elvovex.lib.text.editor.field.TextEditor2;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.editor.field.ToggleButton3;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.widget2.ChoiceBase;
import com.elvovex.lib.ui.widget2.ChoiceBox;
import com.elvovex.lib.ui.widget2.SizeLimits;
import com.elvovex.lib.ui.widget2.ImageView;
import com.elvovex.lib.ui.widget2.ImageViewBase;
import com.elvovex.lib.ui.widget2.PickerBase;
import com.elvovex.lib.ui.widget2.ValueWidget;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.match.pool.Plan;
import com.elvovex.lib.match.pool.Player;
import com.elvovex.lib.game.reward.AwardGroup;
import com.elvovex.lib.game.reward.AwardSchedule;
import com.elvovex.lib.game.reward.ConsumableCost;
import com.elvovex.lib.game.reward.Cost;
import com.elvovex.lib.game.reward.CostGroup;
import com.elvovex.lib.game.reward.EmptyMessage;
import com.elvovex.lib.game.reward.GameConfig;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.RatingFilter;
import com.elvovex.lib.game.reward.Rewards;
import com.elvovex.lib.game.reward.Scenario;
import com.elvovex.lib.game.reward.Stage;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.chess.tournament.Room;
import com.elvovex.lib.elo.ranking.QuantityLimit;
import com.elvovex.lib.elo.ranking.QuantityLimitPanel;
import com.elvovex.lib.inventory.Product;

public class EventEditPanel extends EventEditorProvider {

  /**
   * Preparation times in milliseconds. Entry i of the prep drop-down is durations[i]. buildEvent
   * reads the duration at the selected index, and setEvent looks up an event's prep time by exact
   * equality. A stored prep time that is not in this table loads as index 0, the first entry.
   */
  private static final long[] durations = {
    900000, // 15 mins
    1200000, // 20 mins
    1500000, // 25 mins
    1800000, // 30 mins
    2700000, // 45 mins
    3600000, // 1 hour
    2 * 3600000, // 2 hours
    4 * 3600000, // 4 hours
    12 * 3600000, // 12 hours
    1 * 86400000, // 1 day
    2 * 86400000, // 2 days
    3 * 86400000, // 3 days
    4 * 86400000, // 4 days
    7 * 86400000, // 1 week
    7 * 86400000, // 1 week
    14 * 86400000, // 2 weeks
    21 * 86400000, // 3 weeks
    28 * 86400000L, // 4 weeks
    30 * 86400000L, // 30 days
    45 * 86400000L, // 45 days
    60 * 86400000L, // 60 days
  };

  // the available awards
  private com.elvovex.lib.award.Asset[] teams;
  
  // the overall list of known templates
  Player[] templates;

  // the overall list of known rooms
  private Room[] rooms;

  // the event currently being processed (or null for new)
  Plan event;

  // the associated event editor listener or null if none
  EventEditorListener listener;

  // and our panel
  private WeightedLinearLayout panel = Ui.column(16);

  private ToggleButton3 enabledBox = new ToggleButton3(getStyle().toggleStyle());
  private ChoiceBox kindPicker;
  private TextEditor2 namePicker;
  private com.elvovex.lib.text.editor.field.Menu iterSpinner;
  private DropDownList maxIterChooser;
  private LineEditor infoField;
  ImageView iconChooser;
  private PopupButton tintChooser;
  private TextEditor2 linkField;

  private DropDownList roomChooser;
  DropDownList wareChooser;
  DropDownList formChooser;
  DropDownList playersChooser;
  DropDownList roundsChooser;
  private DropDownList prepareChooser;
  TextLine prepLabel;
  ValueWidget cronChooser;

  private ToggleButton3 autoStartBox;
  private ToggleButton3 ratedBox;
  private QuantityLimitPanel ratingOnBox;
  private QuantityLimitPanel ratingOffBox;
  private ToggleButton3 incognitoBox;

  private DropDownList clansChooser;

  private TextEditor2 sponsorField;
  private TextEditor2 websiteField;
  private DropDownList prize1Chooser;
  private DropDownList prize2Chooser;
  private DropDownList prize3Chooser;
  private DropDownList bettingChooser;
  private DropDownList awardChooser;

  private TextLine timeLabel; // read-only

  /**
   * Uses Registry.DEFAULT as the resolver for the widget factories looked up in the other
   * constructor.
   */
  public EventEditPanel() {
    this(Registry.DEFAULT);
  }
  
  /**
   * Builds every row once, in display order. Each row pairs a right-aligned translated label with
   * a control sized to 330. Each control's listener is an object built around this panel. The
   * fixed item lists created here (max-iteration, form, players, prep, clans, prizes, betting) are
   * the ones that buildEvent and setEvent index into. The room, ware, award and round lists start
   * empty; setEvent fills the first three.
   */
  public EventEditPanel(Resolver registry) {
    super(registry);
    enabledBox.setListener(new PageBackAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Live[i18n]: Live") + ": ")),
      Ui.width(Ui.wrap(Ui.layout("...", new Element[] {enabledBox, Ui.gap(5), Ui.wrap(Ui.center(new TextLine(getStyle().labelStyle(), Messages.translate("UnchecktodeactivateEXC[i18n]: Uncheck to deactivate!")))) })), 330)));
    panel.append2(new OrientedBox(getStyle().separatorStyle(), Orientation.HORIZONTAL)); // separator
    // The choices come from Plan.eventTypes. setEvent selects by the event's type, and buildEvent
    // stores getSelected() as it is.
    kindPicker = new ChoiceBox((ChoiceBase) lookup(ChoiceBase.FACTORY), Plan.eventTypes);
    kindPicker.setListener(new PageRefreshAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Kind[i18n]: Kind") + ": ")), Ui.width(kindPicker, 330)));
    // name for templating
    namePicker = new TextEditor2(getStyle().fieldStyle());
    // The hint names the placeholders, but this panel stores the name text exactly as typed and
    // does not substitute them.
    namePicker.setHint("Use {ITER} and/or {YEAR} in the name!");
    namePicker.setListener(new KeyInputForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Name[i18n]: Name") + ": ")), Ui.width(namePicker, 330)));
    // starting iteration
    iterSpinner = new com.elvovex.lib.text.editor.field.Menu(getStyle().spinnerStyle(), 1, 1000000);
    iterSpinner.setValue(1);
    iterSpinner.addLeft(-1, "<");
    iterSpinner.addLeft(-10, "<<");
    iterSpinner.addRight(1, ">");
    iterSpinner.addRight(10, ">>");
    iterSpinner.setListener(new ParentCallback(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Iter[i18n]: Iter") + ": ")), Ui.width(iterSpinner, 330)));
    // max-iteration for templating
    maxIterChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    maxIterChooser.addItem(Messages.translate("unlimited[i18n]: unlimited"));
    for (int i = 1; i <= 10; i++) {
      maxIterChooser.addItem(i + "x");
    }
    maxIterChooser.addItem(Messages.translate("never[i18n]: never"));
    maxIterChooser.setChangeListener(new DropDownForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("MaxIter[i18n]: Max. Iter") + ": ")), Ui.width(maxIterChooser, 330)));
    // shortcut/info
    infoField = new LineEditor(getStyle().textAreaStyle());
    infoField.setHint("Give an event description...");
    infoField.setListener(new KeyInputForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Info[i18n]: Info") + ": ")), Ui.height(Ui.minWidth(infoField, 330), 110)));
    // event board icon
    iconChooser = new ImageView((ImageViewBase) lookup(ImageViewBase.type), SizeLimits.of(80, 80));
    iconChooser.setCheckFileSize(true);
    iconChooser.setImage(SettingsHolder.getCurrent().getImages().eventIcon());
    iconChooser.setListener(new IconLoadHandler(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Icon[i18n]: Icon") + ": ")), Ui.width(Ui.wrap(iconChooser), 330)));
    // event board tint
    tintChooser = new PopupButton(getStyle().colorStyle());
    tintChooser.setPopupComponent(new ParentIndexHandler(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Tint[i18n]: Tint") + ": ")), Ui.width(Ui.wrap(tintChooser), 330)));
    // web link
    linkField = new TextEditor2(getStyle().fieldStyle());
    linkField.setHint("e.g. \"http://www.domain.com\" (optional)");
    linkField.setListener(new KeyInputForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Link[i18n]: Link") + ": ")), Ui.width(linkField, 330)));
    // scheduling: room & ware & form & player/round selection
    roomChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    roomChooser.setChangeListener(new PageNextAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Room[i18n]: Room") + ": ")), Ui.width(roomChooser, 330)));
    panel.append2(new OrientedBox(getStyle().separatorStyle(), Orientation.HORIZONTAL)); // separator
    wareChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    wareChooser.setChangeListener(new AdvancingInfoAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Ware[i18n]: Ware") + ": ")), Ui.width(wareChooser, 330)));
    // The order 0 = single match, 1 = tournament, 2 = league must match the branches in buildEvent
    // and setEvent.
    formChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    formChooser.addItem(Messages.translate(TurnLimitedMatch.instance.getName()));
    formChooser.addItem(Messages.translate(Tournament.TYPE.getName()));
    formChooser.addItem(Messages.translate(League.TYPE.getName()));
    formChooser.setChangeListener(new StatusUpdateAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Form[i18n]: Form") + ": ")), Ui.width(formChooser, 330)));
    // There is one item per Stage.SIZES entry at the same index. buildEvent reads
    // Stage.SIZES[selectedIndex], so the two must stay parallel.
    playersChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    for (int i = 0; i < Stage.SIZES.length; i++) {
      playersChooser.addItem(Messages.translateFormat("Max. {0} Players", Stage.SIZES[i]));
    }
    playersChooser.setChangeListener(new PageReturnAction(this));
    panel.append2(Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMinSize(playersChooser, 330)));
    // This class adds no rounds items; setEvent only clears the list. buildEvent passes
    // selectedIndex + 1 as the round count, so item 0 means one round.
    roundsChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    roundsChooser.setChangeListener(new PageCancelAction(this));
    panel.append2(Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMinSize(roundsChooser, 330)));
    panel.append2(new OrientedBox(getStyle().separatorStyle(), Orientation.HORIZONTAL)); // separator
    // The items are parallel to durations, each shown through DurationFormatter.
    prepareChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    for (int i = 0; i < durations.length; i++) {
      prepareChooser.addItem(Messages.translateFormat("PrepareAtX[i18n]: Prepare @ {0}", DurationFormatter.format(durations[i])));
    }
    prepareChooser.setChangeListener(new PageOkAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Prep[i18n]: Prep") + ": ")), Ui.width(prepareChooser, 330)));
    // The label is created empty here and nothing in this class writes to it.
    prepLabel = new TextLine(getStyle().labelStyle());
    panel.append2(Ui.createSpannedRow("-...", Ui.createSpacer(0), 
      Ui.alignRight(new LinkButton(getStyle().linkStyle(), "Cron", "https://en.wikipedia.org/wiki/Cron")), 
      Ui.alignRight(new TextLine(getStyle().labelStyle(), ": ")), 
      Ui.center(Ui.minSize(Ui.indent(Ui.wrap(prepLabel), 16), 330, 30))
    ));
    cronChooser = new ValueWidget((PickerBase) lookup(PickerBase.FACTORY));
    cronChooser.setListener(new NextGameInfoAction(this));
    panel.append2(Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMinSize(cronChooser, 330)));
    panel.append2(new OrientedBox(getStyle().separatorStyle(), Orientation.HORIZONTAL)); // separator
    // auto-start
    autoStartBox = new ToggleButton3(getStyle().toggleStyle());
    autoStartBox.setListener(new PageSkipAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Auto[i18n]: Auto") + ": ")), Ui.width(Ui.wrap(Ui.layout("...", new Element[] {autoStartBox, Ui.gap(5), Ui.wrap(Ui.center(new TextLine(getStyle().labelStyle(), Messages.translate("AutoStartsWhenFullDOT[i18n]: Auto-starts when full.")))) })), 330)));
    // requirements
    panel.append2(new OrientedBox(getStyle().separatorStyle(), Orientation.HORIZONTAL)); // separator
    ratedBox = new ToggleButton3(getStyle().toggleStyle());
    ratedBox.setListener(new PageResetAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Rated[i18n]: Rated") + ": ")), Ui.width(Ui.wrap(ratedBox), 330)));
    // The two panels differ only in the boolean passed at construction. buildEvent stores the
    // first limit as the minimum rating and the second as the maximum.
    ratingOnBox = new QuantityLimitPanel((QuantityLimit) lookup(QuantityLimit.factory), true);
    ratingOnBox.setListener(new PageFinishAction(this));
    ratingOffBox = new QuantityLimitPanel((QuantityLimit) lookup(QuantityLimit.factory), false);
    ratingOffBox.setListener(new PageCloseAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Rating[i18n]: Rating") + ": ")), Ui.width(Ui.layout("-.-", new Element[] {ratingOnBox, Ui.wrap(Ui.center(new TextLine(getStyle().labelStyle(), " - "))), ratingOffBox }), 330)));
    incognitoBox = new ToggleButton3(getStyle().toggleStyle());
    incognitoBox.setListener(new PageClearAction(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Anon[i18n]: Anon") + ": ")), Ui.width(Ui.wrap(Ui.layout("...", new Element[] {incognitoBox, Ui.gap(5), Ui.wrap(Ui.center(new TextLine(getStyle().labelStyle(), Messages.translate("IncognitoMode[i18n]: Incognito Mode")))) })), 330)));
    // The item positions are: 0 = "none", 1..32 = "max. i / clan", 33 = "no limit". buildEvent
    // stores the position itself as the limit level, except for the last item. setEvent maps a
    // level straight back to a position.
    clansChooser = new DropDownList(getStyle().dropDownStyle(), 64);
    clansChooser.setChangeListener(new PageShowAction(this));
    clansChooser.addItem(Messages.translate("none[i18n]: none"));
    for (int i = 1; i <= 32; i++) {
      clansChooser.addItem(Messages.translateFormat("maxDOTXPerClan[i18n]: max. {0} / clan", String.valueOf(i)));
    }
    clansChooser.addItem(Messages.translate("nolimit[i18n]: no limit"));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Clans[i18n]: Clans") + ": ")), Ui.width(clansChooser, 330)));
    // sponsor requirements
    sponsorField = new TextEditor2(getStyle().fieldStyle());
    sponsorField.setHint("e.g. \"Example Sponsor\" (optional)");
    sponsorField.setListener(new KeyInputForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Sponsor[i18n]: Sponsor") + ": ")), Ui.width(sponsorField, 330)));
    websiteField = new TextEditor2(getStyle().fieldStyle());
    websiteField.setHint("e.g. \"http://www.sponsor.example\" (optional)");
    websiteField.setListener(new KeyInputForwarder(this));
    panel.append2(Ui.createSpannedRow("-.", Ui.createSpacer(0), Ui.createMinSize(websiteField, 330)));
    // In each prize chooser, item 0 is N/A and item k stands for Rewards.sponsorAmounts[k-1]. The
    // three choosers are filled identically and differ only in the place number used when
    // building.
    prize1Chooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    prize1Chooser.addItem(Messages.translate("NA[i18n]: N/A"));
    for (int i = 0; i < Rewards.sponsorAmounts.length; i++) {
      prize1Chooser.addItem(Messages.translateFormat("XCoins[i18n]: {0} Coins", Rewards.sponsorAmounts[i]));
    }
    prize1Chooser.setChangeListener(new DropDownForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translateFormat("PrizeX[i18n]: Prize {0}.", 1) + ": ")), Ui.width(prize1Chooser, 330)));
    prize2Chooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    prize2Chooser.addItem(Messages.translate("NA[i18n]: N/A"));
    for (int i = 0; i < Rewards.sponsorAmounts.length; i++) {
      prize2Chooser.addItem(Messages.translateFormat("XCoins[i18n]: {0} Coins", Rewards.sponsorAmounts[i]));
    }
    prize2Chooser.setChangeListener(new DropDownForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translateFormat("PrizeX[i18n]: Prize {0}.", 2) + ": ")), Ui.width(prize2Chooser, 330)));
    prize3Chooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    prize3Chooser.addItem(Messages.translate("NA[i18n]: N/A"));
    for (int i = 0; i < Rewards.sponsorAmounts.length; i++) {
      prize3Chooser.addItem(Messages.translateFormat("XCoins[i18n]: {0} Coins", Rewards.sponsorAmounts[i]));
    }
    prize3Chooser.setChangeListener(new DropDownForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translateFormat("PrizeX[i18n]: Prize {0}.", 3) + ": ")), Ui.width(prize3Chooser, 330)));
    // The item order is: 0 = N/A, then one item per Rewards.multipliers entry, then one item per
    // Rewards.splitTable row. Both buildEvent and setEvent offset their indices by exactly this
    // layout.
    bettingChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    bettingChooser.addItem(Messages.translate("NA[i18n]: N/A"));
    for (int i = 0; i < Rewards.multipliers.length; i++) {
      bettingChooser.addItem(Messages.translateFormat("XCoinsWinner100Percent[i18n]: {0} Coins (winner: 100%)", Rewards.multipliers[i]));
    }
    for (int i = 0; i < Rewards.splitTable.length; i++) {
      // A split row's total is shown as the coin amount. Each share is shown as share * 100 /
      // total with long division, which rounds down. For example, a row {5, 3, 2} totals 10 and
      // shows 50% - 30% - 20%. This reads elements 0 to 2, so every row needs at least three
      // entries.
      long sum = 0;
      for (int j = 0; j < Rewards.splitTable[i].length; j++) {
        sum += Rewards.splitTable[i][j]; 
      }
      bettingChooser.addItem(Messages.translateFormat("XCoinsABC[i18n]: {0} Coins ({1}% - {2}% - {3}%)", sum, 
        Rewards.splitTable[i][0] * 100 / sum,
        Rewards.splitTable[i][1] * 100 / sum,
        Rewards.splitTable[i][2] * 100 / sum
      ));
    }
    bettingChooser.setChangeListener(new DropDownForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Betting[i18n]: Betting") + ": ")), Ui.width(bettingChooser, 330)));
    // award specification
    awardChooser = new DropDownList(getStyle().dropDownStyle(), Messages.translate("Select[i18n]: Select") + "...");
    awardChooser.setChangeListener(new DropDownForwarder(this));
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Award[i18n]: Award") + ": ")), Ui.width(awardChooser, 330)));
    // time created and last modified (not editable)
    panel.append2(new OrientedBox(getStyle().separatorStyle(), Orientation.HORIZONTAL)); // separator
    // Only setEvent writes this label: either the modified and created dates, or "n/a" for a new
    // event.
    timeLabel = new TextLine(getStyle().labelStyle());
    panel.append2(Ui.layout("-.", Ui.alignRight(new TextLine(getStyle().labelStyle(), Messages.translate("Time[i18n]: Time") + ": ")), Ui.center(Ui.minSize(Ui.indent(Ui.wrap(timeLabel), 16), 330, 30))));
  }

  /**
   * Returns the same column instance on every call, holding all rows built in the constructor.
   */
  @Override
  public Element getKey() {
    return panel;
  }

  @Override
  public void setListener(EventEditorListener listener) {
    this.listener = listener;
  }

  /**
   * Stores the array reference as given. buildEvent indexes it by the ware chooser position.
   * setEvent iterates it without a null check, so it must be set before setEvent is called with a
   * non-null event.
   */
  @Override
  public void setWares(Player[] templates) {
    this.templates = templates;
  }

  /**
   * setEvent tolerates a null array here and leaves the room list empty. buildEvent indexes it by
   * the room chooser position.
   */
  @Override
  public void setRooms(Room[] rooms) {
    this.rooms = rooms;
  }

  /**
   * Item k of the award chooser (k >= 1) corresponds to teams[k-1]. setEvent iterates this array
   * without a null check.
   */
  @Override
  public void setFiles(com.elvovex.lib.award.Asset[] teams) {
    this.teams = teams;
  }

  /**
   * Reads the controls in a fixed order: scheduling form, reward rules, then the plan fields,
   * ending with a schedule check against the chosen ware's settings. Only the room and ware
   * selections are checked up front. The whole body is inside the try, so any failure leaves as a
   * TaskException, including an array index of -1 from an unselected prep or player list.
   */
  @Override
  public Plan buildEvent() throws TaskException {
    try {
      // do some basic checking first
      if (roomChooser.getSelectedIndex() < 0) {
        throw new TaskException("XnotselectedDOT[i18n]: {0} not selected.", "Room[i18n]: Room");
      }
      if (wareChooser.getSelectedIndex() < 0) {
        throw new TaskException("XnotselectedDOT[i18n]: {0} not selected.", "Ware[i18n]: Ware");
      }

      // build scheduling info
      GameSettings settings = templates[wareChooser.getSelectedIndex()].getProfile();
      Scenario scenario;
      // Position 0 builds a one-game turn-limited match. Position 1 builds a tournament. Any other
      // position builds a league from the player size and the template's turn time.
      if (formChooser.getSelectedIndex() == 0) {
        scenario = TurnLimitedMatch.createChecked(1, settings.getTimePerTurn(), settings.getMaxTurns());
      } else if (formChooser.getSelectedIndex() == 1) {
        scenario = Tournament.create(Stage.SIZES[playersChooser.getSelectedIndex()], settings.getMaxTurns(), settings.getTimePerTurn(), roundsChooser.getSelectedIndex() + 1);
      } else {
        scenario = League.create(Stage.SIZES[playersChooser.getSelectedIndex()], settings.getMaxTurns(), settings.getTimeControl().getTurnTime());
      }
      // init
      scenario.setInitTime(autoStartBox.isSelected() ? scenario.getTimeLimit() : null);
      scenario.setLocked(incognitoBox.isSelected());
      // reward configuration
      GameConfig rule = GameConfig.create(RatingFilter.create(), AwardSchedule.create(), Rewards.create(), EmptyMessage.create());
      // limits
      rule.getLimits().setMinRating(ratingOnBox.getLimit());
      rule.getLimits().setMaxRating(ratingOffBox.getLimit());
      // The last clans item means no limit (null). Any other position becomes the level. For
      // example, position 5 ("max. 5 / clan") stores 5, and position 0 ("none") stores 0.
      if (clansChooser.getSelectedIndex() >= clansChooser.getItemCount() - 1) {
        rule.getLimits().setLevel(null); // no limit
      } else {
        rule.getLimits().setLevel((long) clansChooser.getSelectedIndex()); // (!) level = clans limit
      }
      rule.getRatings().setPlayable(ratedBox.isSelected());
      // award & sponsors
      if (awardChooser.getSelectedIndex() >= 1) {
        rule.getRatings().addAward(1, teams[awardChooser.getSelectedIndex() - 1].getToken(), 1);
      }
      // Each chosen prize place k adds sponsor group k with sponsorAmounts[selectedIndex - 1] of
      // the default product. Position 0 (N/A) adds nothing for that place.
      rule.getRewards().clearSponsors();
      if (prize1Chooser.getSelectedIndex() >= 1) {
        rule.getRewards().addSponsor(1, Product.defaultInfo, Rewards.sponsorAmounts[prize1Chooser.getSelectedIndex() - 1]);
      }
      if (prize2Chooser.getSelectedIndex() >= 1) {
        rule.getRewards().addSponsor(2, Product.defaultInfo, Rewards.sponsorAmounts[prize2Chooser.getSelectedIndex() - 1]);
      }
      if (prize3Chooser.getSelectedIndex() >= 1) {
        rule.getRewards().addSponsor(3, Product.defaultInfo, Rewards.sponsorAmounts[prize3Chooser.getSelectedIndex() - 1]);
      }
      // betting
      rule.getRewards().clearConsumables();
      rule.getRewards().clearPrizes();
      // First the N/A item is removed from the index. Indices below multipliers.length mean winner
      // takes all; the rest select a split row. For example, if multipliers had 3 entries, item 4
      // gives 3, then 0 after subtracting, which is split row 0.
      if (bettingChooser.getSelectedIndex() >= 1) {
        int selectedBetting = bettingChooser.getSelectedIndex() - 1;
        // winner takes all
        if (selectedBetting < Rewards.multipliers.length) {
          rule.getRewards().addConsumable(Product.defaultInfo, Rewards.multipliers[selectedBetting]); // winner takes all
          rule.getRewards().addPrize(1, Product.defaultInfo, Fraction.ONE);
        } else {
          // one of A / B / C style
          selectedBetting -= Rewards.multipliers.length;
          long sum = 0;
          for (int j = 0; j < Rewards.splitTable[selectedBetting].length; j++) {
            sum += Rewards.splitTable[selectedBetting][j]; 
          }
          // The consumable amount is the row total. Prize place j+1 gets that entry's percentage
          // of the total, computed with the same rounded-down division used for the labels.
          rule.getRewards().addConsumable(Product.defaultInfo, sum);
          for (int j = 0; j < Rewards.splitTable[selectedBetting].length; j++) {
            rule.getRewards().addPrize(j + 1, Product.defaultInfo, Fraction.of(Rewards.splitTable[selectedBetting][j] * 100 / sum));
          }
        }
      }
      
      // build event we edit
      Plan plan = (Plan) Plan.serializer.copy(event);
      plan.setEnabled(enabledBox.isSelected());
      plan.setEventType(kindPicker.getSelected());
      plan.setName(namePicker.getText());
      plan.setInfo(infoField.getText());
      plan.setPict(iconChooser.getImage());
      // The tint chooser's index is stored through setCount, and setEvent restores it with
      // getCount.
      plan.setCount(tintChooser.getIndex());
      plan.setDescription(linkField.getText());
      plan.setSponsorName(sponsorField.getText());
      plan.setLink(websiteField.getText());
      plan.setRoom(rooms[roomChooser.getSelectedIndex()].getRoomKey());
      plan.setWare(templates[wareChooser.getSelectedIndex()].getStateCopy());
      plan.setForm(scenario);
      plan.setRule(rule);
      plan.setCron(cronChooser.getValue());
      plan.setPrepTime(durations[prepareChooser.getSelectedIndex()]);
      // The spinner is one-based and the stored start is zero-based.
      plan.setStartTime(iterSpinner.getValue() - 1);
      // end-time determined by maxIterChooser
      if (maxIterChooser.getSelectedIndex() == 0) {
        plan.setEndTime(Long.MAX_VALUE); // unlimited
      } else if (maxIterChooser.getSelectedIndex() >= maxIterChooser.getItemCount() - 1) {
        plan.setEndTime(plan.getStartTime()); // stop after single instance
      } else {
        plan.setEndTime(plan.getStartTime() + maxIterChooser.getSelectedIndex()); // fixed limit
      }
      // This timestamp is what setEvent later shows as the last-modified date.
      plan.setFormCopy(DateTime.now());
      plan.checkSchedule(settings);

      return plan;
    } catch (Exception error) {
      throw TaskException.wrap(error);
    }
  }
  
  @Override
  public void setEvent(Plan event) {
    this.event = event;
    if (event != null) {
      enabledBox.setSelected(event.isEnabled());
      kindPicker.setSelected(event.getEventType());
      namePicker.setText(event.getName() != null ? event.getName() : "");
      iterSpinner.setValue((int)event.getStartTime() + 1);
      // The iteration spinner is disabled once the event already has a form, and enabled
      // otherwise.
      iterSpinner.setAlignment(event.getForm() != null ? ButtonState.DISABLED : ButtonState.ENABLED);
      // This reverses the end-time mapping. Open-ended gives 0, and an end at or before the start
      // gives "never". Otherwise the delta is the position. For example, start 4 and end 7 give
      // delta 3, which is "3x". A delta of 11 or more has no item and falls back to unlimited.
      if (event.isOpenEnded()) {
        maxIterChooser.setSelectedIndex(0); // unlimited iterations
      } else if (event.getStartTime() >= event.getEndTime()) {
        maxIterChooser.setSelectedIndex(maxIterChooser.getItemCount() - 1); // single instance
      } else {
        int delta = (int)(event.getEndTime() - event.getStartTime());
        if (delta >= maxIterChooser.getItemCount() - 1) {
          maxIterChooser.setSelectedIndex(0); // longer than anything => unlimited
        } else {
          maxIterChooser.setSelectedIndex(delta); // use proper limit
        }
      }
      infoField.setText(event.getInfo() != null ? event.getInfo() : "");
      iconChooser.setImage(event.getPict());
      tintChooser.setIndex(event.getCount());
      linkField.setText(event.getDescription() != null ? event.getDescription() : "");
      sponsorField.setText(event.getSponsorName() != null ? event.getSponsorName() : "");
      websiteField.setText(event.getLink() != null ? event.getLink() : "");
      // and finally read in the parts...
      // rooms available
      roomChooser.clearItems();
      roomChooser.setSelectedIndex(-1);
      if (rooms != null) {
        for (int i = 0; i < rooms.length; i++) {
          roomChooser.addItem(Messages.translate(rooms[i].getName()));
          if (rooms[i].getKey4().equals(event.getRoom())) {
            roomChooser.setSelectedIndex(roomChooser.getItemCount() - 1); 
          }
        }
      }
      // known wares
      wareChooser.clearItems();
      wareChooser.setSelectedIndex(-1);
      // Hidden templates remain selectable, but they are shown struck through.
      for (int i = 0; i < templates.length; i++) {
        wareChooser.addItem(templates[i].getProfile().isHidden() ? 
          StringDecorated.strikethrough(Messages.translate(templates[i].getName())) :
          Messages.translate(templates[i].getName())
        );
        // A template is selected when its state equals the event's ware. If several templates
        // match, the last one wins; if none matches, the selection stays at -1.
        if (templates[i].getState().equals(event.getWare())) {
          wareChooser.setSelectedIndex(wareChooser.getItemCount() - 1); 
        }
      }
      // set scheduling
      if (event.getForm() == null) {
        formChooser.setSelectedIndex(0); // default is match
      } else if (event.getForm().getKind().isSingleMatch()) {
        formChooser.setSelectedIndex(0);
      } else if (event.getForm().getKind() == Tournament.TYPE) {
        formChooser.setSelectedIndex(1);
      } else {
        formChooser.setSelectedIndex(2);
      }
      // The default is the largest listed size. It is replaced only when the form's kind has a
      // player count and that count equals one of Stage.SIZES exactly.
      playersChooser.setSelectedIndex(playersChooser.getItemCount() - 1);
      if (event.getForm() != null && event.getForm().getKind().hasPlayerCount()) {
        long players = event.getForm().getTimeLimit(); // (!) used as player count
        for (int i = 0; i < Stage.SIZES.length; i++) {
          if (players == Stage.SIZES[i]) {
            playersChooser.setSelectedIndex(i);
            break;
          }
        }
      }
      roundsChooser.clearItems();
      // Runs the ware chooser's change listener by hand after the round list is cleared and the
      // ware, form and player selections are restored, so it runs against that restored state.
      wareChooser.getChangeListener().onChanged();
      
      // set scheduling
      cronChooser.setValue(event.getCron());
      // The default is the first duration, overwritten by an exact match in the table.
      prepareChooser.setSelectedIndex(0);
      for (int i = 0; i < durations.length; i++) {

        if (event.getPrepTime() == durations[i]) {
          prepareChooser.setSelectedIndex(i);
          break;
        }
      }
      // Runs the cron chooser's listener after both the cron value and the prep selection are set.
      cronChooser.getListener().onValueChanged();
     
      // requirements
      autoStartBox.setSelected(event.getForm() != null ? event.getForm().getInitTime() != null : false);
      ratedBox.setSelected(event.getRule().getRatings().isPlayable());
      // A null rule gives a null limit for both rating panels.
      ratingOnBox.setLimit(event.getRule() != null ? event.getRule().getLimits().getMinRating() : null);
      ratingOffBox.setLimit(event.getRule() != null ? event.getRule().getLimits().getMaxRating() : null);
      incognitoBox.setSelected(event.getForm() != null ? event.getForm().isLocked() : false);
      // The stored level is used directly as the position: 0 = "none" and 1..32 = per-clan limits.
      // Values past the list clamp to the last item. For example, 40 becomes 33, "no limit". A
      // missing rule or level also selects "no limit".
      if (event.getRule() != null && event.getRule().getLimits().getLevel() != null) { // level = clans limit
        int selection = event.getRule().getLimits().getLevel().intValue();
        if (selection >= clansChooser.getItemCount()) {
          selection = clansChooser.getItemCount() - 1; // out of range => "no limit"
        }
        clansChooser.setSelectedIndex(selection);
      } else {
        clansChooser.setSelectedIndex(clansChooser.getItemCount() - 1); // "no limit"
      }
      // All three prize choosers start at N/A. A sponsor group's id (1, 2 or 3) picks the chooser,
      // and only default-product costs whose amount appears in sponsorAmounts change it, to
      // position s + 1.
      prize1Chooser.setSelectedIndex(0);
      prize2Chooser.setSelectedIndex(0);
      prize3Chooser.setSelectedIndex(0);
      if (event.getRule().getRewards().hasSponsors()) {
        for (int i = 0; i < event.getRule().getRewards().playSponsorCount(); i++) {
          CostGroup cost = event.getRule().getRewards().getPlaySponsor(i);
          if (cost.getId() == 1) {
            for (int j = 0; j < cost.getCostCount(); j++) {
              Cost sponsor = cost.getCost(j);
              if (sponsor.getItem().equals(Product.defaultInfo)) {
                long amount = sponsor.getAmount();
                for (int s = 0; s < Rewards.sponsorAmounts.length; s++) {
                  if (amount == Rewards.sponsorAmounts[s]) {
                    prize1Chooser.setSelectedIndex(s + 1);
                    break;
                  }
                }
              }
            }
          }
          if (cost.getId() == 2) {
            for (int j = 0; j < cost.getCostCount(); j++) {
              Cost sponsor = cost.getCost(j);
              if (sponsor.getItem().equals(Product.defaultInfo)) {
                long amount = sponsor.getAmount();
                for (int s = 0; s < Rewards.sponsorAmounts.length; s++) {
                  if (amount == Rewards.sponsorAmounts[s]) {
                    prize2Chooser.setSelectedIndex(s + 1);
                    break;
                  }
                }
              }
            }
          }
          if (cost.getId() == 3) {
            for (int j = 0; j < cost.getCostCount(); j++) {
              Cost sponsor = cost.getCost(j);
              if (sponsor.getItem().equals(Product.defaultInfo)) {
                long amount = sponsor.getAmount();
                for (int s = 0; s < Rewards.sponsorAmounts.length; s++) {
                  if (amount == Rewards.sponsorAmounts[s]) {
                    prize3Chooser.setSelectedIndex(s + 1);
                    break;
                  }
                }
              }
            }
          }
        }
      }
      // Starts at N/A. A default-product consumable with exactly one prize is matched against the
      // multipliers. Otherwise its amount is matched against each split row's total, and the first
      // row with an equal total is chosen.
      bettingChooser.setSelectedIndex(0);
      if (event.getRule().getRewards().hasConsumables()) {
        for (int i = 0; i < event.getRule().getRewards().consumableCount(); i++) {
          ConsumableCost consumable = event.getRule().getRewards().getConsumable(i);
          if (consumable.getItem().equals(Product.defaultInfo)) {
            long amount = consumable.getAmount();
            // this can be "winner takes all..."
            if (event.getRule().getRewards().getPrizesFor(consumable).length == 1) {
              for (int s = 0; s < Rewards.multipliers.length; s++) {
                if (amount == Rewards.multipliers[s]) {
                  bettingChooser.setSelectedIndex(s + 1);
                  break;
                }
              }
            } else {
              // ... or in A / B / C style
              for (int s = 0; s < Rewards.splitTable.length; s++) {
                long sum = 0;
                for (int j = 0; j < Rewards.splitTable[s].length; j++) {
                  sum += Rewards.splitTable[s][j]; 
                }
                if (amount == sum) {
                  bettingChooser.setSelectedIndex(s + 1 + Rewards.multipliers.length);                // +1 for the "not applicable" choice, +multipliers as above
                  break;
                }
              }
            }
          }
        }
      }
      // Rebuilt on each call with N/A at position 0 and one item per team with a 20 by 20 image. A
      // team is selected when its token appears in award group 1. If several teams match, the last
      // one wins.
      awardChooser.clearItems();
      awardChooser.addItem(Messages.translate("NA[i18n]: N/A"));
      awardChooser.setSelectedIndex(0);
      for (int i = 0; i < teams.length; i++) {
        awardChooser.addItem(Messages.translate(teams[i].getTitle()), FontFactory.scale(teams[i].getImage(), 20, 20));
        if (event.getRule() != null) {
          for (int s = 0; s < event.getRule().getRatings().getPlayAwardCount(); s++) {
            AwardGroup award = event.getRule().getRatings().getPlayAward(s);
            if (award.getId() == 1) {
              for (int j = 0; j < award.getAwardCount(); j++) {
                if (teams[i].getToken().equals(award.getAward(j).getToken())) {
                  awardChooser.setSelectedIndex(awardChooser.getItemCount() - 1);
                }
              }
            }
          }
        }
      }
      // set last modified and created time
      timeLabel.setText(event.getFormCopy().format("{MMM} {D}, {YYYY}") + " (created: " + event.getTemplate().format("{MMM} {D}, {YYYY}") + ")");
    } else { 
      // or some default values...
      enabledBox.setSelected(false); // (!) not live!
      kindPicker.setSelected((Rank)null);
      namePicker.setText("");
      iterSpinner.setValue(1);
      iterSpinner.setAlignment(ButtonState.ENABLED);
      maxIterChooser.setSelectedIndex(-1);
      infoField.setText("");
      iconChooser.setImage((Pict)null);
      tintChooser.setIndex(0xFF000000);
      linkField.setText("");
      sponsorField.setText("");
      websiteField.setText("");
      roomChooser.clearItems();
      roomChooser.setSelectedIndex(-1);
      wareChooser.clearItems();
      wareChooser.setSelectedIndex(-1);
      formChooser.setSelectedIndex(-1);
      playersChooser.setSelectedIndex(-1);
      roundsChooser.clearItems();
      cronChooser.setValue(null);
      prepareChooser.setSelectedIndex(-1);
      cronChooser.getListener().onValueChanged();
      autoStartBox.setSelected(false);
      ratedBox.setSelected(false);
      ratingOnBox.setLimit(null);
      ratingOffBox.setLimit(null);
      incognitoBox.setSelected(false);
      clansChooser.setSelectedIndex(-1);
      prize1Chooser.setSelectedIndex(-1);
      prize2Chooser.setSelectedIndex(-1);
      prize3Chooser.setSelectedIndex(-1);
      bettingChooser.setSelectedIndex(-1);
      awardChooser.clearItems();
      awardChooser.setSelectedIndex(-1);
      timeLabel.setText("n/a");
    }
  }
  
}
