package com.elvovex.lib.client.screen;

import com.elvovex.lib.boot.app.Scene;
import com.elvovex.lib.boot.app.SceneManager;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.SwitchListener;

/**
 * Base scene that builds its screen in onStop and hands it to the UI, allowing only one screen
 * transition at a time across all states.
 */
public abstract class BaseState extends Scene {
	
	/**
	 * Shared by every state: true while a transition animation runs; read and written only under
	 * creationLock.
	 */
	static boolean creating = false;
	static final Object creationLock = new Object();

	/**
	 * Also invoked directly to simulate a finished transition when no animation is run.
	 */
	private SwitchListener creationCallback = new CreationListener(this);
	/**
	 * Holds the built screen only between onStop and the callback, which clears it.
	 */
	Element screen = null;

	private boolean cacheEnabled;

	@Override
	public SceneManager getManager() {
		return getGame();
	}

	public final AppScreen getGame() {
		return (AppScreen)super.getManager();
	}

	/**
	 * Requires SettingsHolder.getCurrent() to be non-null when any state is constructed.
	 */
	protected BaseState() {
		super();
		
		// keep cacheing setting
		cacheEnabled = SettingsHolder.getCurrent().getBoard().isDirty();
	}

	/**
	 * Final so subclasses customise only createScreen; the creation order here is fixed.
	 */
	@Override
	public final void onStop() {
		// create the screen now
		screen = createScreen();
		Log2.debug("Creating ... " + getClass().getName());

		// add a border if background cacheing is enabled
		if (cacheEnabled) {
			// Wrapping happens before the screen is handed to the callback, so the border is what
			// gets switched in.
			screen = Ui.createBorder(screen);
		}
		
		// perform transition if previous exists
		if (Ui.getScreen().getCurrentChild() != null) {
			// only one screen transition may run at a time
			boolean creating = false;
			// Check-and-set under the lock so two states starting together cannot both begin an
			// animation.
			synchronized (creationLock) {
				if (!BaseState.creating) {
					BaseState.creating = true;
				} else {
					// Local flag shadows the static one: true means another transition already
					// owns the screen.
					creating = true;
				}
			}

			if (creating) {
				// if we are already animating, we do NOT start a second animation: cancel this screen
				Log2.warn("Fading next state too quickly (bug?).", new TaskException("Premature fade."));
				Ui.getScreen().setListener(null);
				Ui.getScreen().update(null);
				
				// pop & simulate the finished transition
				pop();
				// Runs the callback synchronously, which pops this state again and resets the
				// shared flag.
				creationCallback.onStateChanged(false);
			} else {
				// The listener must be set before start so the end of the animation reaches the
				// callback.
				Ui.getScreen().setListener(creationCallback);
				Ui.getScreen().start();
			}
		} else {
			// if no screen, then just run simulated callback
			creationCallback.onStateChanged(false);
		}
		
		// note
		Log2.debug("Created/INIT " + getClass().getName());
	}

	protected abstract Element createScreen();

	/**
	 * The scene is on top again; states that need it override onShow.
	 */
	@Override
	public void onResume() {
		onShow();
	}

	/**
	 * Another scene went on top; states that need it override onHide.
	 */
	@Override
	public void onPause() {
		onHide();
	}

	@Override
	public void onUpdate() {
		// nothing by default
	}

	/**
	 * The scene is left for good: onBack runs first, then dispose releases the state's resources.
	 */
	@Override
	public void onDestroy() {
		onBack();
		dispose();
	}

	public void onShow() {
		// optionally override
	}

	public void onHide() {
		// optionally override
	}

	public void onBack() {
		// optionally override
	}

	public void dispose() {
		// optionally override
	}

}
