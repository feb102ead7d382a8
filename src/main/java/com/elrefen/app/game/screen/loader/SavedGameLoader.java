/*
 * Restores a saved game: reads the MatchState through the handle, loads the module for that
 * state's realm map, then passes a GameTurnController over a SetupScreen built from module, state
 * and handle to the callback. The read reports progress from 0 to 0.5 and the module load from 0.5
 * to 1.0; errors from either go to callback.onError.
 */
package com.elrefen.app.game.screen.loader;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.MatchState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.ai.SetupScreen;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.bundle.DonwProvider;
import com.elrefen.app.options.GameSessionBootstrap;
import com.elrefen.app.callback.GameTurnController;
import com.elrefen.app.callback.ScreenFactory;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.a.task.TaskException;

public class SavedGameLoader extends ScreenFactory {
	Handle loader;
	
	/** Constructor. */
	public SavedGameLoader(Handle loader) {
		this.loader = loader;
	}
	
	@Override
	public void load(final Callback callback) {
		DonwProvider.getInstance().read(new Callback() {
			@Override
			public void onSuccess(Object data) {
				// saved game loaded
				handleSavedGame((MatchState)data);
			}
			
			@Override
			public void onProgress(float percent) {
				// Reading fills 0 to 0.5, e.g. 60% of the read reports 0.3.
				callback.onProgress(0 + 0.5f * percent);
			}

			public void handleSavedGame(final MatchState game) {
				BundleLoader.loadModule(new Callback() {
					@Override
					public void onSuccess(Object loadedData) {
						handleLoadedData((WorldData)loadedData);
					}
					
					@Override
					public void onProgress(float percent) {
						// progress on base data
						callback.onProgress(0.5f + 0.5f * percent);
					}

					public void handleLoadedData(final WorldData module) {
						try {
							// The handle used to read the save is passed to the screen too;
							// construction failures are wrapped as a TaskException.
							callback.onSuccess(new GameTurnController(new SetupScreen(module, game, loader), null));
						} catch (Exception e) {
							callback.onError(TaskException.wrap(e));
						}
					}

					@Override
					public void onError(TaskException exception) {
						callback.onError(exception);
					}
				}, ((GameSessionBootstrap)GameApp.releaseAudio().getStorageFactory()).storeFor(game.getRealm().getMap()));
			}

			@Override
			public void onError(TaskException exception) {
				callback.onError(exception);
			}
		}, loader);
	}
	
}
