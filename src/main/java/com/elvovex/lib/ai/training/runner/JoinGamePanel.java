package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.avatar.OptionsMenuHolder;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.display.transform.ThreeColumnLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.game.reward.TurnLimitedMatch;
import com.elvovex.lib.game.result.Summary;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.SkinBox;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.scrollbar.ViewPanel;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.widget2.ItemSelector;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * Base page for choosing, joining and leaving a seat; subclasses supply the seats and how each one
 * is drawn.
 */
public abstract class JoinGamePanel extends Page {

	/**
	 * Last human seen from the model; only when it changes are the status text and seat choice
	 * reset.
	 */
	private Member selectedSeat;

	OptionsMenuHolder optionsBox; // optional options panel

	private TextLine statusLabel; // info description line
	ItemSelector seatChoice; // pick a seat or random

	private Button2 joinButton; // join seat
	private String joinText;
	private String disjoinText;

	private Element startButton;
	private Element viewButton;

	/**
	 * Counts ticks so the refresh in onScale runs on every fourth tick only.
	 */
	private int updateCount = 0;

	JoinGamePanelCallback listener;

	private WeightedLinearLayout container;

	protected JoinGamePanel(JoinGamePanelCallback listener) {
		this.listener = listener;
		this.container = Ui.verticalBox(16);
	}

	@Override
	protected final Element createContent() {
		Scalable scalable = getOwner().getResources().getJoinBackground();
		SkinBox box = new JoinGameBox(this, new ViewPanel(new ViewPanelStyle(Insets.of(25, 15, 0, 7), Dimension.of(scalable.getWidth(), scalable.getHeight()),
				new ThreeColumnLayout(scalable, 0, 33, 113, scalable.getWidth(), 0, scalable.getHeight(), true))));

		optionsBox = new OptionsMenuHolder(SettingsHolder.getCurrent().getOptionsData());
		optionsBox.setCloseHandler(new LeaveListener(this));

		// set layout
		ViewSpecParser parser = (ViewSpecParser)AppContextHolder.getContext();

		// Local games hide the seat choice and the join button; non-local is assumed when the
		// style carries no game context.
		boolean local;
		if (this.getStyle() instanceof GameContextHolder) {
			GameSession session = ((GameContextHolder)getStyle()).getGameSession();
			local = session.getManager().getTopic().getTopicForum().getType().isLocal();
		} else local = false;

		// top status info line
		StyledTextLayout textLayout = new StyledTextLayout(parser.getSmallFont(), TextStyle.emboss(false, -1610612736, 1));
		statusLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.none(), textLayout, -3092272, Alignment.POPULAR, Alignment.POPULAR)));
		container.append2(Ui.centered(statusLabel));
		container.append2(Ui.spacer(9));

		// create choice
		seatChoice = new SeatChoice(this, Messages.translate("Select[i18n]: Select")+"...");
		seatChoice.setListener(new SeatSelectListener(this));
		int seatCount = getSeatCount();
		for (int i = 0; i < seatCount; i++) {
			seatChoice.addItem(getSeatItem(i));
		}
		// The choice starts empty and disabled; onScale enables it once the model reports a human.
		seatChoice.setSelected(null); // no auto selection at first
		seatChoice.setSelectionState(ButtonState.DISABLED); // disabled until model gets to it next
		if (local) {
			// nothing to choose in local mode
			container.append2(Ui.gap(50));
		} else {
			// optional parameters for random
			if (!isRandomJoinAllowed()) container.append2(Ui.centered(Ui.sized(seatChoice, 200))); // normal
			else container.append2(Ui.leftAligned(Ui.sized(Ui.boxed(new TextLine("<" + Messages.translate("RandomJoin[i18n]: Random Join") + ">")), 200)));
		}

		// join button
		joinText = Messages.translate("Join[i18n]: Join");
		disjoinText = Messages.translate("Disjoin[i18n]: Disjoin");
		joinButton = new Button2();
		joinButton.setListener(new JoinAction(this));
		container.append2(Ui.centered(Ui.sized(joinButton, 100)));
		if (local) joinButton.setVisibility(Visibility.INVISIBLE_GONE);

		// start button
		if (this.getStyle() instanceof GameContextHolder) {
			GameSession session = ((GameContextHolder)getStyle()).getGameSession();
			Topic topic = session.getManager().getTopic();
			// The start button exists only for turn-limited matches, and only when the account
			// created the topic or the world is privileged.
			if (topic.getTopicForum().getType() == TurnLimitedMatch.instance && (session.hasAccount() && session.getAccountId().equals(topic.getCreatorId()) || session.getWorld().isPrivileged())) {
				Button2 button = new Button2(Messages.translate("Start[i18n]: Start"));
				button.setListener(new StartAction(this));
				startButton = Ui.centered(Ui.sized(button, 100));
				container.append2(startButton);
			}
		}

		// view button (if allowed)
		if (this.getStyle() instanceof GameContextHolder) {
			Button2 button = new Button2(Messages.translate("View[i18n]: View"));
			button.setListener(new ViewAction(this));
			viewButton = Ui.centered(Ui.sized(button, 100));
			container.append2(viewButton);
		}

		// leave button
		Button2 button = new Button2(Messages.translate("Leave[i18n]: Leave") + " \u27b2");
		button.setListener(new LeaveAction(this));
		container.append2(Ui.centered(Ui.sized(button, 100)));

		// options button
		container.append2(Ui.spacer(13));
		SidebarLayout options = new SidebarLayout(getOwner().getResources().getButtonSkin());
		options.setListener(new OptionsAction(this));
		container.append2(Ui.rightAligned(new ClickableLabel(options, Messages.translate("GameOptionsPanel[i18n]: Game options panel."))));

		// The whole column is wrapped in a scroll view, so more buttons than fit the background
		// can still be reached.
		box.setChild(Ui.scrolled(container));

		return box;
	}

	@Override
	public final void onShow() {
		super.onShow();
	}

	@Override
	public final void onHide() {
		super.onHide();
	}

	@Override
	protected final void onScale(double totalSeconds) {
		super.onScale(totalSeconds);

		// update on every fourth call
		updateCount++;
		// Example: ticks 4, 8 and 12 refresh the panel, while ticks 1 to 3 do nothing beyond the
		// super call.
		if (updateCount % 4 == 0) {
			// see if we should update status when changing seats
			if (selectedSeat != this.getStyle().getHuman()) {
				// update status text
				selectedSeat = this.getStyle().getHuman(); // fully synch with model
				if (selectedSeat != null) {
					statusLabel.setText(Messages.translate(this.getStyle().getHumanStatus(selectedSeat).getText()));
				} else statusLabel.setText(null);
				// select first in choice
				seatChoice.setSelected(null);
				seatChoice.setSelectionState(selectedSeat != null ? ButtonState.ENABLED : ButtonState.DISABLED); // not enabled in observer state
			}

			// update dropdown
			int seatCount = getSeatCount();
			for (int i = 0; i < seatCount; i++) {
				Object seatItem = getSeatItem(i);
				Member member = getSeat(seatItem);
				// Empty seats and seats held by a known AI can be taken over; seats held by other
				// humans are shown unchecked.
				if (member == null || AiDifficulty.isKnownId(member)) {
					// joinable (seat is empty or has some known AI to replace)
					seatChoice.setChecked(seatItem, true);
				} else {
					// not joinable (seat has some regular, human player)
					seatChoice.setChecked(seatItem, false);
				}
			}

			// update status
			if (hasSelectedSeat()) {
				// locked into a particular seat
				Summary seat = this.getStyle().getJoinedSeat();
				joinButton.setLabel(disjoinText);
				joinButton.setButtonState(ButtonState.ENABLED);
				for (int i = 0; i < seatCount; i++) {
					Object seatItem = getSeatItem(i);
					// Seat items are matched against the joined seat with equals(), so the
					// subclass's items must compare equal to that summary.
					if (seatItem.equals(seat)) {
						seatChoice.setSelected(seatItem);
						seatChoice.setChecked(seatItem, true);
						break;
					}
				}
				// force lock selection
				seatChoice.setSelectionState(ButtonState.DISABLED);
			} else {
				// not yet a player in the game
				if (joinButton.getLabel() != joinText) seatChoice.setSelected(null); // allow the user to select a player
				joinButton.setLabel(joinText);
				// Random join needs no chosen seat, so the button stays enabled.
				if (isRandomJoinAllowed()) {
					joinButton.setButtonState(ButtonState.ENABLED);
				} else {
					Object seatItem = seatChoice.getSelected();
					if (seatItem != null) {
						Member member = getSeat(seatItem);
						// disable player if someone not using AI is already playing
						joinButton.setButtonState((member == null || AiDifficulty.isKnownId(member)) ? ButtonState.ENABLED : ButtonState.DISABLED);
					} else joinButton.setButtonState(ButtonState.DISABLED);
					seatChoice.setSelectionState(selectedSeat != null ? ButtonState.ENABLED : ButtonState.DISABLED); // not enabled in observer state
				}
			}

			// see if we show the start button
			if (startButton != null) {
				startButton.setVisibility(this.getStyle().getStartState().isAvailable() ? Visibility.VISIBLE : Visibility.INVISIBLE_GONE);
			}

			// see if we show the view button and if allowed
			if (viewButton != null) {
				GameContextHolder context = (GameContextHolder)this.getStyle();
				// View is offered only to privileged worlds and only while not seated.
				if (context.getGameSession().getWorld().isPrivileged() && context.getJoinedSeat() == null) {
					// it should be shown
					viewButton.setVisibility(Visibility.VISIBLE);

					// see if it's allowed to view
					boolean isReplayAllowed = context.getGameSession().getLobby().getSettings().isViewLocked();
					viewButton.setEnabledState(isReplayAllowed ? ButtonState.DISABLED : ButtonState.ENABLED);
				} else {
					// we disable the view button
					viewButton.setVisibility(Visibility.INVISIBLE_GONE);
				}
			}
		}
	}

	/**
	 * Private: internal management.
	 */
	boolean hasSelectedSeat() {
		Member player = this.getStyle().getHuman();
		if (player == null) return false;

		// loop through all seats to see if any of it 'equals()' our player
		int seatCount = getSeatCount();
		for (int i = 0; i < seatCount; i++) {
			if (player.equals(getSeat(getSeatItem(i)))) return true;
		}

		// found nothing...
		return false;
	}

	/**
	 * Picture for one seat entry, used by the dropdown renderer.
	 */
	protected abstract Picture getSeatView(Object seatItem);

	protected abstract Member getSeat(Object seatItem);

	protected abstract Object getSeatItem(int seatIndex);

	protected abstract boolean isRandomJoinAllowed();

	protected abstract int getSeatCount();

	/**
	 * Picture shown in the dropdown when nothing is selected.
	 */
	protected abstract Picture createEmptyView();

}
