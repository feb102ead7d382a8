/*
 * Holds the data that RaceRowUpdater reads on every draw: game, pool manager, player, state, seat
 * count and a history mark. update replaces this data and puts the placeholder row back in place.
 * The updater then adds, removes, sorts and shows rows while drawing. Rows forward selections to
 * the listener field through RaceRowSelectListener.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.suid.Moment;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.PaddedLayout2;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.widget2.Label;
import com.elvovex.lib.ui.widget2.TextComponent;
import com.elvovex.lib.b.c.c.autosetup.AutoSetupPoolManager;
import com.elvovex.lib.daemon.Components;

public class RaceGridPanel extends RacePanelBase {

	// comparator ..

	final static ChildOrder ROW_COMPARATOR = new RaceRowComparator();


	// game ..

	Components game;

	// table ..

	AutoSetupPoolManager table;

	// player ..

	Rank player;

	/**
	 * Picks the deadline that makes a row late: slot B for OPEN, slot C for OPENED and slot D for
	 * OPENED_FINISHED.
	 */
	RaceState state;

	/**
	 * Caps the number of visible rows. For example, with 3 seats and 5 enabled sorted rows, only
	 * the first 3 are shown. With 0 seats, the placeholder row always stays.
	 */
	int seatCount;

	/**
	 * History mark of the pools already processed. While it is null, the updater treats every pool
	 * as changed.
	 */
	Moment lastPlayer;

	// listener ..

	RacePanelListener listener;
	
	// grid ..

	WeightedLinearLayout rows = Ui.createList(64);
	/**
	 * Placeholder shown whenever no row is visible.
	 */
	Element emptyRow = new Label((TextComponent) create(TextComponent.type), Messages.translate("na[i18n]: n/a"));

	/**
	 * Field initializers run after super(resolver) returns, so getSkin() is usable here. This
	 * layout's draw performs all the row maintenance.
	 */
	PaddedLayout2 grid = new RaceRowUpdater(this, getSkin().getGridWindow(), 0, 0, 5, 3);

	public RaceGridPanel() {
		this(Registry.DEFAULT);
	}

	public RaceGridPanel(Resolver resolver) {
		super(resolver);

		// Starts from the same empty state that reset produces.
		reset();
	}
	
	@Override
	public Element getKey() {
		// construct our outer ui
		return grid;
	}

	@Override
	public void setListener(RacePanelListener inListener) {
		listener = inListener;
	}


	@Override
	public void update(Components inGame, Rank player, RaceState state, int seatCount) {
		// set the data if any
		game = inGame;
		// The pool manager is looked up per game from the game's connection. It stays null without
		// a game, and the updater then does nothing.
		table = (inGame != null ? inGame.getConnection().getPoolManagers().get(inGame) : null);
		if (table != null) {
			// Resetting lets the manager reload before the next draw's refreshIfNeeded.
			table.reset();
		}
		this.player = player;
		this.state = state;
		this.seatCount = seatCount;
		// Clearing the mark forces the next draw to rescan every pool.
		lastPlayer = null;

		// display empty row at least
		grid.setChild(emptyRow);
		// The placeholder is shown first, and then old rows are dropped, so stale rows never stay
		// visible.
		rows.removeAll();
	}

	public void reset() {
		// All-null data with 0 seats leaves only the placeholder row.
		update(null, null, null, 0);
	}

}
