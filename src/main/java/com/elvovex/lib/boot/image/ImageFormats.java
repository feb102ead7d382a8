package com.elvovex.lib.boot.image;

/**
 * Recognizes image files by their leading signature bytes.
 */
public final class ImageFormats {

	private static final int[] PNG = { 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A };
	private static final int[] JPEG = { 0xFF, 0xD8, 0xFF };
	private static final int[] GIF = { 'G', 'I', 'F', '8' };
	private static final int[] BMP = { 'B', 'M' };
	private static final int[] TIFF_LE = { 'I', 'I', 0x2A, 0x00 };
	private static final int[] TIFF_BE = { 'M', 'M', 0x00, 0x2A };
	private static final int[] RIFF = { 'R', 'I', 'F', 'F' };
	private static final int[] WEBP = { 'W', 'E', 'B', 'P' };

	private ImageFormats() {
		// static helper
	}

	/**
	 * True if the data starts like an image file (PNG, JPEG, GIF, BMP, TIFF or WebP), whether or
	 * not this platform can decode it.
	 */
	public static boolean isImage(byte[] data) {
		return isSupported(data)
				|| startsWith(data, 0, GIF)
				|| startsWith(data, 0, BMP)
				|| startsWith(data, 0, TIFF_LE)
				|| startsWith(data, 0, TIFF_BE)
				|| (startsWith(data, 0, RIFF) && startsWith(data, 8, WEBP));
	}

	/**
	 * True if the data is an image in a format every platform decodes: PNG or JPEG.
	 */
	public static boolean isSupported(byte[] data) {
		return startsWith(data, 0, PNG) || startsWith(data, 0, JPEG);
	}

	private static boolean startsWith(byte[] data, int offset, int[] signature) {
		if (data == null || data.length < offset + signature.length) {
			return false;
		}
		for (int i = 0; i < signature.length; i++) {
			if ((data[offset + i] & 0xFF) != signature[i]) {
				return false;
			}
		}
		return true;
	}

}
