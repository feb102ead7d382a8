package com.elvovex.lib.pict;

import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.image.png.PngCodec;
import com.elvovex.lib.codec.stream.BlockBuffer;
import com.elvovex.lib.codec.stream.DataWriter;
import com.elvovex.lib.ui.media.AbstractPicture;

/**
 * A picture drawn from a region of a scalable bitmap.
 */
final class RenderedPict extends AbstractPicture {

	private Scalable bitmap;
	private int offsetX, offsetY;
	private int sourceWidth, sourceHeight;

	/**
	 * Covers the whole image; the region constructor is private.
	 */
	RenderedPict(Scalable image) {
		this(image, 0, 0, image.getWidth(), image.getHeight());
	}

	private RenderedPict(Scalable sourceData, int offsetX, int offsetY, int sourceWidth, int sourceHeight) {
		this.bitmap = sourceData;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.sourceWidth = sourceWidth;
		this.sourceHeight = sourceHeight;
	}

	static byte[] encode(Bitmap image, PictFormat format) {
		try {
			byte[] binary;

			// encode the bitmap
			if (format == PictFormat.PNG) {
				// encode bitmap to PNG
				binary = PngCodec.encode(image);
			} else {
				// encode as compressed own bitmap format
				byte[] data = Pict.compress(image);
				
				// now write the pict file
				binary = new byte[Pict.HEADER.getBytes().length + 2 + 4 + data.length];
				DataWriter file = new DataWriter(new BlockBuffer(binary));
				file.writeBytes(Pict.HEADER.getBytes());

				// write version and settings
				file.writeByte2((byte) 1);
				file.writeByte2((byte) ((format == PictFormat.INT_SMOOTH) ? 0 : 1));

				// write bitmap data
				file.writeInt(data.length);
				file.writeBytes(data);
			}
			
			// finally return the data for further processing
			return binary;
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public int getWidth2() {
		return sourceWidth;
	}

	@Override
	public int getWidthAt(int height) {
		// Never scales up: a request beyond the source size returns the source size. For example,
		// with a 100x50 source, getWidthAt(25) is 50.
		if (height > sourceHeight) {
			return sourceWidth;
		}

		// scale according to my height
		return sourceWidth * height / sourceHeight;
	}

	@Override
	public int getHeight2() {
		return sourceHeight;
	}

	@Override
	public int getHeightAt(int width) {
		if (width > sourceWidth) {
			return sourceHeight;
		}

		// scale according to my width
		return sourceHeight * width / sourceWidth;
	}
	
	@Override
	public void drawScaledRotated(Graphics2 g, int x, int y, int width, int height, double rotation) {
		// Rotation is ignored here.
		g.drawImage(bitmap, x, y, width, height, offsetX, offsetY, sourceWidth, sourceHeight);
	}
	
	@Override
	public void retain() {
		bitmap.retain();
	}

	@Override
	public void release() {
		bitmap.release();
	}
	
}
