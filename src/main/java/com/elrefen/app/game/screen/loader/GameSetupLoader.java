/*
 * Creates a ranked quick game on a random scenario. load draws a random bundle and scenario until
 * the scenario's id differs from MapGenerator.kind, loads that scenario, builds and starts a match
 * for one human with buildSetup, then loads the pack's module and hands a GameTurnController to
 * the callback. Scenario loading reports progress from 0.1 to 0.55 and module loading from 0.55 to
 * 1.0. Errors from either loader, TaskExceptions from buildSetup and exceptions while building the
 * controller go to callback.onError.
 */
package com.elrefen.app.game.screen.loader;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.MapGenerator;
import com.elrefen.app.campaign.Scenario;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.GameSettings;
import com.elrefen.app.goal.VictoryCondition;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.ai.Updater;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.callback.ScreenFactory;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleKey;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.players.HumanPlayer;

public class GameSetupLoader extends ScreenFactory {
	/**
	 * Victory condition passed into GameState.create for every game this loader builds.
	 */
	private VictoryCondition setup;
	/**
	 * Set on each game's settings as the map config.
	 */
	private AiDifficulty gameSource;

	/** Constructor. */
	public GameSetupLoader(VictoryCondition setup, AiDifficulty gameSource) {
		this.setup = setup;
		this.gameSource = gameSource;
	}
	
	@Override
	public void load(final Callback callback) {
		// find a random scenario
		boolean done = false;
		// The async scenario load starts only once, on the first draw that passes the id check;
		// done then ends the loop.
		while (!done) {
			BundleKey key = ((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).getBundleKey(MathUtil.randomInt(((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).getBundleKeyCount()));
			final PackKey pack = key.getInfo().getPackKey();

			// try a random scenario of the bundle
			int index = MathUtil.randomInt(key.getInfo().getScenarioCount());
			UnsignedInt kind = key.getInfo().getScenario(index).getId();

			if (kind.equals(MapGenerator.kind)) {
				// this scenario is not used - try again
				continue;
			} else {
				// this is a suitable scenario - use it
				// end the loop
				done = true;

				// get the module and scenario for the bundle
				BundleLoader.loadBundleScenario(new Callback() {
					@Override
					public void onSuccess(Object result) {
						handleSetup((Scenario)result);
					}

					@Override
					public void onProgress(float percent) {
						// Maps scenario-load progress onto 0.1 to 0.55, e.g. 50% reports 0.1 +
						// 0.225 = 0.325.
						callback.onProgress(0.1f + 0.45f * percent);
					}

					public void handleSetup(Scenario setup) {
						// A TaskException from buildSetup skips the module load and goes straight
						// to the callback.
						try {
							// build setup
							final MatchState state = buildSetup(setup);
							
							// create new setup
							BundleLoader.loadModule(new Callback() {
								@Override
								public void onSuccess(Object result) {
									handleSetupData((WorldData)result);
								}

								@Override
								public void onProgress(float percent) {
									// Second progress range, 0.55 + 0.45 * percent, so 100%
									// reports 1.0.
									callback.onProgress(0.55f + 0.45f * percent);
								}

								public void handleSetupData(final WorldData data) {
									try {
										// The session comes from the context of the built state's
										// realm; any exception while building the screen or
										// controller is wrapped as a TaskException.
										callback.onSuccess(new GameTurnController(new SetupScreen(data, state, DonwProvider.getInstance().toSession(state.getRealm().getContext())), null));
									} catch (Exception e) {
										callback.onError(TaskException.wrap(e));
									}
								}

								@Override
								public void onError(TaskException exception) {
									callback.onError(exception);
								}
							}, ((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).storeFor(pack));
						} catch (TaskException e) {
							callback.onError(e);
						}
					}

					@Override
					public void onError(TaskException exception) {
						callback.onError(exception);
					}
				}, ((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).storeFor(pack), kind);
			}
		}
	}
	
	/**
	 * Turns the scenario into a started single-human game: settings loaded from the scenario get a
	 * turn timer, anonymity, ranking and the map config, then the state is created, set up with
	 * the current time and a new seeded random, given one numbered human on a random enabled
	 * nation, and started.
	 */
	private MatchState buildSetup(Scenario scenario) throws TaskException {
		String title = Messages.translate(scenario.getName());
		GameSettings settings = GameSettings.loadFrom(scenario);
		settings.setTurnTimer(true);
		settings.setAnonymous(true);
		settings.setMapConfig(gameSource);
		settings.setRanked(true);
		
		GameState state = GameState.create(scenario, null, title, null, null, settings, setup);
		
		// setup a normal game
		Updater.applyGameSetup(state, Clock.now(), SeededRandom.createSeeded());
		
		// create the slot for the player
		int humanId = 0;
		MailAddress humanPlayer = HumanPlayer.createNumbered(humanId);
		MailAddressList startList = new MailAddressList(1L);
		startList.add(humanPlayer);
		
		// select randomly from available slots
		Province nation = null;
		// index is drawn against the enabled count and only enabled nations count it down, so the
		// index-th enabled nation wins; e.g. with nations off, on, on and index 1, nation 1 lowers
		// it to 0 and nation 2 is picked.
		int index = MathUtil.randomInt(state.getEnabledCount());
		for (int i = 0; i < state.getCount(); i++) {
			// pick a random enabled nation for the player
			Province candidate = state.getNationAt(i);
			if (candidate.isEnabled()) {
				if (index == 0) {
					nation = candidate;
					break;
				} else {
					index--;
				}
			}
		}
		
		// assign the nation to the player
		Updater.assignNation(state, humanPlayer.getAccount(), nation);
		
		// start game
		Updater.startGame(state, Clock.now());
		
		// create game session
		return MatchState.createWithAccounts(state, startList);
	}

}
