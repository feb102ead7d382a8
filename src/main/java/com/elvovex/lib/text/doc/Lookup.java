package com.elvovex.lib.text.doc;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.charset.Base64Codec;

// lookup service for icons
public abstract class Lookup {

	/**
	 * Shared lookup that resolves nothing.
	 */
	public static final Lookup EMPTY = new NullLookup();

	public abstract Picture resolve(String id);
	
	/**
	 * Resolves the picture just to test it, so the cost equals a full resolve.
	 */
	public final boolean isResolvable(String id) {
		return resolve(id) != null;
	}
	
	/**
	 * Returns null and logs when decoding or parsing fails, instead of throwing.
	 */
	public static final Pict parsePict(String base64String) {
		Pict pict;
		try {
			pict = Pict.fromBytes(Base64Codec.decode(base64String));
		} catch (Exception e) {
			Log2.debug("DocumentLookup: error parsing pict for \"" + base64String + "\".");
			pict = null;
		}
		return pict;
	}

	public static final String toIconReference(String id) {
		return "{ICON:ref:" + id + "}";
	}
	
	/** Same as replaceIcons: the text with its icon words turned into icon references. */
	public final String render(String text) {
		return replaceIcons(text);
	}

	/** Same as replaceIcons. */
	public final String decorate(String text) {
		return replaceIcons(text);
	}

	// replace all icons in given text
	public final String replaceIcons(String text) {
		for (int i = 0; i < text.length();) {
			char c = text.charAt(i);
			if (c != ' ') {
				// seems to be the beginning of some word - search end
				int end0 = text.indexOf(' ', i + 1);
				if (end0 < 0) end0 = text.length();
				// Stopping at '{' keeps a word from swallowing an existing markup reference that
				// follows it.
				int end1 = text.indexOf('{', i + 1);
				if ((end1 >= 0) && (end1 < end0)) end0 = end1;
				String id = text.substring(i, end0);
				if (isResolvable(id)) {
					// found the icon!
					String ref = toIconReference(id);
					text = text.substring(0, i) + ref + text.substring(end0); // replace
					// Skips past the inserted reference so its own text is never rescanned.
					i += ref.length();
				} else {
					// this word is not an icon - continue
					i = end0;
				}
			} else {
				// next
				i++;
			}
		}
		return text;
	}

}
