package com.elrefen.app.campaign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elvovex.lib.codec.stream.ListSink;
import com.elvovex.lib.codec.stream.ListValueReader;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.time.DateTime;
import java.util.ArrayList;
import org.junit.Test;

/** The map generator page of a map file, as files of other stream versions hold it. */
public class WorldSerializerTest {

	/** A generator page as a file of the given version holds it; version 3 adds a field this program does not know. */
	private static MapGenerator readPage(int version) throws Exception {
		ListSink sink = new ListSink(new ArrayList());
		Writer out = new Writer(sink);
		out.writeBoolean(true);
		out.writeInt(version);
		out.writeCount(1);
		out.writeBoolean(false); // environment
		out.writeBoolean(false); // settings
		if (version >= 2) {
			out.writeCount(2);
			DateTime.serializer.writeNullable(out, new DateTime(1400000000000L));
			out.writeBoolean(false); // assets
		}
		if (version >= 3) {
			out.writeCount(3);
			out.writeString("a later field");
		}
		out.writeCount(1);
		out.writeString("islands");
		out.writeBoolean(false); // type
		out.writeString("Islands");
		out.writeBoolean(false); // icon source
		out.writeString("Island Maker");
		out.writeString("Many small islands.");
		out.writeBoolean(false); // icon
		out.writeString("Archipelago");
		out.writeBoolean(false); // world type
		out.writeLength(2); // start resources
		out.writeLength(2);
		out.writeLength(100);
		out.writeLength(50);
		out.writeLength(7); // population
		out.writeLength(3); // actor strength
		out.writeBoolean(true);
		out.writeBoolean(false);
		for (int i = 0; i < 4; i++) {
			out.writeLength(0); // lists no longer used
		}
		out.writeBoolean(false); // rules
		out.writeLength(0); // name groups
		out.writeMarker();
		return (MapGenerator) MapGenerator.random.readNullable(new SerialDecoder(new ListValueReader(sink)));
	}

	@Test
	public void everyVersionReadsTheSamePage() throws Exception {
		for (int version = 1; version <= 3; version++) {
			MapGenerator page = readPage(version);
			assertEquals("islands", page.generatorKey);
			assertEquals("Archipelago", page.mapName);
			assertArrayEquals(new int[] {100, 50}, page.startResourceAmounts);
			assertEquals(7, page.startingPopulation);
			assertEquals(3, page.actorStrength);
			assertEquals(true, page.open);
			assertEquals(0, page.nameGroups.size());
			if (version == 1) {
				// the resource date came with version 2
				assertNull(page.resources);
			} else {
				assertEquals(1400000000000L, page.resources.getTime());
			}
		}
	}
}
