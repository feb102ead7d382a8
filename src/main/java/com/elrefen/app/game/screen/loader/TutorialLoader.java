/*
 * Builds and opens the tutorial through two chained loads. load() fetches the scenario,
 * TutorialLoadCallback passes it to buildTutorial() and then loads the world, and
 * TutorialOpenCallback hands a GameTurnController to the caller. The step id in display is the
 * state they share: it picks the store, the scenario key and the nation.
 */
package com.elrefen.app.game.screen.loader;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elrefen.app.options.ServerBootstrap;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.callback.ScreenFactory;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.tutor.core.StepId;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Loads and opens the tutorial game.
 */
public class TutorialLoader extends ScreenFactory {

	StepId display;
	
	public TutorialLoader(StepId step) {
		this.display = step;
	}
	
	/**
	 * TutorialLoadCallback repeats this store expression for the world load, so both loads use the
	 * store chosen by display. The casts assume the storage factory is a GameSessionBootstrap and
	 * the theme a ServerBootstrap.
	 */
	@Override
	public void load(Callback callback) {
		// load & open the tutorial game
		BundleLoader.loadBundleScenario(new TutorialLoadCallback(this, callback), 
			((GameSessionBootstrap)GameApp.get().getStorageFactory()).storeFor(((ServerBootstrap)GameApp.get().getTheme()).create(display)), 
			((ServerBootstrap)GameApp.get().getTheme()).getScenarioKey(display));
	}
	
	/**
	 * Construct the tutorial game state.
	 */
	MatchState buildTutorial(Scenario scenario) throws TaskException {
		String title = Messages.translate("Tutorial[i18n]: Tutorial");
		// Starts from the scenario's own settings, then turns the timer, anonymity and fog of war
		// off and sets the map config to AiDifficulty.DISABLED for the one-player tutorial.
		GameSettings settings = GameSettings.loadFrom(scenario);
		settings.setTurnTimer(Boolean.FALSE);
		settings.setAnonymous(Boolean.FALSE);
		settings.setMapConfig(AiDifficulty.DISABLED);
		settings.setFogOfWar(Boolean.FALSE);
		
		// create game
		GameState game = GameState.create(scenario, null, title, null, null, settings, VictoryCondition.create());
		// Setup runs before the nation is assigned and the game is started, and Clock.now() is
		// read again at start.
		Updater.applyGameSetup(game, Clock.now(), SeededRandom.createSeeded());

		// create human player
		MailAddress mail = HumanPlayer.createNumbered(0);
		// A single human, numbered 0; MatchState receives this list together with the game.
		MailAddressList players = new MailAddressList(1L);
		players.add(mail);
		
		// assign the human to the tutorial's nation
		Updater.assignNation(game, mail.getAccount(), game.allocatePieceIdFor(((ServerBootstrap)GameApp.get().getTheme()).getNationKey(display)));
		Updater.startGame(game, Clock.now());
		
		// A TaskException from any step above goes to TutorialLoadCallback, which reports it
		// through the caller's onError.
		return MatchState.createWithAccounts(game, players);
	}
}
