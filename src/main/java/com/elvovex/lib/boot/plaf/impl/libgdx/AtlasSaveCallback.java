/*
 * Receives the result of one PNG write from AtlasRenderTask. On success it logs the saved path,
 * and on failure it logs the error. Either way it schedules followUp, which is the render task
 * itself, so the next frame is drawn.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.boot.schedule.Timed;
import com.elvovex.lib.a.task.TaskException;

class AtlasSaveCallback implements Listener {

	final AtlasRenderTask owner;
	final Handle atlas;
	final Timed followUp;
	
	AtlasSaveCallback(AtlasRenderTask owner, Handle atlas, Timed followUp) {
		this.owner = owner;
		this.atlas = atlas;
		this.followUp = followUp;
	}
	
	@Override
	public void onProgress(float progress) {
		// ignore
	}

	@Override
	public void onDone() {
		Log2.info("Atlas saved to " + atlas.getPath2());
		owner.owner.app.schedule(followUp);
	}

	@Override
	public void onError(TaskException ex) {
		Log2.error("Error saving atlas.", ex);
		// Rescheduling after an error as well keeps one failed write from stopping the remaining
		// frames.
		owner.owner.app.schedule(followUp);
	}
	
}
