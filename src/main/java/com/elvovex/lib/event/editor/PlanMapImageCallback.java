/*
 * Receives the result of one asynchronous map image load for a PlanEditorPanel. It paints the
 * picture into the panel's map box only while this callback is still the panel's mapLoad, so a
 * late result for an earlier plan is dropped. Progress is ignored, and errors are logged without
 * touching the box.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.pict.Pict;

class PlanMapImageCallback extends ThreadedCallback {
	
	final PlanEditorPanel owner;

	PlanMapImageCallback(PlanEditorPanel owner) {
		this.owner = owner;
	}

	@Override
	public void doSuccess(Object data) {
		Pict pict = (Pict) data;
		setMapImage(pict);
	}
	
	@Override
	public void doProgress(float percentage) {
		// ignore
	}
	
	public void setMapImage(Pict pict) {
		if (owner.mapLoad == this) owner.map.setPrimaryDrawable(pict);
	}
	
	@Override
	public void doError(TaskException exception) {
		Log2.error("Error loading map image.", exception);
	}
}
