/*
 * Round-trips an Entry through ENTRY_SERIALIZER and checks its sort order, direction, name and
 * time fields. Fields never set must come back null.
 */
package com.elvovex.lib.listing.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.elvovex.lib.time.DateTime;

public class EntrySerializerTest {

	@Test
	public void roundTripKeepsEveryFieldAfterTheCommandPart() throws Exception {
		Entry entry = new Entry();
		// The label is set but is not compared after the round trip.
		entry.setLabel("sheet");
		entry.sortOrder = SortOrder.SIZE;
		entry.ascending = true;
		entry.name = "Spring Cup";
		entry.createdDate = new DateTime(1500000000000L);
		entry.startTime = 42L;
		entry.deadline = new DateTime(1500000600000L);

		Entry copy = (Entry) Entry.ENTRY_SERIALIZER.deserialize(Entry.ENTRY_SERIALIZER.serialize(entry));

		assertEquals(SortOrder.SIZE, copy.sortOrder);
		assertEquals(true, copy.ascending);
		assertEquals("Spring Cup", copy.name);
		assertEquals(1500000000000L, copy.createdDate.getMillis());
		assertNull(copy.modifiedDate);
		// startTime is a boxed Long, so it is compared with Long.valueOf(42L), and the unset
		// endTime reads back as null.
		assertEquals(Long.valueOf(42L), copy.startTime);
		assertNull(copy.endTime);
		assertEquals(1500000600000L, copy.deadline.getMillis());
		assertNull(copy.reminder);
	}

}
