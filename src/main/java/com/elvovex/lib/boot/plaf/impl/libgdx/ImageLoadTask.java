/*
 * Builds a graphic from an image file on the calling thread. The file handle is read into a libGDX
 * Pixmap, which is converted by resource type and handed to the callback. A finally block frees
 * the pixmap and tells the owner the load is done, whatever the branch does, so any use of the
 * pixmap has to finish before run returns.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.badlogic.gdx.graphics.Pixmap;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Pixels;
import com.elvovex.lib.boot.graphics2.BufferedDrawable;
import com.elvovex.lib.boot.graphics2.Drawable;
import com.elvovex.lib.boot.graphics2.ImageFactory;
import com.elvovex.lib.boot.graphics2.GlTextureManager;
import com.elvovex.lib.boot.graphics2.SimpleBufferedDrawable;
import com.elvovex.lib.boot.graphics2.SimpleDrawable;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.plaf.impl.libgdx.backend.LibgdxFile;
import com.elvovex.lib.boot.schedule.Callback;

/**
 * Decodes an image resource and hands the result to the callback.
 */
class ImageLoadTask implements Runnable {

	final PlatformLibGdx owner;
	final Data resource;
	final ResourceType type;
	final Callback callback;
	final ScaleMode options;
	final GlTextureManager format;
	
	ImageLoadTask(PlatformLibGdx owner, Data resource, ResourceType type, Callback callback, ScaleMode options, GlTextureManager format) {
		this.owner = owner;
		this.resource = resource;
		this.type = type;
		this.callback = callback;
		this.options = options;
		this.format = format;
	}
	
	@Override
	public void run() {
		// load the pixmap
		Pixmap pixmap = new Pixmap(((LibgdxFile)resource).getHandle());
		try {

		switch (type) {
		case BITMAP:
			// BITMAP copies pixels one at a time and converts each through Pixels.toArgb. A 4x3
			// image makes 12 setPixel calls, row by row from y = 0.
			int width = pixmap.getWidth();
			int height = pixmap.getHeight();
			// create bitmap
			Bitmap bitmap = Bitmap.create(width, height);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					bitmap.setPixel(x, y, Pixels.toArgb(pixmap.getPixel(x, y)));
				}
			}
			// call back
			callback.onProgress(1);
			callback.onSuccess(bitmap);
			break;
		// IMAGE is the only branch that passes the texture manager on to the factory.
		case IMAGE:
			// create image
			Drawable image = ImageFactory.createRegion(pixmap.getWidth(), pixmap.getHeight(), pixmap, options, format);
			// call back
			callback.onProgress(1);
			callback.onSuccess(image);
			break;
		case IMAGE_BUFFERED:
			// create image
			BufferedDrawable bufferedImage = ImageFactory.createTexture(pixmap.getWidth(), pixmap.getHeight(), pixmap, options);
			// call back
			callback.onProgress(1);
			callback.onSuccess(bufferedImage);
			break;
		// The PATTERN types use the repeating factories, and the _BUFFERED variants call the
		// Texture factory methods instead of the Region ones.
		case PATTERN:
			// create pattern
			SimpleDrawable pattern = ImageFactory.createRepeatingRegion(pixmap.getWidth(), pixmap.getHeight(), pixmap, options);
			// call back
			callback.onProgress(1);
			callback.onSuccess(pattern);
			break;
		case PATTERN_BUFFERED:
			// create buffered pattern
			SimpleBufferedDrawable bufferedPattern = ImageFactory.createRepeatingTexture(pixmap.getWidth(), pixmap.getHeight(), pixmap, options);
			// call back
			callback.onProgress(1);
			callback.onSuccess(bufferedPattern);
			break;
		default:
			// An unknown type throws out of run, and the finally block still disposes the pixmap
			// and reports completion.
			throw new RuntimeException("Callback type not implemented: " + callback);
		}
		
		} finally {
		// dispose of pixmap
		pixmap.dispose();
		
		// finished
		owner.onLoadDone();
		}
	}

}
