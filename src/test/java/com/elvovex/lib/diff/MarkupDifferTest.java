/*
 * Checks the markup a text diff produces, where deletions and additions are wrapped in tags of
 * their own colours, along with how tag-like text and stray colour markers come through.
 */
package com.elvovex.lib.diff;

import static org.junit.Assert.assertEquals;

import com.elvovex.lib.boot.log.LoggerHolder;
import com.elvovex.lib.boot.log.MemoryLogger;
import com.elvovex.lib.markup.MarkupTransform;

import org.junit.Test;

public class MarkupDifferTest {

	@Test
	public void marksDeletedAndAddedText() {
		// The shared text stays plain; the deleted c sits in KILL inside one FILL colour and the
		// added h sits in another.
		assertEquals("the {FILL:a0ff6000}{KILL}c{/KILL}{/FILL}{FILL:a000ff00}h{/FILL}at",
				MarkupDiffer.diff("the cat", "the hat").getResult());
	}

	@Test
	public void equalTextStaysPlain() {
		assertEquals("same", MarkupDiffer.diff("same", "same").getResult());
	}

	@Test
	public void appendedWordIsAdded() {
		// The added run includes its leading space.
		assertEquals("one{FILL:a000ff00} two{/FILL}", MarkupDiffer.diff("one", "one two").getResult());
	}

	@Test
	public void tagsInTextAreEscaped() {
		assertEquals("{FILL:a000ff00}{\u200dBOLD}{/FILL}", MarkupDiffer.diff("", "{BOLD}").getResult());
	}

	@Test
	public void textBeforeAStrayColorMarkerIsKept() {
		// the unknown colour is logged, as by the program, to its default logger
		LoggerHolder.set(new MemoryLogger(10000, 1000));
		// The text comes back unchanged.
		assertEquals("ok :]# bye", MarkupTransform.MARKUP.transform("ok :]# bye"));
	}

}
