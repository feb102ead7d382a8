/*
 * Shows one turn of a game as a list row: a turn subject and number, a colored state label, a
 * countdown, and either a play button or an equal-width spacer. showGames stores the turn, derives
 * state and deadline from PlayStatus.statusOfTurn, and ends with updateClock. updateClock rewrites
 * the countdown only when the whole-second value changes and rewrites the state label only when
 * the state object changes, using lastSeconds and lastState as caches. The play button's callback
 * is a RefreshTask on this panel.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.forum.model.Post;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.time.TimeFormat;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.view.layout.AlignLayout;
import com.elvovex.lib.view.layout.PaddedContainer;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.forum.model.Topic;

public class TurnPanel extends GameListView {

	int turnNumber;
	GameMessageListener listener;
	Message turnInfo;
	
	private WeightedLinearLayout view;
	private PlayStatus state;
	private TextLine stateLabel;
	/**
	 * Last state written to stateLabel; both start null, so the constructor's updateClock call
	 * skips the state branch.
	 */
	private PlayStatus lastState;
	private Time clock;
	private TextLine timeLabel;
	/**
	 * Long.MIN_VALUE never equals a real seconds value, which is at least 0, so the first tick
	 * after a clock is set always writes the label.
	 */
	private long lastSeconds;
	
	private TextLine turnLabel;
	private TextLine turnTextLabel;
	private AlignLayout playButton;
	private PaddedContainer spacer;

	public TurnPanel() {
		this(Registry.DEFAULT);
	}

	public TurnPanel(Resolver services) {
		super(services);
		ViewSpecParser spec = (ViewSpecParser)getBase();
		
		// time and tournament title
		this.view = new ShadowedListItem(this, 8);

		state = null;
		stateLabel = new TextLine(getBase().getAudio());
		lastState = null;
		clock = null;
		// The time label uses the spec's label font and takes its color from stateLabel's skin;
		// the placeholder text is cleared at once by the following updateClock, since clock is
		// still null.
		timeLabel = new TextLine(new LabelSkin(new LabelSkinData(Insets.empty(), spec.getLabelFont(), ((LabelSkin)stateLabel.getCore()).getColor(), Alignment.POPULAR_OPPOSITE, Alignment.POPULAR)), "*");
		lastSeconds = Long.MIN_VALUE;
		updateClock();
		
		// make default label parts
		turnLabel = new TextLine(getBase().getAudio());
		turnTextLabel = new TextLine(getBase().getAudio());
		view.addExpanding(Ui.createMargin(Ui.createRow("...",
				Ui.createSpannedRow(".-.", new Element[]{Ui.createCenter(turnLabel), Ui.createSpacer(0), Ui.createCenter(turnTextLabel)}),
				Ui.createSpace(0, 2),
				Ui.createRowWith(".-.", new Element[]{stateLabel, Ui.createIndent(25), Ui.centered(Ui.aligned(Ui.createSizedBox(timeLabel, 120, timeLabel.getPreferredHeight())))})),
				0, 7, 6, 5));
		
		ActionButton playButton1 = new ActionButton((ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.PLAY);
		playButton1.setCallback(new RefreshTask(this));
		this.playButton = Ui.createIconButton(playButton1);
		
		// A 46-wide indent placed instead of the play button when there is nothing to play.
		spacer = Ui.createIndent(23*2);
	}

	/**
	 * Must run after state is set; both callers assign state or keep it equal to lastState before
	 * calling.
	 */
	final void updateClock() {
		// update clock
		long time = 0;
		if (clock!=null) {
			// update time
			long millis = clock.getTime() - Time.currentMillis();
			if (millis >= 0) {
				time = millis;
			}
			
			long seconds = time / 1000;
			if (lastSeconds != seconds) {
				lastSeconds = seconds;
				timeLabel.setText(TimeFormat.formatDuration(time));
			}
		} else {
			// update time
			timeLabel.setText((CharSequence) null);
			lastSeconds = Long.MIN_VALUE;
		}
		
		// update state
		if (state != lastState) {
			lastState = state;
			// The state color becomes lowercase hex inside a TINT markup tag around the translated
			// label.
			String color = Integer.toHexString(state.getColor());
			String label = Messages.translate(state.getLabel());
			stateLabel.setText(StringDecorated.parse("{TINT:" + color + "}" + label + "{/TINT}"));
		}
	}
	
	@Override
	public Element getKey() {
		return view;
	}
	
	@Override
	public void setListener(GameMessageListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void showGames(int turnNumber, Topic game, Message turnInfo, Post turn, boolean clocked) {
		// setup info
		this.turnNumber = turnNumber;
		this.turnInfo = turnInfo;
		
		// show turn info
		turnLabel.setText(Messages.translate(turnInfo.getSubject()));
		// The turn count comes from the turn info's state and is inserted into the translated
		// format.
		turnTextLabel.setText(Messages.translateFormat("TurnX[i18n]: Turn {0}", turnInfo.getState().getTurns()));

		// time and tournament title
		Pair<PlayStatus, Time> info = PlayStatus.statusOfTurn(game, turnInfo, turn);
		state = info.getFirst();
		clock = info.getSecond();
		
		// is local ready to play?
		if (clocked && state != PlayStatus.ENDED) {
			state = PlayStatus.READY;
		}
		// show button to play
		view.remove(playButton);
		view.remove(spacer);
		// Play appears when there is a current turn post or the forum kind has rounds; otherwise
		// the spacer keeps the row width.
		if (turn != null || game.getTopicForum().getKind().hasRounds()) {
			// show play
			view.append2(playButton);
		} else {
			// spacer
			view.append2(spacer);
		}

		// finally, update the clock
		updateClock();
	}

}
