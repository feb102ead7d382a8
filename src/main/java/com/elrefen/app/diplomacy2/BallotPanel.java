/*
 * Ballot screen with a leader profile on top and five alternative sub-panels below: issue a
 * ballot, own ballot under vote, cannot start yet, vote, and no ballots. The constructor builds
 * every widget once, wires the selectors and buttons to BallotSelectListener, IssueBallotAction,
 * VoteSelectListener and VoteBallotAction, and then calls refresh. Those classes read and change
 * the package-visible fields directly. refresh first hides every sub-panel, clears both selections
 * and disables both buttons. It then reads the RecognitionState and shows at most one sub-panel,
 * chosen by whether there is a target, whether the selected nation is that target, and the
 * pending, due and current checks.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.a.b.b.a.recognition.Policy;
import com.elrefen.app.a.b.b.a.recognition.RecognitionState;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.PlainButton;
import com.elrefen.app.ui.profile.ProfileEntry;
import com.elrefen.app.ui.profile.SizedText;
import com.elrefen.app.ui.profile.VerticalPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.doc.Document;
import com.elvovex.lib.i18n.context.ListBlock;
import com.elvovex.lib.i18n.context.ListType;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

public class BallotPanel extends WeightedLinearLayout {

	private MapView game;

	private ProfileEntry leaderInfo;
	private ColorLabel noLeaderLabel;

	private WeightedLinearLayout issuePanel;
	/**
	 * Package-visible, like the other non-private widget fields, so the listeners and actions in
	 * this package can read the selection and change states.
	 */
	SizedText issueSelect;
	HighlightButton issueButton;

	ColorLabel issueDescription;
	ChoiceButton issueIcons;

	private WeightedLinearLayout cannotStartPanel;
	private ColorLabel cannotStartText;

	private WeightedLinearLayout cannotStartBox;

	private WeightedLinearLayout votePanel;
	SizedText voteSelect;
	HighlightButton voteButton;
	private ColorLabel voteText;
	ChoiceButton voteIcons;

	private WeightedLinearLayout noBallotsPanel;
	
	public BallotPanel(MapView game, BallotHost owner) {
		super(Orientation.VERTICAL, 16);
		this.game = game;

		// create leader profile box
		leaderInfo = new ProfileEntry(game, owner);
		// Shown in place of the profile when the RecognitionState has no target.
		noLeaderLabel = new ColorLabel(Messages.translate("N/A[i18n]: N/A"));
		String leaderInfoHelp = Messages.translate("GameLeaderInfoETC[i18n]: The world leader is the most powerful nation and has the ability to start ballots.");
		PlainButton leaderButton = new PlainButton(Ui.createInfo("...", Ui.createPadding(Ui.createInfo("..", leaderInfo, Ui.createCentered(noLeaderLabel)), 35, 35, 12, 10), new ColorLabel(leaderInfoHelp, 0xFF808080, true), Ui.createGap(5)));
		append2(leaderButton);
		
		// create new ballot panel
		append2(Ui.createGap(8));
		issuePanel = Ui.createRow(8);
		issueSelect = new SizedText(Messages.translate("Select[i18n]: Select") + "...", 4);
		issueSelect.setChangeListener(new BallotSelectListener(this, game));
		// Items are added in Policy.getAll() order, so a selected index is also an index into that
		// array. BallotSelectListener and IssueBallotAction rely on this, and refresh selects by
		// getKind().ordinal().
		for (int i = 0; i < Policy.getAll().length; i++) {
			issueSelect.addItem(Messages.translate(Policy.getAll()[i].getLabel()));
		}
		issueButton = new HighlightButton(Messages.translate("Issue[i18n]: Issue"), true);
		issueButton.setAction(new IssueBallotAction(this, game));
		issuePanel.append2(Ui.createLayout(".-..", Ui.createHSpacer(10), issueSelect, Ui.createSized(issueButton, 100), Ui.createHSpacer(10)));
		// create description box
		issuePanel.append2(Ui.createGap(4));
		issueDescription = new ColorLabel(0xFFB0B0B0);
		issuePanel.append2(Ui.createPadding(issueDescription, 15, 15, 0, 0));
		// BallotSelectListener casts element 0 of this document to ListBlock, so the bulleted list
		// must remain the document's first element.
		issueIcons = new ChoiceButton(Document.create(2).add(ListBlock.create().setBulletType(ListType.BULLET)));
		issuePanel.append2(Ui.createGap(4));
		issuePanel.addExpanding(new VerticalPanel(Ui.createPadding(Ui.createFill(issueIcons), 15, 15, 0, 0)));
		
		// ballot being voted on
		cannotStartPanel = Ui.createRow(8);
		cannotStartText = new ColorLabel(0xFFB0B0B0);
		cannotStartPanel.append2(Ui.createPadding(cannotStartText, 15, 15, 10, 0));

		// ballot cannot be started yet
		cannotStartBox = Ui.createRow(8);
		cannotStartBox.append2(Ui.createPadding(new ColorLabel(Messages.translate("CannotStartBallotETC[i18n]: You currently cannot start a new ballot. Not enough time has elapsed since the last ballot."), 0xFFB0B0B0), 15, 15, 10, 0));
		
		// create vote box
		votePanel = Ui.createRow(8);
		voteSelect = new SizedText(Messages.translate("Select[i18n]: Select") + "...", 4);
		voteSelect.setChangeListener(new VoteSelectListener(this, game));
		// Yay is index 0 and Nay index 1. VoteBallotAction treats index 0 as a yes vote, and
		// refresh maps a seen recognition back to 0.
		voteSelect.addItem(Messages.translate("Yay"));
		voteSelect.addItem(Messages.translate("Nay"));
		voteButton = new HighlightButton(Messages.translate("Vote[i18n]: Vote"), true);
		voteButton.setAction(new VoteBallotAction(this, game));
		votePanel.append2(Ui.createLayout(".-..", Ui.createHSpacer(10), voteSelect, Ui.createSized(voteButton, 100), Ui.createHSpacer(10)));
		// create description box
		voteText = new ColorLabel(0xFFB0B0B0);
		votePanel.append2(Ui.createGap(4));
		votePanel.append2(Ui.createPadding(voteText, 15, 15, 0, 0));
		// Same document shape as the issue icons; VoteSelectListener also casts element 0 to
		// ListBlock.
		voteIcons = new ChoiceButton(Document.create(2).add(ListBlock.create().setBulletType(ListType.BULLET)));
		votePanel.append2(Ui.createGap(4));
		votePanel.addExpanding(new VerticalPanel(Ui.createPadding(Ui.createFill(voteIcons), 15, 15, 0, 0)));

		// no ballot to vote on
		noBallotsPanel = Ui.createRow(8);
		noBallotsPanel.append2(Ui.createPadding(new ColorLabel(Messages.translate("NoBallotsETC[i18n]: There currently is no ballot to be voted on."), 0xFFB0B0B0), 15, 15, 10, 0));
		
		// add panels
		addExpanding(issuePanel);
		append2(cannotStartPanel);
		append2(cannotStartBox);
		addExpanding(votePanel);
		append2(noBallotsPanel);

		// set initial state
		refresh();
	}

	/**
	 * Every call starts from the same fully hidden, cleared state before deciding what to show, so
	 * nothing shown by an earlier call lingers.
	 */
	public void refresh() {
		// hide all (starter panel)
		issuePanel.setVisibility(Visibility.INVISIBLE_GONE);
		// Index -1 means no selection; both selection listeners ignore negative indices, so the
		// Issue button stays disabled until a real choice is made.
		issueSelect.setSelectedIndex(-1);
		issueSelect.setState(ButtonState.ENABLED);
		issueButton.setState(ButtonState.DISABLED);
		// The cast picks the CharSequence overload of setText for the null argument.
		issueDescription.setText((CharSequence)null);
		issueIcons.setVisibility(Visibility.INVISIBLE_GONE);
		
		// hide all (ballot issued panel)
		cannotStartPanel.setVisibility(Visibility.INVISIBLE_GONE);
		cannotStartText.setText((CharSequence)null);

		// hide all (ballot limit panel)
		cannotStartBox.setVisibility(Visibility.INVISIBLE_GONE);

		// hide all (ballot voting panel)
		votePanel.setVisibility(Visibility.INVISIBLE_GONE);
		voteSelect.setSelectedIndex(-1);
		voteSelect.setState(ButtonState.ENABLED);
		voteButton.setState(ButtonState.DISABLED);
		voteText.setText((CharSequence)null);
		voteIcons.setVisibility(Visibility.INVISIBLE_GONE);
		
		// no ballots
		noBallotsPanel.setVisibility(Visibility.INVISIBLE_GONE);
		
		// fill with the data
		RecognitionState ballots = ((GameState) game.getGame()).getBoard().getRecognition();
		// A null target means there is no leader: the N/A label is shown and no sub-panel is made
		// visible.
		if (ballots.getTarget() != null) {
			// set leader info
			leaderInfo.notifyChildRemoved(ballots.getTarget());
			leaderInfo.setVisibility(Visibility.VISIBLE);
			noLeaderLabel.setVisibility(Visibility.INVISIBLE_GONE);

			// depending on player being target....
			if (ballots.getTarget().equals(game.getSelectedNation())) {
				// player is target
				if (ballots.isKindPending((GameState) game.getGame()) && !ballots.isKindDue((GameState) game.getGame())) {
					// there is a ballot pending
					cannotStartPanel.setVisibility(Visibility.VISIBLE);
					// Reached only when the kind is pending and not yet due. The kind's label
					// fills the {0} placeholder.
					cannotStartText.setText(Messages.translateFormat("BallotXVotedOnETC[i18n]: Your ballot \"{0}\" is currently being voted on.", ballots.getKind().getLabel()));
				} else {
					// can launch a new ballot?
					if (ballots.isTargetCurrent((GameState) game.getGame())) {
						// target can launch a new ballot
						issuePanel.setVisibility(Visibility.VISIBLE);
						// Within this branch, isKindPending is true only when the kind is also
						// due. The issue panel then shows that kind preselected and locked instead
						// of offering a free choice.
						if (ballots.isKindPending((GameState) game.getGame())) {
							// issue your pending question
							issueSelect.setSelectedIndex(ballots.getKind().ordinal());
							// Disabling both controls keeps the player from issuing a different
							// kind while one is pending.
							issueSelect.setState(ButtonState.DISABLED);
							issueButton.setState(ButtonState.DISABLED);
						}
					} else {
						// you must wait for launching further ballots
						cannotStartBox.setVisibility(Visibility.VISIBLE);
					}
				}
			} else {
				// player is not the ballot target
				if (ballots.isKindCurrent((GameState) game.getGame())) {
					// is there a ballot to be voted?
					votePanel.setVisibility(Visibility.VISIBLE);
					// The description is built from the current kind and the target, then
					// translated.
					voteText.setText(Messages.translate(ballots.getKind().describe(ballots.getTarget())));
					if (ballots.isRecognized((GameState) game.getGame(), (Province) game.getSelectedNation())) {
						// vote already cast
						voteSelect.setSelectedIndex(ballots.isRecognizedSeen((GameState) game.getGame(), (Province) game.getSelectedNation()) ? 0 : 1);
						// Reached after isRecognized is true. isRecognizedSeen true selects index
						// 0 (Yay) and false selects 1 (Nay), matching the order the items were
						// added. Both controls are locked so this panel cannot send the vote
						// again.
						voteSelect.setState(ButtonState.DISABLED);
						voteButton.setState(ButtonState.DISABLED);
					}
				} else {
					// there are currently no ballots to be voted on
					noBallotsPanel.setVisibility(Visibility.VISIBLE);
				}
			}
		} else {
			// there is no ballot target
			leaderInfo.notifyChildRemoved((Province) null);
			// Clearing the profile with null and hiding it keeps a stale leader from showing when
			// the target disappears.
			leaderInfo.setVisibility(Visibility.INVISIBLE_GONE);
			noLeaderLabel.setVisibility(Visibility.VISIBLE);
		}
	}
	
	public void onShown() {
		// nothing to do
	}
	
}
