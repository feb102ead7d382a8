package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;

/**
 * Creates & disposes a Edit scene.
 */
public final class EditHudScene extends SceneState {

	/* default */ Scalable mainPanel;
	/* default */ Scalable menuPanel;
	/* default */ Scalable iconPanel;
	
	/* default */ EditHudScene() {
	}
	
	/**
	 * Loads the scene resources. The scene is stored in the returned holder and
	 * passed on to the callback.
	 */
	public static ValueHolder create(final Callback callback) {
		// our result holder
		final ValueHolder result = new ValueHolder();
		
        // create task
        ResourceLoader task = new ResourceLoader();
        // All three images are queued on the same loader, so the listener fires once after every
        // one has finished.
        ValueHolder mainRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_edit_hud_main.png"), ScaleMode.SMOOTH);
        ValueHolder menuRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_edit_hud_menu.png"), ScaleMode.SMOOTH);
        ValueHolder iconRef = task.loadResourceWithQuery(Services.getCatalog().get("scn_edit_icons.png"), ScaleMode.SMOOTH);
        // The listener is set after all loads are queued so that onDone sees every holder filled.
        task.setProgressListener(new EditHudLoader(result, mainRef, menuRef, iconRef, callback));
		
		// return result holder
		return result;
	}
	
	/**
	 * Null until loading finishes and again after dispose.
	 */
	public Scalable getMainPanel() {
		return mainPanel;
	}

	public Scalable getMenuPanel() {
		return menuPanel;
	}

	public Scalable getIconPanel() {
		return iconPanel;
	}

	/** The menu panel image, as getMenuPanel: the file menu's background and the hosts' frame. */
	public Scalable getScalable() {
		return menuPanel;
	}

	/** The main panel image, as getMainPanel: the background of the side and bottom bars. */
	public Scalable getBackground() {
		return mainPanel;
	}
	
	/**
	 * Each panel is nulled after release so a second dispose call releases nothing twice.
	 */
	@Override
	public void dispose() {
		if (mainPanel != null) {
			mainPanel.release();
			mainPanel = null;
		}
		if (menuPanel != null) {
			menuPanel.release();
			menuPanel = null;
		}
		if (iconPanel != null) {
			iconPanel.release();
			iconPanel = null;
		}
	}

}
