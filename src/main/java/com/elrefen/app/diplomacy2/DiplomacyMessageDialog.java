/*
 * Builds a diplomacy dialog once and then refills it for each target nation. The constructor lays
 * out a nation picker, an action selector, hideable sections for text, effect, trade, support and
 * objective, and Send and Cancel buttons. Each control is wired to a small listener class that
 * gets this dialog and reads its package-private fields. onFrame clears every input and hides each
 * section, then, for a non-null nation, fills the action selector and the availableActions list in
 * step. Closing calls onFrame(null), which only clears; update opens the selector's popup when it
 * holds entries.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.DiplomacyStatus;
import com.elrefen.app.diplomacy.DiplomaticAction;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.CaptionLabel;
import com.elrefen.app.ui.profile.Duration;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IconButton;
import com.elrefen.app.ui.profile.ItemRow;
import com.elrefen.app.ui.profile.NonInteractive;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elrefen.app.ui.profile.SizedPanel;
import com.elrefen.app.ui.profile.SizedText;
import com.elrefen.app.ui.profile.SkinnedButton;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class DiplomacyMessageDialog extends IconButton {
	
    /**
     * Integer codes for the three actions that have no DiplomaticAction value. availableActions is
     * a raw list holding both these codes and DiplomaticAction values, so code reading it must
     * tell them apart by type.
     */
    final static Integer ACTION_SEND_MESSAGE = 0;
    final static Integer ACTION_DECLARE_WAR = 1;
    final static Integer ACTION_CANCEL_RELATION = 2;

    /**
     * Target nation from the latest onFrame call; it is null after the dialog is closed.
     */
    Province selectedNation;
    
    private MapView session;
    private ProfileEntry nationPicker;
    /**
     * Raw list kept parallel to actionSelector: onFrame clears both and adds to them in pairs, so
     * entry i here is the action for selector item i.
     */
    List availableActions;
    SizedText actionSelector;
    NonInteractive messageInput;
    Element messageRow;
    /**
     * Section wrapping the effect text and both happiness rows; onFrame hides it along with the
     * other sections.
     */
    SkinnedButton effectRow;

    private WeightedLinearLayout happinessRow;
    Duration happinessValue;
    private WeightedLinearLayout opponentHappinessRow;
    Duration opponentHappinessValue;
    
    /**
     * Trade partner choices, one per game character. It is sized one above the character count,
     * though only that many items are added.
     */
    SizedText tradeNationSelector;
    /**
     * Cash amount spinner, created with 0 and 10000; onFrame resets it to 0.
     */
    SizedPanel cashAmountSpinner;
    /**
     * Item amount spinner, created with 0 and 100000. Its step buttons move ten times as far as
     * the cash spinner's, and the row labels it with the game's default unit.
     */
    SizedPanel itemAmountSpinner;
    Element tradeRow;
    
    /**
     * Support choices: the game's default unit first, then one item per character, so character i
     * sits at index i + 1.
     */
    SizedText supportNationSelector;
    SizedPanel supportAmountSpinner;
    Element supportRow;

    /**
     * Filled by onFrame with candidate war targets; its selection drives the Send button's state
     * through SendButtonStateUpdater.
     */
    ItemRow objectiveNationSelector;
    Element objectiveRow;
    
    /**
     * Disabled at construction and at the end of each onFrame call with a nation;
     * SendButtonStateUpdater switches it with the objective selection.
     */
    HighlightButton sendButton;

    /**
     * Builds the whole control tree once. actionListener reaches only the nation picker, wrapped
     * together with this dialog in an ActionResultForwarder.
     */
    public DiplomacyMessageDialog(final MapView session, ResultHandler actionListener) {
        super(null, 600, 430, Messages.translate("SendMessage[i18n]: Send Message"));
        this.session = session;
        // Closing routes to onFrame(null), so the next opening starts with every field cleared and
        // every section hidden.
        this.setOnClose(new DialogCloseHandler(this));

        // root container
        WeightedLinearLayout root = Ui.createLayout();
        setContent(root);

        // body box
        WeightedLinearLayout mainBody = Ui.createLayout();
        root.addExpanding(new Frame(mainBody));

        // header
        mainBody.append2(new ColorLabel(Messages.translate("SelectMessageToSend[i18n]: Select the message to send.")));

        // nation picker
        mainBody.append2(Ui.createGap(10));
        this.nationPicker = new ProfileEntry(session, new ActionResultForwarder(this, actionListener));
        mainBody.append2(Ui.createPadded(nationPicker, 70, 70, 0, 0));
        mainBody.append2(Ui.createGap(15));

        // message box
        WeightedLinearLayout messageTypeBox = Ui.createLayout();
        mainBody.append2(new SkinnedButton(Messages.translate("MessageType[i18n]: Message Type"), messageTypeBox));

        // message selector
        WeightedLinearLayout messageSelection = Ui.createRow();
        messageTypeBox.append2(messageSelection);
        messageSelection.append2(Ui.createHorizontalGap(10));
        messageSelection.append2(Ui.createInline(new ColorLabel(Messages.translate("Message[i18n]: Message") + ": ")));
        messageSelection.addExpanding(Ui.createSpacer(0));
        // The list and the selector both get room for 32 entries. onFrame adds at most 18: three
        // codes, alliance, peace, demand, offer, six cease-fires, two trade, two help and
        // join-war.
        this.availableActions = new ArrayList(32);
        this.actionSelector = new SizedText(Messages.translate("SelectDOT[i18n]: Select..."), 32);
        // Every change of the chosen action is handed to ControlsUpdateTask together with the
        // session.
        actionSelector.setListener(new ControlsUpdateTask(this, session));
        messageSelection.append2(Ui.createFixedWidth(actionSelector, 270));
        
        // text message
        mainBody.append2(Ui.createGap(5));
        this.messageInput = new NonInteractive();
        // The text input sits in its own section, so onFrame can hide it as one row and blank its
        // text separately.
        this.messageRow = new SkinnedButton(Messages.translate("TextMessage[i18n]: Text Message"), this.messageInput);
        mainBody.addExpanding(this.messageRow);

        // message effect
        WeightedLinearLayout messageEffectBox = Ui.createLayout();
        this.effectRow = new SkinnedButton(Messages.translate("Effect[i18n]: Effect"), messageEffectBox);
        mainBody.addExpanding(this.effectRow);

        messageEffectBox.append2(Ui.createGap(5));
        messageEffectBox.append2(Ui.createPadded(new ColorLabel(Messages.translate("HappinessChangeETC[i18n]: Effect on happiness for the selected action.")), 10, 0,0,0));
        messageEffectBox.addExpanding(Ui.createSpacer(0));

        // happiness
        this.happinessRow = Ui.createRow();
        messageEffectBox.append2(this.happinessRow);
        this.happinessRow.append2(Ui.createHorizontalGap(10));
        this.happinessRow.append2(new ColorLabel(Messages.translate("Happiness[i18n]: Happiness") + ": ", -8355712));
        this.happinessRow.addExpanding(Ui.createSpacer(0));
        // These Duration widgets show the happiness change for the actor and, in the next row, for
        // the opponent; onFrame does not touch them.
        this.happinessValue = new Duration();
        this.happinessRow.append2(this.happinessValue);
        this.happinessRow.append2(new CaptionLabel(Messages.translate("TooltipHappinessChangeETC[i18n]: Happiness change.")));
        this.happinessRow.append2(Ui.createHorizontalGap(10));

        // happiness (other)
        this.opponentHappinessRow = Ui.createRow();
        messageEffectBox.append2(this.opponentHappinessRow);
        this.opponentHappinessRow.append2(Ui.createHorizontalGap(10));
        this.opponentHappinessRow.append2(new ColorLabel(Messages.translate("HappinessOpponent[i18n]: Happiness (Opponent)") + ": ", -8355712));
        this.opponentHappinessRow.addExpanding(Ui.createSpacer(0));
        this.opponentHappinessValue = new Duration();
        this.opponentHappinessRow.append2(this.opponentHappinessValue);
        this.opponentHappinessRow.append2(new CaptionLabel(Messages.translate("TooltipHappinessChangeOtherETC[i18n]: Happiness change for the opponent.")));
        this.opponentHappinessRow.append2(Ui.createHorizontalGap(10));
        messageEffectBox.append2(Ui.createGap(5));

        // trade
        this.tradeNationSelector = new SizedText(Messages.translate("SelectDOT[i18n]: Select..."), ((GameState)this.session.getGame()).getCharacterCount() + 1);
        this.tradeNationSelector.setListener(new TradeEnableTask(this, session));
        for (int i = 0; i < ((GameState)this.session.getGame()).getCharacterCount(); i++) {
            Settlement nation = ((GameState)this.session.getGame()).getCharacterAt(i);
            // Each name is colored with the style that the session's context assigns to that
            // settlement.
            this.tradeNationSelector.addColoredItem(nation.toString(), this.session.getContext().getStyle(nation).getColor());
        }
        
        this.cashAmountSpinner = new SizedPanel(0, 10000);
        this.cashAmountSpinner.setFormatter(new IntegerLabelFormatter(this));
        this.cashAmountSpinner.setListener(new TradeModelReset(this));

        // Step buttons move the cash value by 1, 10 or 100 in either direction.
        this.cashAmountSpinner.addDecrement(-1, "<");
        this.cashAmountSpinner.addDecrement(-10, "<<");
        this.cashAmountSpinner.addDecrement(-100, "<<<");
        this.cashAmountSpinner.addIncrement(1, ">");
        this.cashAmountSpinner.addIncrement(10, ">>");
        this.cashAmountSpinner.addIncrement(100, ">>>");

        this.itemAmountSpinner = new SizedPanel(0, 100000);
        this.itemAmountSpinner.setFormatter(new ResourceLabelFormatter(this));
        this.itemAmountSpinner.setListener(new TradeNationReset(this));

        this.itemAmountSpinner.addDecrement(-10, "<");
        this.itemAmountSpinner.addDecrement(-100, "<<");
        this.itemAmountSpinner.addDecrement(-1000, "<<<");
        this.itemAmountSpinner.addIncrement(10, ">");
        this.itemAmountSpinner.addIncrement(100, ">>");
        this.itemAmountSpinner.addIncrement(1000, ">>>");

        // Each pattern string has one character per child element, in order: five here, two and
        // three in the nested patterns. The last line pairs the default unit's name with the item
        // spinner.
        this.tradeRow = new SkinnedButton(Messages.translate("Trade[i18n]: Trade"),
                Ui.createPatternBox("..-..",
                        Ui.createGap(5),
                        Ui.createPattern(".-", Ui.createHorizontalGap(10), new ColorLabel(Messages.translate("InputTradeItemAndCashETC[i18n]: Input your desired trade."))),
                        Ui.createSpacer(0),
                        Ui.createPattern(".-.", new Element[] { Ui.createHorizontalGap(5), this.tradeNationSelector, Ui.createFixedWidth(this.cashAmountSpinner, 270)}),
                        Ui.createSpannedRow("-..", new Element[] { Ui.createSpacer(0), Ui.createPaddedLayout(new ColorLabel(((GameState)this.session.getGame()).getDefaultUnit() + ": ")), Ui.createMinSize(this.itemAmountSpinner, 270)})
                        ));
        mainBody.addExpanding(this.tradeRow);

        // support
        this.supportNationSelector = new SizedText(Messages.translate("SelectDOT[i18n]: Select..."), ((GameState)this.session.getGame()).getCharacterCount() + 1);
        this.supportNationSelector.setListener(new SupportEnableTask(this, session));
        // The default unit goes in before the loop, so it is always item 0 of the support
        // selector. With 4 characters the selector then fills exactly its 5 slots.
        Settlement currency = ((GameState)this.session.getGame()).getDefaultUnit();
        this.supportNationSelector.addColoredItem(currency.toString(), this.session.getContext().getStyle(currency).getColor());
        for (int i = 0; i < ((GameState)this.session.getGame()).getCharacterCount(); i++) {
            Settlement node = ((GameState)this.session.getGame()).getCharacterAt(i);
            this.supportNationSelector.addColoredItem(node.toString(), this.session.getContext().getStyle(node).getColor());
        }
        
        this.supportAmountSpinner = new SizedPanel(0, 10000);
        // Values show as plain digits. Each change makes SelectedActionListener refresh the chosen
        // support item.
        this.supportAmountSpinner.setFormatter(new MessageIndexFormatter(this));
        this.supportAmountSpinner.setListener(new SelectedActionListener(this));

        this.supportAmountSpinner.addDecrement(-1, "<");
        this.supportAmountSpinner.addDecrement(-10, "<<");
        this.supportAmountSpinner.addDecrement(-100, "<<<");
        this.supportAmountSpinner.addIncrement(1, ">");
        this.supportAmountSpinner.addIncrement(10, ">>");
        this.supportAmountSpinner.addIncrement(100, ">>>");

        // Same shape as the trade row without the unit line, so its pattern has four characters
        // for four children.
        this.supportRow = new SkinnedButton(Messages.translate("Support[i18n]: Support"),
                Ui.createPatternBox("..-.",
                        Ui.createGap(5),
                        Ui.createPattern(".-", Ui.createHorizontalGap(10), new ColorLabel(Messages.translate("InputSupportItemAndCashETC[i18n]: Input support item and amount."))),
                        Ui.createSpacer(0),
                        Ui.createPattern(".-.", new Element[] { Ui.createHorizontalGap(5), this.supportNationSelector, Ui.createFixedWidth(this.supportAmountSpinner, 270)})
                        ));
        mainBody.addExpanding(this.supportRow);

        // objective
        this.objectiveNationSelector = new ItemRow(this.session);
        this.objectiveNationSelector.setTitle(Messages.translate("SelectDOT[i18n]: Select..."));
        this.objectiveNationSelector.setListener(new SendButtonStateUpdater(this));

        this.objectiveRow = new SkinnedButton(Messages.translate("Objective[i18n]: Objective"),
                Ui.createPatternBox("..-.",
                        Ui.createGap(5),
                        Ui.createPattern(".-", Ui.createHorizontalGap(10), new ColorLabel(Messages.translate("SelectWarTargetETC[i18n]: Select the target you wish the other nation to declare war on (or cancel their relation)."))),
                        Ui.createSpacer(0),
                        Ui.createSpannedRow("..-.", Ui.createSpacer(10), Ui.createPaddedLayout(new ColorLabel(Messages.translate("Nation[i18n]: Nation") + ": ")), Ui.createSpacer(0), Ui.createMinSize(this.objectiveNationSelector, 270))
                        ));
        mainBody.addExpanding(this.objectiveRow);

        // button row
        WeightedLinearLayout buttons = Ui.createRow();
        // The button card is appended after the expanding body, so it ends up below it in root.
        root.append2(Ui.createCard(buttons));

        sendButton = new HighlightButton(Messages.translate("Send[i18n]: Send"), true);
        // Send starts disabled, and its action goes to DiplomacyActionTask with the session.
        sendButton.setState(ButtonState.DISABLED);
        sendButton.setAction(new DiplomacyActionTask(this, session));
        buttons.append2(Ui.createFixedWidth(sendButton, 120));
        HighlightButton cancelButton = new HighlightButton(Messages.translate("Cancel[i18n]: Cancel"));
        cancelButton.setAction(new RefreshTask(this));
        buttons.append2(Ui.createFixedWidth(cancelButton, 120));
    }

    /**
     * Resets the dialog for a new target and, when the target is non-null, rebuilds the action
     * list. A null target, as on close, leaves everything cleared and hidden. The session's
     * current selection is the acting nation throughout.
     */
    public void onFrame(Province selectedNation) {
        this.selectedNation = selectedNation;

        // Passes the new target, null included, on to the nation picker before the other inputs
        // are reset.
        this.nationPicker.notifyChildRemoved(selectedNation);
        // Clearing the items and the list together, with no selection left, keeps the two in step
        // before they are refilled.
        this.actionSelector.clearItems();
        this.actionSelector.setSelectedIndex(-1);
        this.availableActions.clear();
        // Every optional section starts hidden; this method never shows one again.
        this.messageRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.messageInput.setText("");
        this.effectRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.objectiveRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.objectiveNationSelector.clear();
        this.tradeRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.tradeNationSelector.setSelectedIndex(-1);
        // Both amounts go back to 0, and each nation selector is left with no selection.
        this.cashAmountSpinner.setValue(0);
        this.itemAmountSpinner.setValue(0);
        this.supportRow.setVisibility(Visibility.INVISIBLE_GONE);
        this.supportNationSelector.setSelectedIndex(-1);
        this.supportAmountSpinner.setValue(0);

        if (selectedNation != null) {
            // refresh combo box
            final GameState game = (GameState)this.session.getGame();
            final Province actor = this.session.getSelection();
            // status is how the acting nation stands toward the target; most gates below test it.
            final DiplomacyStatus status = actor.getDiplomacy().getStatus(selectedNation);
            // Diplomatic actions are gated by this flag: false while a request with the nation is
            // still open (as the war and cancel commands check) or when the rule set is off, and
            // then only the trade, help and plain message entries can appear.
            final boolean locked = !actor.getActionQueue().hasPendingRequest(selectedNation, game.getCurrentDate().getTurn()) && game.getRuleSet().isEnabled();
        
            final MailAddress destinationAddress;
            // The address is only looked up when the session has an address key. With no key it
            // stays null, and the message check below accepts that.
            if (this.session.getAddressKey() != null) {
                destinationAddress = this.session.findAddress(this.session.getAddressKey());
            } else {
                destinationAddress = null;
            }

            // A plain message needs an owned target and either no address or an active one. This
            // entry ignores locked, so it can appear even while a request is open.
            if (selectedNation.isOwned() && (destinationAddress == null || destinationAddress.getStatus().isActive())) {
                this.availableActions.add(ACTION_SEND_MESSAGE);
                this.actionSelector.addItem(Messages.translate("SendMessage[i18n]: Send Message"));
            }
        
            // War is offered only when locked is true, the two are not already at war, the status
            // is visible, and the acting nation's diplomacy does not block it.
            if (locked && status != DiplomacyStatus.AT_WAR && status.isVisible() && !actor.getDiplomacy().isBlocked(game, selectedNation)) {
                this.availableActions.add(ACTION_DECLARE_WAR);
                this.actionSelector.addItem(Messages.translate("DeclareWar[i18n]: Declare War"));
            }
        
            if (locked && status.isCancelable()) {
                this.availableActions.add(ACTION_CANCEL_RELATION);
                this.actionSelector.addItem(Messages.translate("CancelRelation[i18n]: Cancel Relation"));
            }

            // Alliance and peace requests are skipped when the status already equals the requested
            // state.
            if (locked && status != DiplomacyStatus.ALLIANCE) {
                this.availableActions.add(DiplomaticAction.ALLIANCE);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.ALLIANCE));
            }
        
            if (locked && status != DiplomacyStatus.AT_PEACE) {
                this.availableActions.add(DiplomaticAction.PEACE);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.PEACE));
            }
            
            // demands and offers are not available between protector and protectorate
            if (locked && status != DiplomacyStatus.PROTECTOR && status != DiplomacyStatus.PROTECTORATE) {
                // A demand needs the target to have nothing pending, and an offer needs the actor
                // to have nothing pending. The checks are separate, so one can appear without the
                // other.
                if (!selectedNation.getDiplomacy().hasPending()) {
                    this.availableActions.add(DiplomaticAction.SUBMIT_DEMAND);
                    this.actionSelector.addItem(DiplomaticAction.SUBMIT_DEMAND.toString());                    
                }
                
                if (!actor.getDiplomacy().hasPending()) {
                    this.availableActions.add(DiplomaticAction.SUBMIT_OFFER);
                    this.actionSelector.addItem(DiplomaticAction.SUBMIT_OFFER.toString());
                }
            }

            // All six entries, CEASE_FIRE_2 to CEASE_FIRE_7, appear together and in that order
            // whenever locked holds.
            if (locked) {
                this.availableActions.add(DiplomaticAction.CEASE_FIRE_2);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.CEASE_FIRE_2.toString()));
                this.availableActions.add(DiplomaticAction.CEASE_FIRE_3);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.CEASE_FIRE_3.toString()));
                this.availableActions.add(DiplomaticAction.CEASE_FIRE_4);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.CEASE_FIRE_4.toString()));
                this.availableActions.add(DiplomaticAction.CEASE_FIRE_5);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.CEASE_FIRE_5.toString()));
                this.availableActions.add(DiplomaticAction.CEASE_FIRE_6);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.CEASE_FIRE_6.toString()));
                this.availableActions.add(DiplomaticAction.CEASE_FIRE_7);
                this.actionSelector.addItem(Messages.translate("RequestX[i18n]: Request: {0}", DiplomaticAction.CEASE_FIRE_7.toString()));
            }
        
            // Trade and help entries are added for every non-null target, whatever locked or the
            // status is.
            this.availableActions.add(DiplomaticAction.TRADE_CALL);
            this.actionSelector.addItem(Messages.translate("TradeBuy[i18n]: Trade: Buy"));
            this.availableActions.add(DiplomaticAction.TRADE_SELL);
            this.actionSelector.addItem(Messages.translate("TradeSell[i18n]: Trade: Sell"));
        
            this.availableActions.add(DiplomaticAction.SUPPORT_OFFER);
            this.actionSelector.addItem(Messages.translate("HelpOffer[i18n]: Help: Offer"));
            this.availableActions.add(DiplomaticAction.SUPPORT_QUERY);
            this.actionSelector.addItem(Messages.translate("HelpRequest[i18n]: Help: Request"));
        
            if (locked) {
                // add all nations we are at war with that the selected nation could turn against
                boolean addAction = false;
                // Scans every nation in the game but skips the actor and the target. A nation
                // qualifies only if the actor is at war with it and the target's status toward it
                // is cancelable or neutral.
                for (int i = 0; i < game.getCount(); i++) {
                    final Province nation = game.getNationAt(i);
                    if (!actor.equals(nation)) {
                        if (!selectedNation.equals(nation) && actor.getDiplomacy().getStatus(nation) == DiplomacyStatus.AT_WAR) {
                            final DiplomacyStatus entryStatus = selectedNation.getDiplomacy().getStatus(nation);
                            // Example: the actor is at war with nation X and the target is neutral
                            // toward X, so X joins the objective selector and addAction becomes
                            // true.
                            if (entryStatus.isCancelable() || entryStatus == DiplomacyStatus.NEUTRAL) {
                                this.objectiveNationSelector.addNation(nation);
                                addAction = true;
                            }
                        }
                    }
                }
                
                // Join-war is listed only when at least one nation was added, so choosing it
                // always leaves a non-empty objective selector.
                if (addAction) {
                    this.availableActions.add(DiplomaticAction.JOIN_WAR);
                    this.actionSelector.addItem(Messages.translate("InquiryX[i18n]: Inquiry: {0}", DiplomaticAction.JOIN_WAR.toString()));
                }
            }
        
            // A new target always starts with Send disabled, whatever the previous selections had
            // enabled.
            this.sendButton.setState(ButtonState.DISABLED);
        }
    }
    
    @Override
    public void update() {
        super.update();
        
        // open the selector right away if there are options
        if (this.actionSelector.getItemCount() > 0) {
            this.actionSelector.showPopup();
        }
    }

    /** Same as onFrame: the nation the game screen opens the dialog for. */
    public void setItem(Province nation) {
        onFrame(nation);
    }

    /** Same as onFrame: the nation whose information page sends it a message. */
    public void setProvince(Province nation) {
        onFrame(nation);
    }
}
