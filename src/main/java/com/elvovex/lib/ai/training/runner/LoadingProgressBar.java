/*
 * Text line that shows the scene's load progress as a percentage, rebuilding the text only when
 * the progress has changed since the last draw.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.ui.event.listener.Index;
import com.elvovex.lib.text.editor.field.TextLine;

class LoadingProgressBar extends TextLine {

	final LoadingScene scene;

	/**
	 * Starts at -1 so the first draw sets the text unless the scene's progress is itself -1.
	 */
	private float lastProgress = -1.0f;

	LoadingProgressBar(LoadingScene scene, Index index) {
		super(index);
		this.scene = scene;
	}

	@Override
	public void draw(Timing timing) {
		super.draw(timing);
		if (lastProgress != scene.progress) {
			lastProgress = scene.progress;
			// Progress is scaled by 100, so 0.5 gives 50.
			int progressPercent = (int) (scene.progress * 100.0f); 
			this.setText("loading... " + progressPercent + "%");
		}
	}

}
