package com.elvovex.lib.idol.animation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.suid.Key;
import com.elvovex.lib.suid.Keyed;

/**
 * Combination of an Idol and its corresponding Animation.
 */
public final class IdolAnimation implements Keyed {

	public static final ObjectSerializer serializer = new IdolAnimationSerializer();

	@Override
	public Key getKey() {
		// An idol animation is keyed by its idol.
		return getIdol();
	}

	Idol idol;
	/**
	 * Stays null until the serializer assigns it after construction.
	 */
	Animation animation;

	/** Intended for the parser. */
	public IdolAnimation(Idol idol) {
		this.idol = idol;
	}

	public Idol getIdol() {
		return idol;
	}

	public Animation getAnimation() {
		return animation;
	}

}
