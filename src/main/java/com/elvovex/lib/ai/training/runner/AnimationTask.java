/*
 * Encodes the frame copy handed over by StepTask into a GIF sized by the panel's imageSize. The
 * bytes go to an asynchronous write, whose result AnimationSaveListener reports. It then sets the
 * step's done flag so the runStep wait loop can continue.
 */
package com.elvovex.lib.ai.training.runner;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.graphics.animation.GifEncoder;
import com.elvovex.lib.a.task.Persistence;
import com.elvovex.lib.a.task.TaskException;

class AnimationTask extends DelayedTask {

	final StepTask owner;
	final Bitmap[] frames;
	final String fileBase;
	
	AnimationTask(StepTask owner, Bitmap[] frames, String fileBase) {
		this.owner = owner;
		this.frames = frames;
		this.fileBase = fileBase;
	}
	
	@Override
	public void run() {
		try {
			// encode the actual animation binary
			byte[] bytes = GifEncoder.encode(frames, owner.owner.imageSize, 0);
			
			// save (async) to gif file
			Handle saveFile = Services.getCatalog().getHandle(fileBase + ".gif");
			Persistence.writeBytesAsync(new AnimationSaveListener(this, saveFile), bytes, saveFile);
			
		} catch (TaskException e) {
			Log2.error("Error creating GIF byte-array.", e);
		}
		
		// flag save step as done now:
		synchronized (owner.lock) {
			// This sits after the try block, so a TaskException from encoding still releases the
			// waiting training thread. The file write itself may still be pending at this point.
			owner.done[0] = true;
		}
	}
}
