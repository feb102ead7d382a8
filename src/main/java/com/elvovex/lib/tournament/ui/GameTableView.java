/*
 * Shows the joined game in one ticker row: a state label, a spacer, and, for states ordered before
 * EMPTY, a countdown and a play button. open either renders a given game at once or shows a
 * loading label and requests games in the JOINED state within the rating range. GamesListCallback
 * then calls joinGame and sets the next refresh time, which GameTableTicker polls each frame to
 * trigger a reload.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.ui.widget2.ActionButton;
import com.elvovex.lib.ui.widget2.ActionButtonBase;
import com.elvovex.lib.ui.widget2.ButtonColor;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.text.layout.LabelSkin;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.cache2.CacheView;
import com.elvovex.lib.cache2.JoinState;
import com.elvovex.lib.cache2.PageJoins;
import com.elvovex.lib.cache2.PlayStatus;
import com.elvovex.lib.game.reward.TimeSpeed;
import com.elvovex.lib.daemon.Components;

public class GameTableView extends GameView {
	
	//GameTableView
	
	private Components game;
	/**
	 * Rating range reused by every reload and by the status check in joinGame.
	 */
	private TimeSpeed minRating;
	private TimeSpeed maxRating;
	GameJoinListener joinListener;
	
	//UI
	
	/** Display joined game (part) */
	private WeightedLinearLayout ticker = new GameTableTicker(this, 8);

	/**
	 * Current state; lastState holds the one the ticker last drew, so setting lastState to null
	 * forces a redraw.
	 */
	PlayStatus state;
	TextLine tableHandle;
	PlayStatus lastState;
	Time clock;
	TextLine infoLabel;
	/**
	 * Whole seconds last shown in infoLabel; the ticker compares against it to skip redundant text
	 * updates.
	 */
	long elapsedSeconds;
	
	/**
	 * Long.MAX_VALUE disables ticker reloads until a load finishes and schedules the next one.
	 */
	long nextRefreshTime = Long.MAX_VALUE;
	
	@SuppressWarnings("deprecation")
	public GameTableView(Resolver resolver) {
		super(resolver);
	}

	public GameTableView() {
		this(Registry.DEFAULT);
	}
	
	//GameView
	
	@Override
	public Element getKey() {
		return ticker;
	}

	@Override
	public void setJoinListener(GameJoinListener listener) {
		this.joinListener = listener;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void open(Components game, TimeSpeed minRating, TimeSpeed maxRating, CacheView joined) {
		this.game = game;
		this.minRating = minRating;
		this.maxRating = maxRating;

		// check
		if (joined != null) {
			// show joined game
			joinGame(joined);
			
			// refresh in ten minutes!
			nextRefreshTime = Time.currentMillis() + 10 * 60 * 1000;
		} else {
			// starting
			startLoading();
		}
	}
	
	private void startLoading() {
		// init
		ticker.removeAll();
		ticker.addExpanding(
			new TextLabel(getBase().getLoadingSkin()));
		
		// load games
		loadGames();
	}
	
	final void loadGames() {
		// load game(s) from server
		nextRefreshTime = Long.MAX_VALUE;
		// The deadline is cleared before the request so the ticker does not start another load
		// each frame while this one is pending; open must have run first, since game and the
		// rating range come from it.
		PageJoins.join(new GamesListCallback(this), game.getConnection().getRoom(), JoinState.JOINED, minRating, maxRating);
	}

	@SuppressWarnings("deprecation")
	void joinGame(CacheView joined) {
		// init
		ticker.removeAll();

		// status
		Pair<PlayStatus, Time> status = PlayStatus.statusOfMatches(joined, minRating, maxRating); 
		ViewSpecParser spec = (ViewSpecParser) getBase();

		// show handle label
		state = status.getFirst();
		tableHandle = new TextLine(getBase().getTitleSkin());
		// Null forces the ticker to draw the new state on its next frame.
		lastState = null;
		ticker.append(Ui.createTextLine(tableHandle));
		
		// show table gap
		ticker.addExpanding(
			Ui.createSpacer(0));
		
		// show time
		if (state.ordinal() < PlayStatus.EMPTY.ordinal()) {
			clock = (Time) status.getSecond();
			
			// show time labels
			LabelSkin skinRaw = new LabelSkin(
				new LabelSkinData(
					Insets.empty(), spec.getFontStyle(), 
					((LabelSkin) tableHandle.getCore()).getColor(), 
					Alignment.POPULAR_OPPOSITE, Alignment.POPULAR));
			infoLabel = new TextLine(skinRaw, "*");
			// MIN_VALUE never equals diff/1000, which is never negative, so the first frame always
			// writes the time over the placeholder.
			elapsedSeconds = Long.MIN_VALUE;
			ticker.append(
				Ui.createTextField(infoLabel));
		}
		
		// play button
		if (state.ordinal() < PlayStatus.EMPTY.ordinal()) {
			ActionButton button = new ActionButton(
				(ActionButtonBase) resolve(ActionButtonBase.FACTORY), ButtonColor.PLAY);
			// Clicking reports this joined game to joinListener through JoinAction2.
			button.setCallback(new JoinAction2(this, joined));
			ticker.append(Ui.createSpace(5));
			ticker.append(
				Ui.createPositioned(button, 50, 50));
		}
	}

}
