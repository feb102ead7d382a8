/*
 * Keeps one embedded picture. The class loads its Base64 text into pictureData, and getPicture
 * converts it into a Pict the first time it is needed. The result stays cached in a static field,
 * and null is returned whenever the conversion throws TaskException.
 */
package com.elvovex.lib.boot.config2;

import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.pict.Pict;

public final class LazyPictureF {

	private static Pict picture = null;
	public static final byte[] pictureData = Base64Codec.decode("T/ECAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA8/PzbvLy8vX09PT/gzQCANEB4CBJAIO4PgATgAiAFgH1A98A6xAAz9jj/6G1zv+fsx4B5+ruCgfs0s//462o/+KtpxEgBoQaAfPs7EYV/8Paxv+tzrEaAbbUul8yAN9AAKO2z/8mV5c6AdTc5v+AAIiI4qqk/8pGODoB7uHe/4K4iP9HmVEqAVykZYOXQAA6ZqDTQADb5f+IkRGAzFBDz0AA1dPGeh8Dm0AAKVmY00AA2uPPPgAGAcnNuwPqQABKc6f/b4+4/1V7AiAAoKxKIMxRQ//Yg3n/3pmRCgHZhX3/zlZK/9bVyP+FuYsaAYBARBCAt4f/VKBeg59AAI2mxgoFqrvSEQjk//Lp6QoB3JKK/9h+dP/fnAAAII6V/9h9c//v4d//8PLx/4i7jv+fx6QKDdDh0wOmQAAZDAYD3piRA4hEgvpgViCNvpP/pcqp//Ewo8mog59AAI+nTiCnudFeIJeP10AA8P9/toYFBACEGQSPSiPR4tP/Y6hsg5dAAKS30P9oibT/Z4m1/9jf54UR9P9tjQIAALG3zmDs6//x5uX/24uC/9V1a//dlI3/13pw6mCRwJaKQEYkbgQAQISudoOXQABsjLb/iaLE/5SryP+IosP/UXirmsHOVkn1AYP/4KAAAAaMmv/foJn/242F/89aTv/Z1srKXxYBjL2S/2apbgN+BAIDp0AA4uTpAREwgs8+AMtIOv/J1cPPQABpq3GDoUAAepe9//Px8c9AAEaiyd3Leh9ImlL/vAQREIjXv4OXQACXrcr/liIBuMbZisL08/L/4aWeHgGmn//oxMBg8//gQMBa1enh/6XLqhoBqMyt/9Xk198+ADEi/kYg3GYFAzYCANkLiQQ/EM807xDwAzICAAogAIDu0QHNED0TLy0KSbqQ0skoAElFTkSuQmCC");
	
	public static Pict getPicture() {
		if (picture == null) {
			try {
				// The raw bytes go through ByteDecoder.decode before Pict.fromBytes sees them;
				// pictureData is not passed to fromBytes directly.
				picture = Pict.fromBytes(ByteDecoder.decode(pictureData));
			} catch (TaskException exception) {
				Log2.debug("Error obtaining pict.", exception);
				// Returning here skips the cache assignment, so a failed result is never
				// remembered.
				return null;
			}
		}
		return picture;
	}
	
}
