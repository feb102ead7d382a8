/*
 * Checks that the filter replaces the listed word only as a whole word, in any letter case, with
 * one replacement char per letter. The word is left as it is inside longer words and inside a
 * braced tag, and it is dropped when the replacement is null.
 */
package com.elvovex.lib.text.filter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReplacementFilterTest {

	private final ReplacementFilter filter = new ReplacementFilter(new String[] {"darn"}, "*");

	@Test
	public void replacesWholeWordsInEachCasing() {
		assertEquals("**** it", filter.filter("darn it"));
		// Each four-letter "darn" becomes four stars, and the comma and the exclamation mark stay.
		assertEquals("oh ****, ****!", filter.filter("oh Darn, DARN!"));
		assertEquals("****", filter.filter("darn"));
	}

	@Test
	public void keepsTokenInsideWordsAndTags() {
		assertEquals("darned undarn", filter.filter("darned undarn"));
		assertEquals("{LINK:darn}", filter.filter("{LINK:darn}"));
	}

	@Test
	public void removesTokenWithoutReplacement() {
		// A null replacement removes the word and keeps the space after it.
		assertEquals(" it", new ReplacementFilter(new String[] {"darn"}, null).filter("darn it"));
	}

}
