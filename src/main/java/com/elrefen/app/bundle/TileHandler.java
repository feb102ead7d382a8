/*
 * Receives a loaded sound, attaches it to the piece sound, and then tells the parser that another
 * load has finished. Load errors go to the parser's handleError instead.
 */
package com.elrefen.app.bundle;

import com.elrefen.app.piece.sound.PieceSound;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.core.pict.Sound;
import com.elvovex.lib.a.task.TaskException;

class TileHandler implements Callback {

	//variables
	final ModuleConfigParser parent;
	final PieceSound target;
	
	//construction
	TileHandler(ModuleConfigParser parent, PieceSound target) {
		this.parent = parent;
		this.target = target;
	}
	
	@Override
	public void onProgress(float progress) {
	}
	
	@Override
	public void onSuccess(Object result) {
		applyTile((Sound)result);
	}
	
	@Override
	public void onError(TaskException e) {
		parent.handleError(e);
	}

	public void applyTile(Sound media) {
		target.setMedia(media);
		parent.finishIfDone();
	}
	
}
