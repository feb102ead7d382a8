/*
 * Walks every atlas of owner.app and every cached frame in each, handling one frame per run. For
 * each frame it fills each drawable's rectangle with a fixed colour on the frame's buffer, then
 * writes the buffer as a PNG into the home folder. Progress lives in two one-element arrays that
 * this task changes in place. After each write, whether it succeeds or fails, AtlasSaveCallback
 * schedules this task again; moving to the next atlas schedules it directly. Once atlasIndex
 * reaches the atlas count, run does nothing and the chain ends.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.boot.graphics2.GlTextureCache;
import com.elvovex.lib.boot.graphics2.GlTextureManager;
import com.elvovex.lib.boot.graphics2.BufferedDrawable;
import com.elvovex.lib.boot.graphics2.Drawable;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.a.task.Persistence;

class AtlasRenderTask extends DelayedTask {
	
	final HotkeyListener owner;
	/**
	 * One-element arrays created by HotkeyListener, so the indices persist between scheduled runs
	 * of this same task.
	 */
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
			GlTextureManager atlas = (GlTextureManager) owner.app.getAtlas(atlasIndex[0]);
			
			// do next frame
			if (frameIndex[0] < atlas.getCount()) {
				// draw frame, marking the area of every drawable...
				GlTextureCache frame = atlas.getCachedRegion(frameIndex[0]++);
				BufferedDrawable buffer = frame.getAtlas();
				for (int i = 0; i < frame.getImageCount(); i++) {
					Drawable drawable = frame.getTexture(i);
					buffer.fillRect(drawable.getOriginX(), drawable.getOriginY(), drawable.getWidth(), drawable.getHeight(), 0xFFFF00FF);
				}
			
				// output as PNG
				Handle handle = owner.app.getHomeFile("atlas." + atlas.getName() + "." + frameIndex[0] + ".png");
				// frameIndex was already incremented, so the first frame of atlas "x" is saved as
				// atlas.x.1.png.
				Persistence.writeImage(new AtlasSaveCallback(this, handle, this), buffer, handle);
			}
			else {
				// next atlas...
				atlasIndex[0]++;
				frameIndex[0] = 0;
				owner.app.schedule(this);
			}
		}
	}
	
}
