package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.image.png.PngCodec;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.ByteArrayReader;
import com.elvovex.lib.codec.stream.DataReader;
import com.elvovex.lib.display.transform.ImageDrawable;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.ui.media.Picture;

/**
 * Holds encoded bytes and decodes them lazily; this class is not synchronized.
 */
final class EncodedPict extends Pict {

	// encoded bytes
	private byte[] bytes;
	
	// loaded delegate
	private Picture decoded;
	
	// keep track of our usage
	private int refCount = 0;
	
	EncodedPict(byte[] bytes) {
		this.bytes = bytes;
		decoded = null;
	}
	
	@Override
	public void loadBytes(Callback feedback) {
		feedback.onSuccess(bytes);
	}
	
	@Override
	public byte[] getBytes() {
		return bytes;
	}

	@Override
	public Bitmap getBitmap() {
		// Film headers are checked before the pict header, the opposite order of retain().
		if (hasAnyHeader()) {
			// it is an animated picture or film or...
			return (Bitmap) toSource().getData().getSource();
		} else if (hasPictHeader()) {
			// it is our own special picture
			Object[] decoded = decodeBitmap();
			return (Bitmap) decoded[0];
		} else {
			// must be regularly supported binary picture format (bmp,gif,jpg,png)
			return Services.getResources().createBuffer(bytes);
		}
	}

	// UTILITY METHODS
	
	private Object[] decodeBitmap() {
		try {
			DataReader file = new DataReader(new ByteArrayReader(bytes));

			// check the header
			file.skip(HEADER.getBytes().length);

			// version
			byte version = file.readByte2();
			if (version == 0x01) { // initial version
				// 0 means smooth and anything else means pixely, matching RenderedPict.encode.
				ScaleMode scaling = (file.readByte2() == 0x00) ? ScaleMode.SMOOTH : ScaleMode.PIXELY;
				Bitmap bitmap = decompress(file.readBytes(file.readInt()));

				// finally return the data for further processing
				return new Object[] { bitmap, scaling };
			} else {
				throw new RuntimeException(new TaskException("Unknown pict version: " + version));
			}
		} catch(TaskException exp) {
			throw new RuntimeException(new TaskException("Error reading pict data.", exp));
		}
	}
	
	// MEDIA RESOURCE METHODS

	public boolean hasPictHeader() {
		// we check for our file and bitmap formats
		boolean ok = true;
		// Data shorter than the header is not a pict.
		for (int i=0; i<Pict.HEADER.getBytes().length; i++) {
			if (i >= bytes.length || bytes[i] != Pict.HEADER.getBytes()[i]) {
				ok = false;
				break;
			}
		}

		// return check result
		return ok;
	}

	public boolean hasAnyHeader() {
		// we check for our file and bitmap formats
		for (int group=0; group<Film.HEADER_GROUP.getItemCount(); group++) {
			boolean ok = true;
			for (int i=0; i<Film.HEADER_GROUP.getItem(group).getBytes().length; i++) {
				if (i >= bytes.length || bytes[i] != Film.HEADER_GROUP.getItem(group).getBytes()[i]) {
					ok = false;
					break;
				}
			}

			// we got a match!
			if (ok) {
				return true;
			}
		}

		// if not return false
		return false;
	}

	public Film toSource() {
		return Film.fromBytes(bytes);
	}

	@Override
	public int getWidth2() {
		return decoded != null ? decoded.getWidth2() : 0;
	}

	@Override
	public int getWidthAt(int height) {
		return decoded != null ? decoded.getWidthAt(height) : 0;
	}

	@Override
	public int getHeight2() {
		return decoded != null ? decoded.getHeight2() : 0;
	}

	@Override
	public int getHeightAt(int width) {
		return decoded != null ? decoded.getHeightAt(width) : 0;
	}

	@Override
	public void drawScaledRotated(Graphics2 g, int x, int y, int width, int height, double rotation) {
		if (decoded != null) {
			decoded.drawScaledRotated(g, x, y, width, height, rotation);
		} // else - don't draw anything...
	}
	
	/**
	 * Decodes on the first retain only; any failure leaves an error image, so decoded is never
	 * null afterwards.
	 */
	@Override
	public void retain() {
		// do we need data?
		if (refCount == 0) {
			try {
				// check the header
				if (hasPictHeader()) {
					// decode our image
					Object[] data = decodeBitmap();
					Bitmap bitmap = (Bitmap) data[0];
					ScaleMode scaling = (ScaleMode) data[1];
	
					decoded = new RenderedPict(Services.getResources().wrap(bitmap, scaling));
				} else if (hasAnyHeader()) {
					// decoded delegates to whatever pict is loaded/stored by it
					decoded = new DelegatingPict(toSource());
					// Only this branch retains decoded, and release() releases it in every case.
					decoded.retain();
				} else {
					// check if we have a PNG-Bug on this platform: a PNG image whose data is not encoded with 8 bits per channel
					if (Services.getScreen().getCapabilities().hasPngBug() && bytes != null && PngCodec.isPng(bytes) && !PngCodec.has8BitChannels(bytes)) {
						Log2.error("PNG Format Error (not working on all platforms).", new TaskException("PNG Image is not encoded /w 8 bits per channel but: " + PngCodec.describeChannelDepth(bytes) + "."));
					}
	
					// must be bmp, gif, jpg, png, etc...
					decoded = new RenderedPict(Services.getResources().wrap(bytes, ScaleMode.SMOOTH));
				}
			} catch (Exception exp) {
				// log the retain image load error
				Log2.error("Error retaining pict.", exp);
	
				// load an error image for drawing
				decoded = new ImageDrawable(Services.getResources().wrap(ImageDrawing.createErrorImage("ERR/Pict Retain", exp)));
			}
		}
		
		// inc obtained refCount
		refCount++;
	}

	/**
	 * Decoding is synchronous, so the feedback is done right away; the feedback must not be null.
	 */
	@Override
	public void load(Listener feedback) {
		retain();
		feedback.onDone();
	}
	
	@Override
	public void release() {
		// Release without a matching retain makes decoded null and throws.
		refCount--;

		// do we need to release data?
		if (refCount == 0) {
			decoded.release();
			decoded = null;
		}
	}

	@Override
	public void dispose() {
		// Decoding stays possible while retained, but a new retain afterwards would fail.
		bytes = null;
	}
}
