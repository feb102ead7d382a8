/*
 * Opens an existing game from either a match room or a game session. load first fetches the module
 * for the content's pack; for a match it then fetches the room's games, requires exactly one and
 * opens a pager on it, and in both cases MapScreen.start produces the screen that is wrapped in a
 * GameTurnController for the callback. Errors from each step go to callback.onError.
 */
package com.elrefen.app.game.screen.loader;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.ai.MapScreen;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.callback.ScreenFactory;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.forum.model.Message;
import com.elvovex.lib.game.store.GameSession;
import com.elvovex.lib.game.store.PlayRoomHandle;

public class MatchLoader extends ScreenFactory {
	/**
	 * Exactly one of match and game is set, by whichever constructor ran, and load branches on
	 * match being non-null.
	 */
	PlayRoomHandle match;
	GameSession game;
	
	/** Constructor. */
	public MatchLoader(PlayRoomHandle match) {
		// Only rooms whose settings type is a match are accepted; any other fails here rather than
		// during load.
		if (!match.getRoomInfo().getSettings().getType().isMatch()) {
			throw new RuntimeException("Coding error: we need to pass in a match!");
		}
		this.match = match;
	}
	
	/** Constructor. */
	public MatchLoader(GameSession game) {
		this.game = game;
	}
	
	@Override
	public void load(final Callback callback) {
		// get module and session
		PackKey key = (match != null ? match.getRoomInfo().getContent().getPackKey() : game.getManager().getRoomInfo().getContent().getPackKey());
		
		BundleLoader.loadModule(new Callback() {
			@Override
			public void onSuccess(Object module) {
				// module loaded - now load game or match
				handleMatch((WorldData)module);
			}
			
			@Override
			public void onProgress(float percent) {
				// main progress
				callback.onProgress(0.5f + 0.5f * percent);
			}

			public void handleMatch(final WorldData module) {
				// load the match or the game
				if (match != null) {
					loadMatch(callback, module, match);
				} else {
					loadGame(callback, module, game);
				}
			}

			@Override
			public void onError(TaskException exception) {
				callback.onError(exception);
			}
		}, ((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).storeFor(key));
	}
	
	private void loadMatch(final Callback callback, final WorldData module, final PlayRoomHandle match) {
		// get first match game
		match.fetchGames(new Callback() {
			@Override
			public void onSuccess(Object result) {
				handleGames((KeyedList)result);
			}
			
			@Override
			public void onProgress(float percent) {
				// ignore
			}

			public void handleGames(KeyedList games) {
				// Any other count, including zero, goes to onError and no game is opened.
				if (games.size() == 1L) {
					// load the only game of the match
					loadGame(callback, module, match.newPager((Message)games.get(0L)));
				} else {
					callback.onError(new TaskException("There should only be one game (was " + games.size() + ")."));
				}
			}

			@Override
			public void onError(TaskException exception) {
				callback.onError(exception);
			}
		}, 0L, Long.MAX_VALUE);
	}
	
	/**
	 * Starts a MapScreen for the module and session; the ThreadedCallback's do-methods receive the
	 * outcome and pass it on to the caller's callback.
	 */
	private void loadGame(final Callback callback, final WorldData module, GameSession game) {
		// get game session
		MapScreen.start(new ThreadedCallback() {
			@Override
			public void doSuccess(Object setup) {
				handleGame((MapScreen)setup);
			}
			
			@Override
			public void doProgress(float percent) {
				// ignore
			}

			public void handleGame(MapScreen setup) {
				// now create the game from the setup
				try {
					callback.onSuccess(new GameTurnController(setup, null));
				} catch (Exception e) {
					// Construction failures are wrapped so the caller only gets TaskExceptions
					// from this step.
					callback.onError(TaskException.wrap(e));
				}
			}

			@Override
			public void doError(TaskException exception) {
				callback.onError(exception);
			}
		}, module, game);
	}

}
