package com.elvovex.lib.base.text.lines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class LineReaderTest {

	@Test
	public void crLfPairsBreakOnceAndEmptyLinesAndTheUnterminatedTailAreKept() {
		LineReader reader = LineReader.of("module: a/b\r\n\n\rmodule: c\n\r# end");
		assertEquals("module: a/b", reader.readLine());
		// "\r\n" is one break; the following "\n\r" pair is another, giving an empty line
		assertEquals("", reader.readLine());
		assertEquals("module: c", reader.readLine());
		assertEquals("# end", reader.readLine());
		assertNull(reader.readLine());
	}

}
