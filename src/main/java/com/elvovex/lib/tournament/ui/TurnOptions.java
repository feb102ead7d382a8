/*
 * Form that lets a user pick turn mode, turn maximum and time per turn, then writes those choices
 * into a TurnSchedule. setOptions must run before apply: it stores the offered values and appends
 * up to three drop-down rows to content. It also keeps parallel data (modes, maximums, timeValues)
 * whose indexes line up with the list items. apply maps each selected index back through that
 * data, so the item order in setOptions and the index arithmetic in apply must change together. A
 * null game drops WEGO and offers no limit for time.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextButton;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.calendar.schedule.Schedule;
import com.elvovex.lib.chess.tournament.CompetitionSettings;
import com.elvovex.lib.game.reward.TurnLimit;
import com.elvovex.lib.game.reward.TurnMode;
import com.elvovex.lib.game.reward.TurnSchedule;
import com.elvovex.lib.game.reward.TurnState;

import java.util.ArrayList;
import java.util.List;

public class TurnOptions extends TurnOptionsBase {
	
	/**
	 * Null for an open setup; setOptions filters on it before storing it.
	 */
	private CompetitionSettings game;
	/**
	 * Modes in display order; mode list index i maps to modes[i].
	 */
	private TurnMode[] modes;
	/**
	 * Limits listed after no limit, and in debug after a one-turn entry, so item index minus 1 or
	 * 2 maps back here.
	 */
	private long[] maximums;
	private long[] timesPerTurn;
	private long[] times;

	private DropDownList modeList;
	private DropDownList maximumList;
	private DropDownList timeList;
	/**
	 * Long values parallel to timeList items; needed because filtering under a game makes item
	 * index and times index differ.
	 */
	private List timeValues;

	/**
	 * setOptions appends rows here, so a second call adds another set.
	 */
	private WeightedLinearLayout content = Ui.createVertical(32);
	
	public TurnOptions() {
		this(Registry.DEFAULT);
	}
	public TurnOptions(Resolver host) {
		super(host);
	}

	@Override
	public Element getKey() {
		return content;
	}
	
	@Override
	public void setOptions(CompetitionSettings game, TurnMode[] modes, long[] maximums, long maxTurns, long[] timesPerTurn, long timePerTurnResult, long[] times, long timePerTurn) {
		// remove WEGO from the modes when there is no game
		if (game == null) {
			List modeList = new ArrayList(TurnMode.getValues().length);
			for (int i=0; i<modes.length; i++) {
				if (modes[i] != TurnMode.WEGO) {
					modeList.add(modes[i]);
				}
			}
			modes = (TurnMode[])modeList.toArray(new TurnMode[modeList.size()]);
		}

		this.game = game;

		this.modes = modes;
		this.maximums = maximums;
		this.timesPerTurn = timesPerTurn;
		this.times = times;

		// turn mode
		if (modes.length >= 2) {
			modeList = new DropDownList(getBase().getAccount(), 4); 
			for (int i=0; i<modes.length; i++) {
				modeList.addItem(modes[i].toString());
			}
			modeList.setSelectedIndex(0);
			content.append(Ui.createLayout(".-...",
					Ui.createLabel(new TextLine(getBase().getAudio(), Messages.translate("TurnMode[i18n]: Turn Mode"))),
					Ui.createSpacer(0),
					new TextButton(getBase().getLocale(), Messages.translate("WEGOInfoETC[i18n]: Games set to \"We-Go Fast\" will update early if everyone entered his/her orders. Otherwise, the game will update as given in the \"time per turn\" entered above.")),
					Ui.createGap(9),
					Ui.createScrollPaneWith(Ui.createChoice(modeList), 270)
			));
		}
		else {
			modeList = null;
		}
		
		// maximum turns
		maximumList = new DropDownList(getBase().getAccount(), maximums.length); 
		// Item 0 is always no limit and is selected when maxTurns is Long.MAX_VALUE; in debug,
		// item 1 is a one-turn limit, so maximums start at item 2 instead of 1. If maxTurns
		// matches nothing, this code sets no selection.
		maximumList.addItem(Messages.translate("nolimit[i18n]: no limit"));
		if (maxTurns == Long.MAX_VALUE) maximumList.setSelectedIndex(0);
		if (Services.getScreen().getSettings().isDebug()) {
			maximumList.addItem(TurnState.formatTurns(1L));
		}
		for (int i=0; i<maximums.length; i++) {
			maximumList.addItem(TurnState.formatTurns(maximums[i]));
			// getItemCount()-1 is the item just added, which accounts for the optional debug
			// entry; with duplicates the last match wins. Example: debug on, maximums {10, 20},
			// maxTurns 20 gives items no limit, 1, 10, 20 and selects index 3.
			if (maxTurns == maximums[i]) maximumList.setSelectedIndex(maximumList.getItemCount()-1);
		}
		content.append(Ui.createLayout(".-...",
				Ui.createLabel(new TextLine(getBase().getAudio(), Messages.translate("TurnMaximum[i18n]: Turn Maximum"))),
				Ui.createSpacer(0),
				new TextButton(getBase().getLocale(), Messages.translate("TurnMaximumETC[i18n]: If a turn maximum is set, the game will end after those given number of turns and the winner is determined by the current standings at game end.")),
				Ui.createGap(9),
				Ui.createScrollPaneWith(Ui.createChoice(maximumList), 270)
		));

		// time per turn
		timeList = new DropDownList(getBase().getAccount(), Messages.translate("Select[i18n]: Select")+"...", times.length);
		// Each time item added below gets its Long at the same position here, keeping both
		// aligned.
		timeValues = new ArrayList(times.length);
		// Only an open setup offers no limit, stored as Long.MAX_VALUE at item 0.
		if (game == null) {
			timeList.addItem(Messages.translate("nolimit[i18n]: no limit"));
			timeValues.add(Long.valueOf(Long.MAX_VALUE));
		}
		int defaultLimit = 0;
		for (int i=0; i<times.length; i++) {
			boolean use = true;
			long turn = times[i];
			// Under a game, drop unlimited times, times below getRoundLength and times above
			// getBreakLength; each bound is checked only when it is present.
			if (game != null) {
				if (turn == Long.MAX_VALUE) use = false;
				if (game.getRoundLength() != null && turn < game.getRoundLength()) use = false;
				if (game.getBreakLength() != null && turn > game.getBreakLength()) use = false;
			}
			if (use) {
				timeList.addItem(TurnSchedule.formatSpan(times[i], false));
				timeValues.add(Long.valueOf(times[i]));
				if (game == null) {
					// defaultLimit is i+1: without a game no time is filtered out and "no limit" is
					// item 0, so the given default time is preselected, or "no limit" if it matches
					// none. With a game nothing is preselected and apply rejects the form until a
					// time is chosen.
					if (times[i] == timePerTurn) defaultLimit = i+1;
				}
			}
		}
		// Example without a game: times {60, 180, 600} and timePerTurn 180 give items no limit,
		// 60, 180, 600 and select index 2; timePerTurn 90 matches none and keeps index 0.
		if (game == null) timeList.setSelectedIndex(defaultLimit);
		content.append(Ui.createLayout(".-...",
				Ui.createLabel(new TextLine(getBase().getAudio(),Messages.translate("TimePerTurn[i18n]: Time per Turn"))),
				Ui.createSpacer(0),
				new TextButton(getBase().getLocale(), Messages.translate("TimePerTurnETC[i18n]: How much time is given for a player to enter orders for a turn. A player can enter orders at any time during that window of opportunity. If a player misses the time to enter, the game goes go on as usual (without any orders for that player and turn). The player is again able to enter orders for the next turn (without penalty).")),
				Ui.createGap(9),
				Ui.createScrollPaneWith(Ui.createChoice(timeList), 270)
		));
	}
	
	@Override
	public void apply(TurnSchedule schedule) throws TaskException {
		// Checked before any setter, so a rejected form leaves schedule untouched and the
		// TaskException carries the message to the caller.
		if (timeList.getSelectedIndex() < 0) {
			throw new TaskException(Messages.translate("TimePerTurnIsNotSelectedETC[i18n]: \"Time per Turn\" is not selected. Select 3 min./turn for Blitz-games, or 24 hrs./turn for slower games with daily turns."));
		}
		
		// set the mode
		if (modeList != null) {
			schedule.setType(modes[modeList.getSelectedIndex()]);
		}
		else {
			schedule.setType(modes[0]);
		}

		// turn span
		schedule.setSpan(((Long)timeValues.get(timeList.getSelectedIndex())).longValue());
		
		// term of game
		schedule.setTerm(Schedule.createDefault());

		// maximum # of turns
		if (maximumList.getSelectedIndex() == 0) {
			schedule.setLast(TurnLimit.unlimited());
		}
		else if (Services.getScreen().getSettings().isDebug()) {
			if (maximumList.getSelectedIndex() == 1) {
				schedule.setLast(TurnLimit.of(1L));
			}
			else {
				schedule.setLast(TurnLimit.of(maximums[maximumList.getSelectedIndex()-2]));
			}
		}
		else {
			schedule.setLast(TurnLimit.of(maximums[maximumList.getSelectedIndex()-1]));
		}
		
	}
	
}
