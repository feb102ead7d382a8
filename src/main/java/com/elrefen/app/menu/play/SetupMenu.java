/*
 * Final single-player setup step. Each public constructor takes either an objective kind or a
 * scenario and builds the matching factory and GameSetupPanel. createContent attaches a
 * SetupListener and onEnter loads the panel. startGame, called back through that listener, turns
 * the chosen state into a running match.
 */
package com.elrefen.app.menu.play;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.callback.ThemedView;
import com.elrefen.app.newgame.GameSetupPanel;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.client.screen.Route;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.suid.UnsignedInt;

public class SetupMenu extends ThemedView {

	private GameSetupPanel panel;

	public SetupMenu(Route route, WorldData side, PackKey game, UnsignedInt objective) {
		// panel is assigned only after this delegation returns, so the private constructor and
		// anything it calls must not use it.
		this(new PlayScreenFactory(route, side, game, objective));

		// setup panel
		this.panel = new GameSetupPanel(null, side, game, objective);
	}

	public SetupMenu(Route route, WorldData side, PackKey world, Scenario path) {
		this(new PlayScreenFactory(route, side, world, path));
		
		// setup panel
		this.panel = new GameSetupPanel(null, side, world, path);
	}

	/**
	 * Shared by both public constructors; it hands the factory to super so the route can rebuild
	 * this menu, and it adds the three labels.
	 */
	private SetupMenu(PlayScreenFactory factory) {
		super(factory);

		addLabel(Messages.translate("SinglePlayer[i18n]: Single Player"));
		addLabel(Messages.translate("NewGame[i18n]: New Game"));
		addLabel(Messages.translate("Setup[i18n]: Setup"));
	}
	
	@Override
	public Element createContent() {
		panel.setListener(new SetupListener(this));
		return panel;
	}

	@Override
	public void onEnter() {
		panel.load();
	}

	/**
	 * count is the number of human players. For a count of 3 they are numbered 0, 1 and 2, and a
	 * count of 0 or less adds none.
	 */
	void startGame(WorldData world, GameState game, int count) {
		try {
			Updater.applyGameSetup(game, Clock.getInstance(), SeededRandom.createSeeded());

			// one numbered human player per slot
			MailAddressList addresses = new MailAddressList(count);

			for(int i = 0; i < count; i++)
				addresses.add(HumanPlayer.createNumbered(i));
			
			MatchState state = MatchState.createWithAccounts(game, addresses);
			// The menu is closed and its panel disabled before the world is retained and the game
			// screen is shown. If a later step throws, the earlier steps stay done.
			close();
			panel.setState(ButtonState.DISABLED);

			world.retain();

			showScreen(new GameTurnController(new SetupScreen(world, state, DonwProvider.getInstance().toSession(state.getRealm().getContext())), null));
			
		} catch (Exception exception) {
			// Any exception from the try block ends here; it is shown to the user, not thrown to
			// the caller.
			Ui.showError(exception);
		}
	}

}
