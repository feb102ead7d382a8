/*
 * Copies news entries through SERIALIZER and compares them field by field. One entry has every
 * field set. The other has only a title and text, and its unset fields must come back null or
 * zero. The clock is installed once for the class, before any entry is built.
 */
package com.elvovex.lib.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.account.access.UserType;
import com.elvovex.lib.base.data.file.Attachment;
import com.elvovex.lib.boot.plaf.impl.ClockPlatform;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.suid.Suid;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Editing a news entry works on a serializer copy (see NewsFormSubmitListener): everything but the
 * edited title and text must come through the copy unchanged.
 */
public class NewsEntrySerializerTest {

	@BeforeClass
	public static void installClock() {
		ClockPlatform.install();
	}

	@Test
	public void copyKeepsEveryField() {
		NewsEntry entry = new NewsEntry(new NewsBoard(Suid.fromTimestampDefault(1483624145082L)));
		entry.category = Member.createWithId(UserType.CLAN, 7L);
		entry.setTitle("Season start");
		entry.setText("The new season starts on Monday.");
		entry.views = 42;
		entry.link = "https://example.org/season";
		entry.kind = Rank.of(3);
		entry.attachment = new Attachment("rules.txt", new byte[] { 1, 2, 3 });
		entry.createdAt = 1000L;
		entry.updatedAt = 2000L;

		NewsEntry copy = (NewsEntry) NewsEntry.SERIALIZER.copy(entry);

		// Boards are compared by id and not as objects.
		assertEquals(entry.getBoard().getId(), copy.getBoard().getId());
		assertEquals(entry.category, copy.category);
		assertEquals("Season start", copy.getTitle());
		assertEquals("The new season starts on Monday.", copy.getText());
		assertEquals(42, copy.views);
		assertEquals("https://example.org/season", copy.link);
		assertEquals(Rank.of(3), copy.kind);
		// The attachment is checked by its name and by its bytes, compared element by element.
		assertEquals("rules.txt", copy.attachment.getName());
		assertArrayEquals(new byte[] { 1, 2, 3 }, copy.attachment.getData());
		assertEquals(1000L, copy.createdAt);
		assertEquals(2000L, copy.updatedAt);
	}

	@Test
	public void entryWithoutLinkOrFileStaysWithout() {
		// new entries are created without a link or a file (NewsFormSubmitListener)
		NewsEntry entry = new NewsEntry(new NewsBoard(Suid.fromTimestampDefault(1485859129158L)));
		entry.setTitle("Short");
		entry.setText("");

		NewsEntry copy = (NewsEntry) NewsEntry.SERIALIZER.copy(entry);

		assertNull(copy.link);
		assertNull(copy.attachment);
		// An unset kind stays null, while views, a number, reads back as 0.
		assertNull(copy.kind);
		assertEquals(0, copy.views);
	}

}
