package com.elvovex.lib.players;

import com.elvovex.lib.base.pict.PictSource;

/**
 * One picture source per AI difficulty, created before the enum constants that reference them.
 */
public final class AiSources {

	/** Icon/pictures/bitmap sources for the AI types. */
	private static PictSource[] sources = new PictSource[6];

	static {
		for (int i = 0; i < sources.length; i++) {
			sources[i] = new PictSource(new AiIconProvider(i));
		}
	}

	static PictSource getSource(int i) {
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
