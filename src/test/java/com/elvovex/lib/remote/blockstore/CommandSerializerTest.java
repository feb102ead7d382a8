/*
 * Writes a command through its serializer into a list, then reads it back into a fresh command to
 * check each field. Command is created as an anonymous subclass, both for the original and for the
 * target. read fills the object it is given instead of returning a new one. The second test
 * round-trips a blank command and expects all four fields to stay null.
 */
package com.elvovex.lib.remote.blockstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.suid.Rank;
import java.util.ArrayList;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import org.junit.BeforeClass;
import org.junit.Test;

public class CommandSerializerTest {

	@BeforeClass
	public static void installClock() {
		ClockPlatform.install();
	}

	/**
	 * The writer and the reader share the sink's list, so the reader sees only what write put
	 * there.
	 */
	private static Command roundTrip(Command command) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		Command.serializer.write(new Writer(sink), command);
		// The target must exist before reading, because read fills a given command.
		Command copy = new Command() {};
		Command.serializer.read(new SerialDecoder(new ListValueReader(sink)), copy);
		return copy;
	}

	@Test
	public void commandFieldsSurviveTheWireCodec() throws Exception {
		Command command = new Command() {};
		command.setAddress(Member.createWithId(UserType.PEER, 42L));
		// The options field takes a UserType constant, and the copy must hold that very constant.
		command.setOptions(UserType.CLAN);
		command.info = Rank.of(7);
		command.setLabel("weekly");

		Command copy = roundTrip(command);

		assertEquals(command.address, copy.address);
		assertSame(UserType.CLAN, copy.options);
		// Info is compared through its value, 7, not as an object.
		assertEquals(7, copy.info.getValue());
		assertEquals("weekly", copy.label);
	}

	@Test
	public void missingFieldsStayMissing() throws Exception {
		// A blank command checks that absent fields are read back as null, not given defaults.
		Command copy = roundTrip(new Command() {});

		assertNull(copy.address);
		assertNull(copy.options);
		assertNull(copy.info);
		assertNull(copy.label);
	}

}
