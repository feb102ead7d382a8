package com.elvovex.lib.boot.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MemoryLoggerTest {

    /** Off desktop Log2 sizes the memory logger 0 and 0: a line must still be taken, not loop for room. */
    @Test(timeout = 5000)
    public void anEmptySizedLoggerTakesLines() {
        MemoryLogger logger = new MemoryLogger(0, 0);
        logger.write(Level.I, "first");
        logger.write(Level.I, "second");
        assertFalse(logger.getText().contains("first"));
    }

    /** The first lines stay; later ones keep only the newest overflowCapacity. */
    @Test
    public void keepsTheHeadAndTheNewestTail() {
        MemoryLogger logger = new MemoryLogger(1, 2);
        for (String line : new String[] {"a", "b", "c", "d"}) logger.write(Level.I, line);
        String text = logger.getText();
        assertTrue(text.startsWith("a\n"));
        assertFalse(text.contains("b\n"));
        assertTrue(text.endsWith("c\nd\n"));
    }
}
