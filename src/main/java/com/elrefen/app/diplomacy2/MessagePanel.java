/*
 * Shows one diplomacy entry as a chat bubble: a header naming the other party, the message text,
 * an optional two-column summary of a deal's research, happiness and fund amounts, and a footer
 * whose status labels and buttons depend on the entry's kind and state. The constructor builds
 * every child once and ends with setMessage(null); after that, setMessage is the only place that
 * changes what is shown, and it does so by toggling visibility rather than rebuilding. setMessage
 * also sets the left and right padding, which draw later reads to decide where to paint the banner
 * and caption, so draw relies on setMessage having run first. OverviewMapAction reads the message
 * field when its button is clicked.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.diplomacy.BaseEntry;
import com.elrefen.app.diplomacy.DiplomacyMessage;
import com.elrefen.app.diplomacy.Invention;
import com.elrefen.app.diplomacy.MessageAction;
import com.elrefen.app.diplomacy.MessageType;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.sound.SoundBank;
import com.elrefen.app.ui.profile.AmountType;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.FundsPanel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.display.transform.MarginWrapper;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.format.quantity.Percent;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.translate.TranslatorHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Each message puts TAB_SIZE padding on one side and 21 on the other; the wide side is where draw
 * paints the banner, and the sender decides which side that is.
 */
public class MessagePanel extends PaddedLayout2 {

	// width of the side tab...
	private static final int TAB_SIZE = 240;

	// the caption (turn or new)...
	private CharSequence caption;

	// message...

	BaseEntry message;
	/**
	 * Supplies the current province and the current turn, which setMessage and draw read on every
	 * call.
	 */
	private MapView gameContext;

	/**
	 * A nine-cell image built once and reused for every message; draw stretches it to the panel
	 * height and mirrors it for messages sent by the current province.
	 */
	private MarginWrapper sideBanner;
	private ProfileEntry nationLabel;
	TextLine bodyText;

	/**
	 * Holds both deal columns; it is hidden for MessageAction entries and for deals with nothing
	 * to show.
	 */
	private Element detailsPanel;
	/**
	 * The left column holds research, happiness and two signed fund amounts; the four other fields
	 * below mirror it from the other party's side.
	 */
	private ColorLabel researchLabel;
	private ColorLabel happinessLabel;
	private FundsPanel ownDeltaField;
	private FundsPanel partnerDeltaField;
	private ColorLabel otherResearchLabel;
	private ColorLabel otherHappinessLabel;
	private FundsPanel otherOwnDeltaField;
	private FundsPanel otherPartnerDeltaField;

	// buttons...

	private Element acceptedLabel;
	private Element rejectedLabel;
	private Element ignoredLabel;
	private Element readLabel;

	/**
	 * Reply and done appear only for unread MessageAction entries received from another province,
	 * and accept and reject only for received requests, so the two pairs are never visible
	 * together.
	 */
	private Element replyButton;
	private Element acceptButton;
	private Element rejectButton;
	private Element doneButton;
	/**
	 * Package-private so actions can reach it; setMessage shows it only when the done button is
	 * hidden and the message is at least two turns old.
	 */
	Element deleteButton;

	// map...

	private Element mapButton;

	/**
	 * Builds the whole widget tree once; the final setMessage(null) clears the caption, header and
	 * text but leaves every footer widget at its default visibility.
	 */
	public MessagePanel(MapView gameContext, DealView dealView) {

		// our game context...

		this.gameContext = gameContext;

		// speech bubble image..

		Scalable bg = SoundBank.getCueSlot6();
		this.sideBanner = new MarginWrapper(new NineCellLayout(bg, 0, 52, 54, bg.getWidth(), 0, 14, 15, bg.getHeight()), 0, 0, 21, 0);

		// setup

		WeightedLinearLayout stack = Ui.createLayout();
		// The rows stack top to bottom: header, message text, deal details, then the footer.
		this.setChild(stack);

		// the header...

		nationLabel = new ProfileEntry(gameContext, new MessageSelectListener(this, dealView));

		// The header's selection listener passes any province chosen there on to
		// dealView.selectDeal.
		stack.append2(Ui.createMargin(nationLabel, 45, 45, 0, 4));

		// the menu for the chat/dialog text
		Menu menu = new Menu();
		// Copy comes first, so translator i sits at menu position i + 1.
		menu.addItem(Messages.translate("CopyToClipboard[i18n]: Copy to Clipboard"));
		for (int i = 0; i < TranslatorHolder.translators.length; i++) {
			menu.addItem(Messages.translateFormat("TranslateX[i18n]: Translate: {0}", TranslatorHolder.translators[i].toString()));
		}
		menu.setListener(new ChatSendListener(this));

		// the chat/dialog text...
		bodyText = new MapGridHandler(this, new LabelSkin(new LabelSkinData(Insets.empty(), SoundBank.getFont(), -2039584, Alignment.POPULAR, Alignment.POPULAR)), menu);
		stack.append2(Ui.createMargin(bodyText, 13, 13, 0, 0));

		// details panel...

		WeightedLinearLayout detailsRow = Ui.createRow();
		// The details row is the own column, YouTabPanel between two 6-unit gaps, then the other
		// column; both columns expand to share the remaining width.
		detailsPanel = Ui.createMargin(new Frame(Ui.createInset(detailsRow, 3), 285212671), 10, 10, 3, 2);
		stack.append2(detailsPanel);

		// own panel...

		WeightedLinearLayout ownStack = Ui.createLayout();
		detailsRow.addExpanding(ownStack);

		researchLabel = new ColorLabel();
		ownStack.append2(Ui.createFixed(researchLabel));
		happinessLabel = new ColorLabel();
		ownStack.append2(Ui.createFixed(happinessLabel));
		ownDeltaField = new FundsPanel(gameContext, null);
		ownDeltaField.setValueColor(-986896);
		ownDeltaField.setAmountType(AmountType.PLUS_MINUS);
		partnerDeltaField = new FundsPanel(gameContext, null);
		partnerDeltaField.setValueColor(-986896);
		partnerDeltaField.setAmountType(AmountType.PLUS_MINUS);
		ownStack.append2(Ui.createPair("--", ownDeltaField, partnerDeltaField));

		detailsRow.append2(Ui.createGap(6));

		detailsRow.append2(new YouTabPanel(this));

		detailsRow.append2(Ui.createGap(6));

		// other panel...

		WeightedLinearLayout otherStack = Ui.createLayout();
		detailsRow.addExpanding(otherStack);

		otherResearchLabel = new ColorLabel();
		otherStack.append2(Ui.createFixed(otherResearchLabel));
		otherHappinessLabel = new ColorLabel();
		otherStack.append2(Ui.createFixed(otherHappinessLabel));
		otherOwnDeltaField = new FundsPanel(gameContext, null);
		otherOwnDeltaField.setValueColor(-986896);
		otherOwnDeltaField.setAmountType(AmountType.PLUS_MINUS);
		otherPartnerDeltaField = new FundsPanel(gameContext, null);
		otherPartnerDeltaField.setValueColor(-986896);
		otherPartnerDeltaField.setAmountType(AmountType.PLUS_MINUS);
		otherStack.append2(Ui.createPair("--", otherOwnDeltaField, otherPartnerDeltaField));

		// the footer (with the buttons)...

		WeightedLinearLayout footer = Ui.createRow();
		// Four status labels, four action buttons, a spacer, then the delete and map icons share
		// this row, and setMessage picks which of them are visible.
		stack.append2(Ui.createMargin(Ui.createFixedSize(footer, 0, 44), 8, 6, 0, 7));

		// the accepted/raject label...

		acceptedLabel = Ui.createMargin(new Frame(Ui.createFixedSize(
				Ui.createPadded(new ColorLabel(
						Messages.translate("RequestAccepted[i18n]: Request Accepted"), -10461088)),
						180, 25), 0x20000000), 1, 1, 1, 3);
		footer.append2(acceptedLabel);
		rejectedLabel = Ui.createMargin(new Frame(Ui.createFixedSize(
				Ui.createPadded(new ColorLabel(
						Messages.translate("RequestRejected[i18n]: Request Rejected"), -10461088)), 180, 25), 0x20000000), 1, 1, 1, 3);
		footer.append2(rejectedLabel);
		ignoredLabel = Ui.createMargin(new Frame(Ui.createFixedSize(
				Ui.createPadded(new ColorLabel(
						Messages.translate("RequestIgnored[i18n]: Request Ignored"), -10461088)), 180, 25), 0x20000000), 1, 1, 1, 3);
		footer.append2(ignoredLabel);

		readLabel = Ui.createMargin(new Frame(Ui.createFixedSize(
				Ui.createPadded(new ColorLabel(
						Messages.translate("MessageRead[i18n]: Message Read"), -10461088)), 180, 25), 0x20000000), 1, 1, 1, 3);
		footer.append2(readLabel);

		// the reply/accept/reject buttons...

		HighlightButton button1 = new HighlightButton(Messages.translate("Reply[i18n]: Reply"));
		button1.setState(new ApplyDealAction(this, gameContext, dealView));
		replyButton = Ui.createFixedWidth(button1, 110);
		footer.append2(replyButton);

		HighlightButton button2 = new HighlightButton(Messages.translate("Accept[i18n]: Accept"));
		button2.setState(new DealAlertAction(this, gameContext));
		acceptButton = Ui.createFixedWidth(button2, 110);
		footer.append2(acceptButton);

		HighlightButton button3 = new HighlightButton(Messages.translate("Reject[i18n]: Reject"));
		button3.setState(new DealSoundAction(this, gameContext));
		rejectButton = Ui.createFixedWidth(button3, 110);
		footer.append2(rejectButton);

		HighlightButton button6 = new HighlightButton(Messages.translate("Done[i18n]: Done") + " \u2713");
		button6.setState(new DealVisibilityAction(this, gameContext));
		doneButton = Ui.createFixedWidth(button6, 110);
		footer.append2(doneButton);

		// The expanding spacer pushes the delete and map icons to the far end of the row.
		footer.addExpanding(Ui.createSpacer(0));

		// the delete button...

		HighlightButton deleteButton1 = new HighlightButton(new ImageDrawable(SoundBank.getCueSlot21(), 0, 0, 40, 40));
		deleteButton1.setState(new DealUpdateAction(this, gameContext));
		deleteButton = deleteButton1;
		footer.append2(new ClickableLabel(deleteButton, Messages.translate("DeleteTheMessage[i18n]: Delete the message.")));

		// the map button...

		HighlightButton mapButton1 = new HighlightButton(new ImageDrawable(SoundBank.getCueSlot21(), 112, 0, 24, 24));
		mapButton1.setState(new OverviewMapAction(this, dealView));
		mapButton = mapButton1;
		footer.append2(new ClickableLabel(mapButton, Messages.translate("ShowInvolvedMapETC[i18n]: Show overview map of involved nations.")));

		// init...

		setMessage(null);

	}

	/**
	 * Stores the entry and brings every child in line with it. With null, only the caption, header
	 * and body text are cleared; the footer and details keep whatever visibility the previous
	 * message left.
	 */
	public void setMessage(BaseEntry message) {
		this.message = message;

		if (message != null) {

			// determine the turn or if it's new _________________________________________________________________________________

			Province currentProvince = gameContext.getCurrentProvince();
			// A message counts as new only when another province sent it during the current or
			// previous turn. On turn 10, a timestamp of 9 or 10 gives "new" and 8 gives "Turn 8";
			// the current province's own messages are never new.
			boolean isNew = !currentProvince.equals(message.getFrom()) && message.getTimestamp() >= gameContext.getGameState().getCurrentDate().getTurn() - 1;

			// turn number or is new?...
			if (isNew) {
				caption = Messages.translate("new[i18n]: new");
			}
			else {
				caption = Messages.translateFormat("TurnX[i18n]: Turn {0}", String.valueOf(message.getTimestamp()));
			}

			// own messages and received messages are indented on opposite sides...
			if (currentProvince.equals(message.getFrom())) {
				// Own messages name the recipient and put the wide padding on the left; received
				// ones name the sender and put it on the right. draw compares getLeft() with
				// TAB_SIZE to tell these cases apart.
				nationLabel.notifyChildRemoved(message.getTo());
				this.setLeft(TAB_SIZE);
				this.setRight(21);
			}
			else {
				nationLabel.notifyChildRemoved(message.getFrom());
				this.setLeft(21);
				this.setRight(TAB_SIZE);
			}

			// update the panel...

			if (message instanceof MessageAction) {

				// button:

				boolean isRead = ((MessageAction)message).isRead();
				// A read action shows only the read label; an unread one offers reply and done
				// only to the recipient and shows nothing to the sender.
				if (isRead) {
					replyButton.setVisibility(Visibility.INVISIBLE_GONE);
					doneButton.setVisibility(Visibility.INVISIBLE_GONE);
					readLabel.setVisibility(Visibility.VISIBLE);
				}
				else {
					if (currentProvince.equals(message.getFrom())) {
						replyButton.setVisibility(Visibility.INVISIBLE_GONE);
						doneButton.setVisibility(Visibility.INVISIBLE_GONE);
					}
					else {
						replyButton.setVisibility(Visibility.VISIBLE);
						doneButton.setVisibility(Visibility.VISIBLE);
					}
					readLabel.setVisibility(Visibility.INVISIBLE_GONE);
				}

				// Accept, reject and the three response labels never apply to a MessageAction.
				acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
				rejectButton.setVisibility(Visibility.INVISIBLE_GONE);

				acceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
				rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
				ignoredLabel.setVisibility(Visibility.INVISIBLE_GONE);

				detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
			}
			else {
				// Any entry that is not a MessageAction must be a DiplomacyMessage, or this cast
				// throws ClassCastException.
				DiplomacyMessage diplMess = (DiplomacyMessage)message;
				MessageType type = diplMess.getType();

				// reply button:

				replyButton.setVisibility(Visibility.INVISIBLE_GONE);

				doneButton.setVisibility(Visibility.INVISIBLE_GONE);

				readLabel.setVisibility(Visibility.INVISIBLE_GONE);

				// accept/rejct
				if (type == MessageType.REQUEST) { // only for request...
					// The sender never answers its own request. The recipient always sees both
					// buttons, but accept is enabled only while isAllowed holds for the current
					// game state and province.
					if (currentProvince.equals(message.getFrom())) {
						acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
						rejectButton.setVisibility(Visibility.INVISIBLE_GONE);
					}
					else {
						acceptButton.setVisibility(Visibility.VISIBLE);
						acceptButton.setButtonState((diplMess.isAllowed(gameContext.getGameState(), gameContext.getCurrentProvince())) ? ButtonState.ENABLED : ButtonState.DISABLED);

						rejectButton.setVisibility(Visibility.VISIBLE);
					}

					acceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
					rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
					ignoredLabel.setVisibility(Visibility.INVISIBLE_GONE);
				}
				else {
					acceptButton.setVisibility(Visibility.INVISIBLE_GONE);
					rejectButton.setVisibility(Visibility.INVISIBLE_GONE);

					// For other types, a responded message shows the label that matches its type,
					// and an unresponded one is marked ignored; a responded message of any other
					// type shows none of the three.
					if (diplMess.isResponded()) {
						acceptedLabel.setVisibility((type == MessageType.RESPONSE_ACCEPTED) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
						rejectedLabel.setVisibility((type == MessageType.RESPONSE_REJECTED) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
						ignoredLabel.setVisibility(Visibility.INVISIBLE_GONE);
					}
					else {
						acceptedLabel.setVisibility(Visibility.INVISIBLE_GONE);
						rejectedLabel.setVisibility(Visibility.INVISIBLE_GONE);
						ignoredLabel.setVisibility(Visibility.VISIBLE);
					}
				}

				// deal...

				var deal = diplMess.getExchange();

				// The swap below treats the deal's first side as belonging to the message sender
				// and the second side to the recipient.
				Invention firstResearch = deal.getFirstResearch();
				Invention secondResearch = deal.getSecondResearch();

				int firstHappiness = deal.getFirstHappiness();
				int secondHappiness = deal.getSecondHappiness();

				Settlement firstSettlement = deal.getFirstSettlement();
				int firstAmount = deal.getFirstAmount();
				Settlement secondSettlement = deal.getSecondSettlement();
				int secondAmount = deal.getSecondAmount();

				// The panel is hidden when neither side has research, happiness or an amount; the
				// settlements are not checked.
				if (firstResearch == null && secondResearch == null && firstHappiness == 0 && secondHappiness == 0 && firstAmount == 0 && secondAmount == 0) {
					detailsPanel.setVisibility(Visibility.INVISIBLE_GONE);
				}
				else {
					// switch between us and neighbour....
					Settlement us = null;
					Settlement neighbour = null;
					Invention usResearch = null;
					Invention neighbourResearch = null;
					int usHappiness = 0;
					int neighbourHappiness = 0;

					// Both sides are renamed from the current province's view: as sender it owns
					// the first side, otherwise the second. Amounts have no us/neighbour copies,
					// so they are swapped in place; a received deal with first 50 and second 0
					// continues with firstAmount 0 and secondAmount 50.
					if (diplMess.getFrom().equals(gameContext.getCurrentProvince())) {
						us = firstSettlement;
						neighbour = secondSettlement;
						usResearch = firstResearch;
						neighbourResearch = secondResearch;
						usHappiness = firstHappiness;
						neighbourHappiness = secondHappiness;
					}
					else {
						us = secondSettlement;
						neighbour = firstSettlement;
						usResearch = secondResearch;
						neighbourResearch = firstResearch;
						usHappiness = secondHappiness;
						neighbourHappiness = firstHappiness;
						int v = firstAmount; firstAmount = secondAmount; secondAmount = v;
					}

					// research...
					if (usResearch != null) {
						// The left column pairs our research with the neighbour's happiness; the
						// right column below pairs the neighbour's research with our happiness.
						researchLabel.setText(Messages.translateFormat("ResearchABR[i18n]: R: \"{0}\"", usResearch.toString()));
						researchLabel.setVisibility(Visibility.VISIBLE);
					}
					else {
						researchLabel.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// happiness...
					if (neighbourHappiness != 0) {
						happinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", Percent.SIGNED_PERCENT_0.format(neighbourHappiness)));
						happinessLabel.setVisibility(Visibility.VISIBLE);
					}
					else {
						happinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// us...
					if (firstAmount != 0) {
						// Each amount appears twice with opposite signs and the same settlement:
						// firstAmount 30 shows +30 here with our settlement and -30 in
						// otherPartnerDeltaField.
						ownDeltaField.setAmount(firstAmount);
						ownDeltaField.setFunds(us);
						ownDeltaField.setVisibility(Visibility.VISIBLE);
					}
					else {
						ownDeltaField.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// neighbour...
					if (secondAmount != 0) {
						// Negated so the neighbour's amount reads as the opposite of what the
						// right column shows; secondAmount 50 gives -50 here and +50 in
						// otherOwnDeltaField.
						partnerDeltaField.setAmount(-secondAmount);
						partnerDeltaField.setFunds(neighbour);
						partnerDeltaField.setVisibility(Visibility.VISIBLE);
					}
					else {
						partnerDeltaField.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// research other...
					if (neighbourResearch != null) {
						otherResearchLabel.setText(Messages.translateFormat("ResearchX[i18n]: Research: \"{0}\"", neighbourResearch.toString()));
						otherResearchLabel.setVisibility(Visibility.VISIBLE);
					}
					else {
						otherResearchLabel.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// happiness other...
					if (usHappiness != 0) {
						otherHappinessLabel.setText(Messages.translateFormat("HappinessX[i18n]: Happiness: {0}", Percent.SIGNED_PERCENT_0.format(usHappiness)));
						otherHappinessLabel.setVisibility(Visibility.VISIBLE);
					}
					else {
						otherHappinessLabel.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// other our...
					if (secondAmount != 0) {
						otherOwnDeltaField.setAmount(secondAmount);
						otherOwnDeltaField.setFunds(neighbour);
						otherOwnDeltaField.setVisibility(Visibility.VISIBLE);
					}
					else {
						otherOwnDeltaField.setVisibility(Visibility.INVISIBLE_GONE);
					}

					// other partner...
					if (firstAmount != 0) {
						otherPartnerDeltaField.setAmount(-firstAmount);
						otherPartnerDeltaField.setFunds(us);
						otherPartnerDeltaField.setVisibility(Visibility.VISIBLE);
					}
					else {
						otherPartnerDeltaField.setVisibility(Visibility.INVISIBLE_GONE);
					}

					detailsPanel.setVisibility(Visibility.VISIBLE);
				}
			}

			// set the text...
			bodyText.setText(StringDecorated.parse(message.describe()));

			// delete button...
			if (doneButton.getVisibility() == Visibility.INVISIBLE_GONE) {
				// This reads doneButton's visibility as set above, so it must stay after the
				// branches. On turn 10, a message from turn 8 can be deleted and one from turn 9
				// cannot yet.
				deleteButton.setVisibility((message.getTimestamp() <= gameContext.getGameState().getCurrentDate().getTurn() - 2) ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}
			else {
				deleteButton.setVisibility(Visibility.INVISIBLE_GONE);
			}
		}
		else {
			// Header and text are reset; buttons, labels and padding stay as the last message left
			// them.
			caption = null;

			// reset...
			nationLabel.notifyChildRemoved((Province)null);
			bodyText.setText((CharSequence) null);
		}

	}

	/**
	 * Paints the banner and a rotated caption on the padded side that setMessage chose, then the
	 * children on top through super.draw; with no message, only the children are drawn.
	 */
	@Override
	public void draw(TimedMedia media) {

		// draw both sides...

		int width = getWidth();
		int height = getHeight();

		if (message == null) {
			// nothing to draw...
		}
		else {
			// Left padding other than TAB_SIZE means a received message, whose banner spans x 0 to
			// width - TAB_SIZE, for example 0 to 560 on an 800-wide panel.
			if (getLeft() != TAB_SIZE) {

				sideBanner.drawScaled(media, 0, 0, width - TAB_SIZE, height);

				// draw some text...
				media.rotate(4.712389F);
				media.translate(-height + 8, 4);

				// older message?
				boolean isOld = message.getTimestamp() < gameContext.getGameState().getCurrentDate().getTurn() - 1;

				// make new messages blink...
				if (media.getTime() / 500 % 2 == 0 || isOld) {
					// For received messages, isOld is exactly the opposite of setMessage's isNew
					// test, so only a "new" caption blinks: it is drawn while getTime() / 500 is
					// even and skipped while it is odd, while "Turn" captions stay steady.
					SoundBank.getFont().drawText(media, caption, isOld ? -2039584 : -27596, Alignment.CENTRED, Alignment.POPULAR, 0, 0, height, 25);
				}

				media.endFrame();
				media.endRotate();
			}
			else {

				// The horizontal mirror lets the same banner fill the other side: drawn from
				// -width with width width - TAB_SIZE, it lands between TAB_SIZE and width, for
				// example 240 to 800.
				media.scale(-1, 1);
				sideBanner.drawScaled(media, -width, 0, width - TAB_SIZE, height);
				media.saveState();

				// draw some text...
				media.rotate(4.712389F);
				// Own messages are never captioned as new, so this caption uses one fixed colour
				// and never blinks.
				media.translate(-height + 8, width - 20);

				SoundBank.getFont().drawText(media, caption, -2039584, Alignment.CENTRED, Alignment.POPULAR, 0, 0, height, 25);

				media.endFrame();
				media.endRotate();
			}
		}

		// draw the rest

		super.draw(media);
	}

}
