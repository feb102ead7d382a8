package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.api.graphics.image.atlas.Atlas;
import com.elvovex.lib.boot.graphics2.BufferedDrawable;
import com.elvovex.lib.boot.graphics2.Drawable;
import com.elvovex.lib.boot.api.graphics.image.atlas.Frame;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.Persistence;

/**
 * Writes each frame of every atlas to a PNG, one frame per run, with each drawable's area filled
 * in magenta; it reschedules itself until all atlases are done.
 */
class AtlasRenderTask extends DelayedTask {
	
	final HotkeyListener owner;
	final int[] atlasIndex;
	final int[] frameIndex;
	
	AtlasRenderTask(HotkeyListener owner, int[] atlasIndex, int[] frameIndex) {
		this.owner = owner;
		this.atlasIndex = atlasIndex;
		this.frameIndex = frameIndex;
	}
	
	@Override
	public void run() {
		if (atlasIndex[0] < owner.app.getAtlasCount()) {
			Atlas atlas = (Atlas) owner.app.getAtlas(atlasIndex[0]);
			
			// do next frame
			if (frameIndex[0] < atlas.getFrameCount()) {
				// draw frame, marking the area of every drawable...
				Frame frame = atlas.getFrame(frameIndex[0]++);
				BufferedDrawable buffer = frame.getBuffer();
				for (int i = 0; i < frame.getDrawableCount(); i++) {
					Drawable drawable = frame.getDrawable(i);
					buffer.fillRect(drawable.getOriginX(), drawable.getOriginY(), drawable.getWidth(), drawable.getHeight(), 0xFFFF00FF);
				}
			
				// output as PNG
				Handle handle = owner.app.getFile("atlas." + atlas.getName() + "." + frameIndex[0] + ".png");
				Persistence.writeImage(new AtlasSaveCallback(this, handle, this), buffer, handle);
			}
			else {
				// next atlas...
				atlasIndex[0]++;
				frameIndex[0] = 0;
				// Moving to the next atlas reschedules at once; when the last atlas is passed, run
				// does nothing and the chain stops.
				owner.app.addTask(this);
			}
		}
	}
	
}
