package com.elvovex.lib.pict;

import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaggedBytes;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.a.task.ValueArray;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.image.png.PngCodec;
import com.elvovex.lib.boot.handle.Data;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;
import com.elvovex.lib.codec.stream.AsyncByteReader;
import com.elvovex.lib.codec.stream.ConditionalReader;
import com.elvovex.lib.font2.ImageDrawing;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.codec.ByteEncoder;
import com.elvovex.lib.ui.media.AbstractPicture;

/**
 * A media source for pictures that are loaded from a data source.
 */
public abstract class Pict extends AbstractPicture {

	// binary format encoding headers
	public static final TaggedBytes HEADER = ByteStringBase.of("pict");
	/**
	 * Signatures recognised as picture data: PNG, the own format, and the Film group.
	 */
	public static final ValueArray HEADERS = ByteStringBase.of(new ByteStringBase[] {
			PngCodec.HEADER,
			HEADER,
			Film.HEADER_GROUP
			}
	);

	// how we encode pictures by default
	public static final PictFormat DEFAULT_FORMAT = PictFormat.PNG;
	
	// for empty pict use default encoder
	public static final Pict EMPTY = fromBitmap(Bitmap.TRANSPARENT_PIXEL);

	// codec for serializing/deserializing pictures
	public static final ObjectSerializer CODEC = new PictCodec();
	
	/**
	 * Loads a picture object from a data source and passes it to the feedback
	 * (null if the data source is empty).
	 * 
	 * @param feedback the feedback callback
	 * @param data the data source to load
	 */
	public static void load(Callback feedback, final Data data) {
		// decoder reader
		ConditionalReader stream = ConditionalReader.wrap(AsyncByteReader.create(data.openStream()));
		// The callback gets an EncodedPict, or null when the stream is empty.
		stream.subscribe(new PictLoadCallback(feedback, data));
	}

	protected Pict() {
		// prevent instantiation from outside
	}
	
	// CREATION
	
	public static Pict fromBytes(byte[] encoded) {
		return encoded != null ? new EncodedPict(encoded) : null;
	}
	
	public static Pict fromBitmap(Bitmap image) {
		return fromBitmap(image, DEFAULT_FORMAT);
	}

	/**
	 * Same as fromBitmap(pixels).
	 */
	public static Pict fromPixels(Bitmap pixels) {
		return fromBitmap(pixels);
	}
	
	public static Pict fromBitmap(Bitmap image, PictFormat format) {
		return image != null ? new EncodedPict(RenderedPict.encode(image, format)) : null;
	}
	
	/**
	 * Same as fromBitmap(view, format).
	 */
	public static Pict fromView(Bitmap view, PictFormat format) {
		return fromBitmap(view, format);
	}

	public static Pict fromSource(Film pict) {
		return pict != null ? new EncodedPict(pict.toBytes()) : null;
	}

	// UTIL
	
	static Bitmap decompress(byte[] data) {
		Bitmap bitmap;
		try {
			// decompress
			data = ByteDecoder.decode(data);
	
			int pos = 0;
			
			// read minimum header information	
			byte type = data[pos++];
			int width = (((int) (data[pos++] & 0xFF)) << 24) | (((int) (data[pos++] & 0xFF)) << 16) | (((int) (data[pos++] & 0xFF)) << 8) | ((int) (data[pos++] & 0xFF));
			int height = (((int) (data[pos++] & 0xFF)) << 24) | (((int) (data[pos++] & 0xFF)) << 16) | (((int) (data[pos++] & 0xFF)) << 8) | ((int) (data[pos++] & 0xFF));
			
			// the pixel data has to be present for the given dimensions
			if (width < 0 || height < 0 || (long) width * (long) height * bytesPerPixel(type) > (long) (data.length - pos)) {
				throw new TaskException("Invalid bitmap size: " + width + "x" + height);
			}
			
			// we shall read the data then...
			bitmap = Bitmap.create(width, height);
			// Type bits: 0x01 adds alpha and 0x02 means grayscale; pixels are row-major.
			switch (type) {
				case 0x00:
					for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
						bitmap.setAlpha(x, y, (byte) 0xFF);
						bitmap.setRed(x, y, data[pos++]);
						bitmap.setGreen(x, y, data[pos++]);
						bitmap.setBlue(x, y, data[pos++]);
					}
					break;
	
				case 0x01:
					for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
						bitmap.setAlpha(x, y, data[pos++]);
						bitmap.setRed(x, y, data[pos++]);
						bitmap.setGreen(x, y, data[pos++]);
						bitmap.setBlue(x, y, data[pos++]);
					}
					break;
	
				case 0x02:
					for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
						// NOTE: we will use the same value for all color channels!
						bitmap.setAlpha(x, y, (byte) 0xFF);
						byte value = data[pos++];
						bitmap.setRed(x, y, value);
						bitmap.setGreen(x, y, value);
						bitmap.setBlue(x, y, value);
					}
					break;
					
				case 0x03:
					for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
						// NOTE: we will use the same value for all color channels!
						bitmap.setAlpha(x, y, data[pos++]);
						byte value = data[pos++];
						bitmap.setRed(x, y, value);
						bitmap.setGreen(x, y, value);
						bitmap.setBlue(x, y, value);
					}
					break;
	
				default:
					throw new TaskException("Unknown type: " + type);			
		
			}
		} catch (Exception exp) {
			// log error
			Log2.error("Error decompressing bitmap.", exp);
			
			// return a dummy image with some error message text
			bitmap = ImageDrawing.createErrorImage("ERR/Bitmap Decompress", exp);
		}
	
		return bitmap;
	}

	private static int bytesPerPixel(byte type) {
		switch (type) {
			case 0x00: return 3;
			case 0x01: return 4;
			case 0x02: return 1;
			case 0x03: return 2;
			// Unknown types still pass the size check here and then fail in the switch.
			default: return 1;
		}
	}

	/**
	 * Picks the smallest layout: grayscale stores only red and alpha stores one extra byte, e.g. a
	 * 2x2 gray opaque image is 9+4 bytes.
	 */
	static byte[] compress(Bitmap image) throws TaskException {
		int pos = 0;
		byte[] data;
		
		// first we figure if we can get away with less data
		boolean hasTransparency = image.hasTransparency();
		boolean isGrayscale = image.isGrayscale();

		// get the type according the bitmaps layout
		byte type = (byte) (
			  (hasTransparency ? 0x01 : 0x00) 
			| (isGrayscale ? 0x02 : 0x00));
		
		// write minimum header information
		int width = image.getWidth();
		int height = image.getHeight();
		
		// we shall write the data then...
		switch (type) {
			case 0x00:
				// int math; very large images can overflow the buffer size.
				data = new byte[9 + 3*width*height];
				pos = 9;

				for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
					data[pos++] = image.getRed(x, y);
					data[pos++] = image.getGreen(x, y);
					data[pos++] = image.getBlue(x, y);
				}
				break;

			case 0x01:
				data = new byte[9 + 4*width*height];
				pos = 9;

				for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
					data[pos++] = image.getAlpha(x, y);
					data[pos++] = image.getRed(x, y);
					data[pos++] = image.getGreen(x, y);
					data[pos++] = image.getBlue(x, y);
				}
				break;

			case 0x02:
				data = new byte[9 + 1*width*height];
				pos = 9;
				
				for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
					data[pos++] = image.getRed(x, y);
				}
				break;
				
			case 0x03:
				data = new byte[9 + 2*width*height];
				pos = 9;
				
				for (int y=0; y<height; y++) for (int x=0; x<width; x++) {
					data[pos++] = image.getAlpha(x, y);
					data[pos++] = image.getRed(x, y);
				}
				break;
				
			default:
				throw new TaskException("Unknown type: " + type);
		}

		// finally write header and compress
		pos = 0;
		data[pos++] = type;
		data[pos++] = (byte) ((width >>> 24) & 0xFF);
		data[pos++] = (byte) ((width >>> 16) & 0xFF);
		data[pos++] = (byte) ((width >>> 8) & 0xFF);
		data[pos++] = (byte) (width & 0xFF);
		data[pos++] = (byte) ((height >>> 24) & 0xFF);
		data[pos++] = (byte) ((height >>> 16) & 0xFF);
		data[pos++] = (byte) ((height >>> 8) & 0xFF);
		data[pos++] = (byte) (height & 0xFF);

		// return compressed data
		return ByteEncoder.encode(data);
	}

	public abstract void loadBytes(Callback feedback);
	
	public abstract void load(Listener feedback);
	
	public abstract byte[] getBytes();

	public abstract Bitmap getBitmap();
	
	public abstract void dispose();
	

	/** Same as retain(): the picture must be open before its size is read. */
	public void open() {
		retain();
	}

	/** Same as release(). */
	public void close() {
		release();
	}

	/** Same as getWidth2(). */
	public int getWidth() {
		return getWidth2();
	}

	/** Same as getHeight2(). */
	public int getHeight() {
		return getHeight2();
	}

	/** Same as getWidth. */
	public int width() {
		return getWidth();
	}

	/** Same as getHeight. */
	public int height() {
		return getHeight();
	}
}
