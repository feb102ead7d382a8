/*
 * Keeps one LazyPict per built-in AI, each backed by an AiIconProvider of the same index and
 * handed to AiDifficulty's player info; start retains and stop releases all of them.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.core.pict.LazyPict;

public final class AiSources {

	/** Icon/pictures/bitmap sources for the AI types. */
	private static LazyPict[] sources = new LazyPict[6];

	static {
		for (int i = 0; i < sources.length; i++) {
			sources[i] = new LazyPict(new AiIconProvider(i));
		}
	}

	static LazyPict getSource(int i) {
		return sources[i];
	}

	/* lifecycle */
	
	public static void start() {
		for (int i = 0; i < sources.length; i++) {
			sources[i].retain();
		}
	}
	
	public static void stop() {
		for (int i = 0; i < sources.length; i++) {
			sources[i].release();
		}
	}
	
}
