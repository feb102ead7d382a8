/*
 * Exposes a single picture stored in the class as Base64 text, which is decoded into the byte
 * array pictureData during class initialization. getPicture converts those bytes to a Pict on
 * demand through ByteDecoder.decode and Pict.fromBytes, then holds the Pict in a private static
 * field so later calls return the same object. If conversion fails with TaskException, the error
 * goes to the debug log and the caller gets null; since nothing is stored, the next call starts
 * over from pictureData.
 */
package com.elvovex.lib.boot.config2;

import com.elvovex.lib.charset.Base64Codec;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.ByteDecoder;
import com.elvovex.lib.pict.Pict;

public final class LazyPictureG {

	/**
	 * Shared by all callers; null means no build has succeeded yet.
	 */
	private static Pict picture = null;
	public static final byte[] pictureData = Base64Codec.decode("TwsFAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAADLSURBVAgdARQK6/UA8/PzbvLy8vX09PT/gzQCANEB4CBJAPs+AAAACIDa5O//u9Hn/7LL5v++0+j/4ejwXxYA7+Hg/+fAvP/ktK8AJwCg/+e9uP/u2thfFgAGAfUD3wDLDADy8/P/rMjk/1yX0/9Bhs06AWkwAALgn9b/vzUCFgzowr7/021i/8pGODoB0F9T/+Ktp//z8vLPQgB6IOCAAYHl6/H/a4UByzwANgGDrNj/1oZ/zzwANgHTbmP/8OXk80AA6u7y/2CZBkBAhNQDkT4ABgFzb5f/pl5n/8pHOgORQgDRYlf/8urp40AAgq7bA5M+AGZ0pP8AGDGAf2mJ/4Fqh/+9VlMDkUAABgHZg3rTQADT4O0Dkz4ABgFzb5b/fWqM/39ERADAa4oKAcxOQQOTQgDs0tB+II+23loXT4/R/2Wd1v9LjND/VZPSCgMoIgLESIrPGghn+QOfWmcKAaBaZgoBxU9FLQY5/9RpXf/LSPPJANyRiX4gCAAIgGSb1VoYlJ2o//////92o9H/1NXWCgNpmcn/lrLP/3+q1wAAAID/UIC9/46duf+frMb/Zn+w/4aVtf+6qrT/q2Vd//z8AAiAiPz/yGdd/9CFff/XvQXIamD/0JuW/9V3bVog0mdbfiBQj9ABAACATiCFzP+6u7z/2tvd/6e1xf/Z2tv/4+bp/2V9l/+Woa4AABCA//T19v+Vpbf/zNDU/7i6vv+gs8ZKHY2Pmf+lenb/4d0AAICI3f+dbmn/+Pf3/7Oem//19fX/moSC//VtD9JiVkogzVJFAUABkONAAD57uv/k5OX/qK63//cVAaYgvsjT/93f4v+hqLBKG7q7AAAAgL3/ys7S/6ywtv90krH/nZ+j/+3t7/+sl5X/zaej/6MAAMSkg4H/1Lu4/6GFg//ez87/tkU5gO3/1S0OSiBUR34gZ54O/0QAAACAcaD/5+ns/4yXpf/M0tn/pKmv/5uquv/w8fL/wcfO/wAAAIDa3+T/eYCL/+Lm6v/Gz9n/l63D/8DJ0//m5eb/raGgAAAAwP/u5uX/sqem/86Tjf+KVVD/8vDw/+Pc2//RxMP/0lUSEQUAgEYg02pffiCVuuBKID8JBEF6tP8+dq//QoC//z5uof9CgsP/ACAAgkFunv9AdKz/Qnu3/0sQY1t1/2tifv9oX3ogef+vX14AAADA/6pBNv+rS0D/oUA2/8ZGOv/IRTj/nEI5/6RNRP/HhQoxAQH8GxgC3pePfiAL+gJCh4ORwQFFhMn/g2eFEIT/hWeD/5Fjd297ASoBFQIrEgOvRAIYABCQjbXdA5FAAAYBV3y2/5deb/+YXm7/u11cA5NAANOKg//g4ODTQADu8BhQB5Ty/2oDEgQDBgFhd6v/oWVzA5M+ANTFGvI1CiYdv0YD7O/z/3up2f8+AEIQlLkg4BGk3//em5UDEQYD2H50//Ps7Cobz0AAFgEL/gNuodc6hkaJzv96hQLP3V4T6wAMWIfRzv/XfnX/zEw+bh5lAtRwZf/nv7tPMgAxIv5GINzbQgAGAQuRA83c6/+AEcCqxNbp/9He7MppWxYA8u7uoRfP/+nFwf/rzss/fQNHAgDZC4kEPxDPNO9VAAGAEPADMgIA7tEBzRA9Ln+yY+nQY2DJKABJRU5ErkJggg==");
	
	public static Pict getPicture() {
		// After the first success this branch is never entered again, because nothing resets the
		// field.
		if (picture == null) {
			try {
				picture = Pict.fromBytes(ByteDecoder.decode(pictureData));
			} catch (TaskException exception) {
				Log2.debug("Error obtaining pict.", exception);
				return null;
			}
		}
		return picture;
	}
	
}
