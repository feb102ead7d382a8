package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.a.task.ValueHolder;

/**
 * Creates & disposes a loading scene.
 */
public final class LoadScene extends LoadSceneState {

	/* default */ Scalable background;
	
	/* default */ LoadScene() {
	}
	
	/**
	 * Loads the scene resources. The scene is stored in the returned holder and
	 * passed on to the callback.
	 */
	public static ValueHolder create(final Callback callback) {
		// our result holder
		final ValueHolder result = new ValueHolder();
		
        // determine which images to load
        boolean hd = Services.getScreen().isHighDefinition();
		
        // create task
        ResourceLoader task = new ResourceLoader();
        // High definition screens get the full background, others the static one; both fill the
        // same field.
        ValueHolder backgroundRef = task.loadResourceWithQuery(Services.getCatalog().get(hd ? "scn_load.png" : "scn_load_static.png"), ScaleMode.SMOOTH);
        // Set after the load is queued so that onDone sees the filled holder.
        task.setProgressListener(new LoadSceneLoader(result, backgroundRef, callback));
		
		// return result holder
		return result;
	}
	
	public Scalable getBackground() {
		return background;
	}
	
	/**
	 * Nulling after release makes a second dispose call a no-op.
	 */
	@Override
	public void dispose() {
		if (background != null) {
			background.release();
			background = null;
		}
	}

}
