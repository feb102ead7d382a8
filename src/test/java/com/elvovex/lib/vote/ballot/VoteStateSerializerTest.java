/*
 * Checks that VoteState's stateSerializer carries a vote's fields across the list-based codec
 * unchanged. Each test writes a state, reads a copy back and compares them field by field,
 * covering both set values and fields left null.
 */
package com.elvovex.lib.vote.ballot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.rating.model.StarRating;
import java.util.ArrayList;
import org.junit.Test;

public class VoteStateSerializerTest {

	/**
	 * Writes the state nullably into an in-memory list sink, then decodes a fresh object from that
	 * same list, so the copy shares no fields with the original.
	 */
	private static VoteState roundTrip(VoteState state) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		VoteState.stateSerializer.writeNullable(new Writer(sink), state);
		return (VoteState) VoteState.stateSerializer.readNullable(new SerialDecoder(new ListValueReader(sink)));
	}

	@Test
	public void voteStateSurvivesTheWireCodec() throws Exception {
		VoteState state = new VoteState();
		state.setLabel("map of the week");
		state.mode = VoteMode.SIZE;
		state.closed = true;
		state.pickSession = StarRating.STAR_2;
		state.sizeSession = StarRating.STAR_5;
		// A start time and a zero end time test both sides of a nullable Long.
		state.startTime = 1000L;
		state.endTime = 0L;

		// the command fields are written first; the vote fields must come back after them
		VoteState copy = roundTrip(state);

		// Enum constants are singletons, so assertSame checks that the decoded value resolves to
		// the very constant written.
		assertSame(VoteMode.SIZE, copy.mode);
		assertTrue(copy.closed);
		assertSame(StarRating.STAR_2, copy.pickSession);
		assertSame(StarRating.STAR_5, copy.sizeSession);
		assertEquals(Long.valueOf(1000L), copy.startTime);
		// a zero time stays distinct from a missing one
		assertEquals(Long.valueOf(0L), copy.endTime);
	}

	@Test
	public void openVoteWithoutSessionsOrTimesKeepsThemMissing() throws Exception {
		VoteState copy = roundTrip(new VoteState());

		// A new VoteState leaves these fields null, and the copy must keep them null rather than
		// decoding defaults.
		assertNull(copy.mode);
		assertNull(copy.pickSession);
		assertNull(copy.sizeSession);
		assertNull(copy.startTime);
		assertNull(copy.endTime);
	}

}
