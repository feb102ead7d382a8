/*
 * Keeps one LazyPict per player icon slot, each backed by a PlayerIconProvider of the same index;
 * getSource maps a gender to its slot, and start and stop retain or release all of them.
 */
package com.elvovex.lib.players;

import com.elvovex.lib.profile.type.Gender;
import com.elvovex.lib.core.pict.LazyPict;

public final class PlayerSources {

	/** Icon/pictures/bitmap sources for the gender icons. */
	private static LazyPict[] sources = new LazyPict[Gender.getValues().length + 1];
	static {
		for (int i = 0; i < sources.length; i++) {
			sources[i] = new LazyPict(new PlayerIconProvider(i));
		}
	}

	public static LazyPict getDefault() {
		return getSource(null);
	}
	
	public static LazyPict getSource(Gender gender) {
		// Slot 0 is the genderless icon, so null maps to 0 and each gender shifts up one, e.g.
		// ordinal 1 to slot 2.
		int index = (gender == null) ? 0 : gender.ordinal() + 1;
		return sources[index];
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
