package com.elvovex.lib.boot.audio.header;

import com.elvovex.lib.a.task.ByteStringBase;
import com.elvovex.lib.a.task.TaggedBytes;

/**
 * Utility class for matching audio byte prefixes.
 */
public final class PrefixMatcher {

	public final static TaggedBytes prefix = ByteStringBase.create(new byte[] {});
	
	/**
	 * Returns true if the parsed byte array has an audio prefix.
	 * @param bytes the audio source byte array.
	 * @return true if we are confident to have found an audio block here, false otherwise.
	 */
	public static boolean matches(byte[] bytes) {
		boolean match = false;
		
		// check so match
		if (bytes != null) {
			match = true;
			for (int i = 0; i < prefix.getBytes().length; i ++) {
				if (bytes[i + prefix.getTag()] != prefix.getBytes()[i]) {
					// no match
					match = false;
					break;
				}
			}
		}
		
		// all good
		return match;		
	}

}
