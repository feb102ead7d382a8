/*
 * Keeps formatted lines in memory: the first capacity lines stay in a list for good, and later
 * lines go into a ring buffer that drops its oldest entry at overflowCapacity. getText joins both
 * parts, with a dotted marker between them when the overflow buffer holds anything.
 */
package com.elvovex.lib.boot.log;

import com.elvovex.lib.properties.RingBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Logger remembers entries in memory: the first ones are kept, later ones go to an
 * overflow buffer which PURGES old ones when new ones come in.
 */
public class MemoryLogger extends FormattingLogger {

	private final Object lock = new Object();
	private List lines;
	private int capacity;
	
	private RingBuffer overflow;
	private int overflowCapacity;
	
	public MemoryLogger(int capacity, int overflowCapacity) {
		this.lines = new ArrayList(capacity);
		this.capacity = capacity;
		
		this.overflow = new RingBuffer(overflowCapacity + 1);
		this.overflowCapacity = overflowCapacity;
	}
	
	// === OPERATIONS ===
	
	public String getText() {
		// Presized for 128 chars per possible line; the builder still grows past that when lines
		// are longer.
		StringBuilder s = new StringBuilder((capacity + overflowCapacity) * 128);
		synchronized (lock) {
			for (int i = 0; i < lines.size(); i++) s.append((String)lines.get(i)).append('\n');
			
			if (overflow.size() >= 1) {
				s.append("-------------------------------------------------------------------------------------------------------------------------------\n");
				s.append(" .\n");
				s.append(" .\n");
				s.append(" .\n");
				s.append("-------------------------------------------------------------------------------------------------------------------------------\n");
				for (int i = 0; i < overflow.size(); i++) s.append((String)overflow.get(i)).append('\n');
			}
		}
		
		return s.toString();
	}
	
	public void setOverflowCapacity(int value) {
		overflowCapacity = value;
	}

	public void write(Level level, String line) {
		synchronized (lock) {
			if (lines.size() < capacity) {
				lines.add(line);
			} else {
				// The size > 0 test ends the loop when overflowCapacity is zero or less, so the
				// new line is still added; with 5000 held and capacity 5000, one line is removed
				// before adding.
				while (overflow.size() >= overflowCapacity && overflow.size() > 0) {
					overflow.removeOldest();
				}
				overflow.add(line);
			}
		}
	}
	
}
