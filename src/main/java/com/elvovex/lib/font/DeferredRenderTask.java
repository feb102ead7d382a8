package com.elvovex.lib.font;

import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.schedule.DelayedTask;

/**
 * Renders the font.
 */
class DeferredRenderTask extends DelayedTask {
	final DeferredRenderer owner;
	
	DeferredRenderTask(DeferredRenderer owner) {
		this.owner = owner;
	}
	
	/** Creates the font and hands it to the callback. */
	@Override
	public void run() {
		// textValue must hold a String and fontValue a Scalable, or these casts throw
		// ClassCastException.
		BitmapFont font = new BitmapFont((String)owner.textValue.value, (Scalable)owner.fontValue.value);
		owner.callback.onSuccess(font);
	}
}
