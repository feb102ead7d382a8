package com.elvovex.lib.text.bidi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Mixed-direction text is resolved to one direction per char. */
public class ResolvedBidiSequenceTest {

	@Test
	public void aPopMarkWithoutAnEmbeddingLeavesTheRestOfTheLineResolved() {
		// a stray pop-directional mark, as pasted text may hold, between an L2R and an R2L letter
		BidiSequence seq = TextRunBuilder.shape("a\u202c\u05d0");
		assertEquals(TextDirection.L2R, seq.getDirectionAt(1));
		assertEquals(TextDirection.R2L, seq.getDirectionAt(2));
	}
}
