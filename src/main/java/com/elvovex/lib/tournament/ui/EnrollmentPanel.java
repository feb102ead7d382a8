/*
 * Builds and keeps current the enrollment panel for one play room, with join, disjoin, play and
 * start-early controls plus two status slots. openGame must run first: it stores the components,
 * room handle and read-only flag, then creates every element and lays them into root. Root is a
 * PanelUpdater, so each draw calls refresh. Refresh reloads room state and swaps the status
 * children, visibility and enabled state to match the enrolling, running or completed phase. The
 * action classes read the package-private fields to disable buttons and call join or openRoster,
 * which open dialogs built from the stored components.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.forum.model.Statistics;
import com.elvovex.lib.forum.model.Topic;
import com.elvovex.lib.game.reward.League;
import com.elvovex.lib.game.reward.Tournament;
import com.elvovex.lib.game.store.PlayRoomHandle;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.ui.widget2.AbstractProgressDisplay;
import com.elvovex.lib.ui.widget2.AbstractSpinner;
import com.elvovex.lib.ui.widget2.ColorMode;
import com.elvovex.lib.ui.widget2.MediaComponent;
import com.elvovex.lib.ui.widget2.ModeLabel;
import com.elvovex.lib.ui.widget2.SpinnerComponent;
import com.elvovex.lib.ui.widget2.TextModeView;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public class EnrollmentPanel extends GameWindowBase {

	/**
	 * Set by openGame; join and openRoster draw the cache, cash service, menu, dialogs and undo
	 * manager from it.
	 */
	Components tournament;
	/**
	 * Room handle set by openGame; while null, openGame adds nothing and refresh returns at once.
	 */
	PlayRoomHandle event;
	
	private boolean readOnly;
	
	/**
	 * Package-private because JoinAction and JoinCallback disable it before joining.
	 */
	Element joinButton;
	/**
	 * Package-private because DisjoinAction disables it before opening the disjoin flow.
	 */
	Element disjoinButton;
	private Element playButton;
	private Element waitingPanel;
	private Element waitingStatus;
	private Element progressStatus;
	private Element completedStatus;
	private Element deletedStatus;
	private Element notEnrolledStatus;
	private Element statusNotApplicable;
	private Element enrolledStatus;
	private Element advancedStatus;
	private Element eliminatedStatus;
	private Element playingStatus;
	private Element winnerStatus;
	private Element finishedStatus;
	private AlignLayout waitingIcon;
	private AlignLayout statusIcon;
	private AlignLayout startSection;
	/**
	 * Package-private because each click handler disables this row while its dialog is pending.
	 */
	WeightedLinearLayout startButtonRow;

	MessageSink view;
	private WeightedLinearLayout root;
	
	public EnrollmentPanel(MessageSink view) {
		this(Registry.DEFAULT, view);
	}
	
	/**
	 * Root is created here, not in openGame, so getKey returns the same element for the panel's
	 * whole life and only its children change.
	 */
	public EnrollmentPanel(Resolver services, MessageSink view) {
		super(services);
		
		this.view = view;
		
		// The ticking layout with interval 8 calls refresh on each draw, so every status update
		// below follows its drawing.
		this.root = new PanelUpdater(this, 8);
	}

	@Override
	public Element getKey() {
		return root;
	}
	
	@Override
	public void openGame(Components tournament, PlayRoomHandle event, boolean readOnly) {
		this.tournament = tournament;
		this.event = event;
		this.readOnly = readOnly;
		
		// Clearing first lets openGame be called again for another room without stacking the old
		// layout.
		root.removeAll();
		
		// Every element field is assigned only inside this block, so with a null event they keep
		// whatever the previous call left.
		if (event != null) {
			Button2 joinBtn = new Button2(getBase().getSettings(), Messages.translate("Join[i18n]: Join"));
			joinBtn.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
			joinBtn.setListener(new JoinAction(this, event));
			joinButton = Ui.createButton(joinBtn, 120);

			Button2 disjoinBtn = new Button2(getBase().getSettings(), Messages.translate("Disjoin[i18n]: Disjoin"));
			disjoinBtn.setListener(new DisjoinAction(this));
			disjoinButton = Ui.createButton(disjoinBtn, 120);

			Button2 playBtn = new Button2(getBase().getSettings(), Messages.translate("Play[i18n]: Play"));
			playBtn.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
			playBtn.setListener(new PlayAction(this, event, tournament));
			playButton = Ui.createButton(playBtn, 120);
			
			waitingIcon = Ui.createSpinnerIcon();
			// The remaining-time display, shown by refresh only while enrolling when the forum has
			// a start time; otherwise the spinner row is shown.
			waitingPanel = new MediaComponent((AbstractProgressDisplay) resolve(AbstractProgressDisplay.PROVIDER), new RemainingTimeSupplier(this, event), true, false, false);
			waitingStatus = Ui.createSpannedRow("..", new TextLine(getBase().getAudio(), Messages.translate("Waiting[i18n]: Waiting")), new SpinnerComponent((AbstractSpinner) resolve(AbstractSpinner.PROVIDER)));
			progressStatus = Ui.createSpannedRow("..", new TextLine(getBase().getAudio(), Messages.translate("inProgress[i18n]: in Progress")), new SpinnerComponent((AbstractSpinner) resolve(AbstractSpinner.PROVIDER)));
			completedStatus = new TextLine(getBase().getAudio(), Messages.translate("Completed[i18n]: Completed"));
			deletedStatus = new TextLine(getBase().getAudio(), Messages.translate("Deleted[i18n]: Deleted"));
			statusIcon = Ui.createSpinnerIcon();
			notEnrolledStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.NONE, Messages.translate("notenrolled[i18n]: not enrolled"));
			statusNotApplicable = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.NONE, Messages.translate("statusna[i18n]: status n/a"));
			enrolledStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.MODE, Messages.translate("enrolled[i18n]: enrolled"));
			advancedStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.MODE, Messages.translate("advanced[i18n]: advanced"));
			eliminatedStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.MODE_NEGATIVE, Messages.translate("eliminated[i18n]: eliminated"));
			playingStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.MODE, Messages.translate("playing[i18n]: playing") + "...");
			winnerStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.MODE_POSITIVE, Messages.translate("winner[i18n]: winner"));
			finishedStatus = new ModeLabel((TextModeView) resolve(TextModeView.FACTORY), ColorMode.MODE_POSITIVE, Messages.translate("finished[i18n]: finished"));

			// The first row holds two swap slots: waitingIcon shows the phase (waiting, in
			// progress, completed, deleted) and statusIcon shows the member's own standing.
			WeightedLinearLayout statusColumn = Ui.createColumn(8);
			root.append2(statusColumn);
			statusColumn.addExpanding(Ui.createRow(".....",
					Ui.createHorizontalSpace(5),
					waitingIcon,
					Ui.createHorizontalSpace(3),
					statusIcon,
					Ui.createHorizontalSpace(5)));
			
			// The join, disjoin and play buttons are laid out only when readOnly is true;
			// otherwise they are still created and updated by refresh but never added to the
			// layout.
			if (readOnly) {
				statusColumn.append2(Ui.createVerticalSpace(10));
				statusColumn.append2(Ui.createRow("---", joinButton, disjoinButton, playButton));
			}
			
			// Starts empty; refresh fills it once with the invite row when InviteComponent allows
			// inviting.
			startSection = Ui.createSpinnerIcon();
			root.append2(startSection);

			Button2 startBtn = new Button2(getBase().getSettings(), Messages.translate("Start[i18n]: Start"));
			startBtn.setListener(new StartGameAction(this, event));
			// The start-early row is a spacer, a centered label and a start button at least 120
			// wide; refresh shows it only to the room's user or an admin while enrolling.
			startButtonRow = Ui.createSpannedRow("..", new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL), Ui.createSpannedRow("-..", new Element[]{Ui.createSpacer(0), Ui.createPaddedLayout(Ui.createCenter(new TextLine(getBase().getAudio(), Messages.translate("StartEarly[i18n]: Start Early") + ": "))), Ui.createMinSize(startBtn, 120)}));
			root.append2(startButtonRow);
		}
	}

	/**
	 * Password is null when JoinAction found no password was needed, otherwise the value typed
	 * into the password dialog.
	 */
	void join(String password) {
		JoinGameDialog.show(new JoinGameAction(this, password),
				tournament.getConnection().getPackCache(), tournament.getMenu(), tournament.getConnection().getCashService(), tournament.getDialogs(), tournament.getUndoManager(),
				event);
	}

	/**
	 * Goes through DisjoinGameAction with a DisjoinConfirmedListener on this panel, passing the
	 * status bar in addition to the parts join uses.
	 */
	final void openRoster() {
		DisjoinGameAction.startFromParts(new DisjoinConfirmedListener(this),
				tournament.getConnection().getPackCache(), tournament.getMenu(), tournament.getConnection().getCashService(), tournament.getDialogs(), tournament.getStatusBar(), tournament.getUndoManager(),
				event);
	}
	
	/**
	 * Runs on every draw of root, so each branch must set visibility, enabled state and status
	 * children in full rather than relying on what a previous call left.
	 */
	final void refresh() {
		if (event != null) {
			// When isLoaded() is true, all three buttons and the start row are hidden and the
			// slots show the deleted and not-applicable labels.
			if (event.isLoaded()) {
				// deleted
				joinButton.setVisibility(Visibility.INVISIBLE_GONE);
				disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
				playButton.setVisibility(Visibility.INVISIBLE_GONE);
				waitingIcon.setChild(deletedStatus);
				statusIcon.setChild(statusNotApplicable);
				startButtonRow.setVisibility(Visibility.INVISIBLE_GONE);
			} else {
				// update
				event.refresh(!readOnly);
				

				// get status
				Topic roomInfo = event.getRoomInfo();
				Statistics stats = event.getRoomMember();
				
				// make sure to have right state
				joinButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
				disjoinButton.setEnabledState(ButtonState.ENABLED);
				
				// Enrolling phase: exactly one of join or disjoin is visible, depending on
				// membership, and play stays hidden.
				if (roomInfo.getKind().isEnrolling()) {
					if (event.isMember()) {
						// use disjoin to leave this event
						joinButton.setVisibility(Visibility.INVISIBLE_GONE);
						disjoinButton.setVisibility(Visibility.VISIBLE);
						statusIcon.setChild(enrolledStatus);
					} else {
						// use join to register for this event
						joinButton.setVisibility(Visibility.VISIBLE);
						disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
						statusIcon.setChild(notEnrolledStatus);
					}
					
					playButton.setVisibility(Visibility.INVISIBLE_GONE);
					if (roomInfo.getTopicForum().getStartTime() != null) {
						waitingIcon.setChild(waitingPanel);
					} else {
						waitingIcon.setChild(waitingStatus);
					}
					
				} else if (roomInfo.getKind().isCompleted()) {
					joinButton.setVisibility(Visibility.INVISIBLE_GONE);
					disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
					playButton.setVisibility(Visibility.INVISIBLE_GONE);

					if (event.isMember()) {
						// if you were at least in it, you know if you won
						if (roomInfo.getTopicForum().getKind() == Tournament.TYPE && stats.getSticky() >= stats.getReplies()) {
							statusIcon.setChild(winnerStatus);
						} else {
							statusIcon.setChild(finishedStatus);
						}
					} else {
						// did not participate
						statusIcon.setChild(notEnrolledStatus);
					}
					waitingIcon.setChild(completedStatus);

				} else {
					joinButton.setVisibility(Visibility.INVISIBLE_GONE);
					disjoinButton.setVisibility(Visibility.INVISIBLE_GONE);
					
					if (event.isMember()) {
						playButton.setVisibility(Visibility.VISIBLE);
						
						if (roomInfo.getTopicForum().getKind().hasRounds()) {
							if (roomInfo.getTopicForum().getKind() == Tournament.TYPE) {
								// check score if qualified for next round
								long views = stats.getViews();
								long replies = stats.getReplies();
								long sticky = stats.getSticky();
								
								// Tournament rule: play is enabled while views exceed replies, and
								// the member is shown as advanced while sticky is at least
								// replies; with views 4, replies 3, sticky 3 play is enabled and
								// the status reads advanced.
								playButton.setEnabledState((views > replies) ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
								statusIcon.setChild((sticky >= replies) ? advancedStatus : eliminatedStatus);
	
							} else if (roomInfo.getTopicForum().getKind() == League.TYPE) {
								long replies = stats.getReplies();
								// League rule: play stays enabled while the member's replies are
								// below the game count derived from the room timestamp and forum
								// config, e.g. 5 replies of 6 games keeps it enabled.
								long rounds = ((League)roomInfo.getTopicForum()).countGames(roomInfo.getTimestamp(), roomInfo.getTopicForum().getConfig());
								
								playButton.setEnabledState((replies < rounds) ? ButtonState.ENABLED_HIGHLIGHTED : ButtonState.DISABLED);
								statusIcon.setChild(playingStatus);
	
							} else {
								// unknown
								playButton.setEnabledState(ButtonState.DISABLED);
								statusIcon.setChild(playingStatus);
							}
						} else {
							// Without rounds there is no score gate, so members can always play.
							playButton.setEnabledState(ButtonState.ENABLED_HIGHLIGHTED);
							statusIcon.setChild(playingStatus);
						}
						
					} else {
						playButton.setVisibility(Visibility.INVISIBLE_GONE);
						statusIcon.setChild(notEnrolledStatus);
					}
					waitingIcon.setChild(progressStatus);
				}

				// The row is re-enabled and hidden each time, then made visible only while
				// enrolling and only for the room's user or an admin.
				startButtonRow.setEnabledState(ButtonState.ENABLED);
				startButtonRow.setVisibility(Visibility.INVISIBLE_GONE);
				if (roomInfo.getKind().isEnrolling() && (event.getIdentity().equals(roomInfo.getUser()) || event.getRoom().isAdmin())) {
					startButtonRow.setVisibility(Visibility.VISIBLE);
				}

				// The null-child check makes the invite row get built once, not on every tick.
				if (InviteComponent.canInvite(event) && startSection.getChild() == null) {
					startSection.setChild(Ui.createSpannedRow("..", new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL), new InviteComponent(event)));
				}
			}
		}
	}

}
