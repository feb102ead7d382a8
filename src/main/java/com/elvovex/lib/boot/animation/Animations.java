package com.elvovex.lib.boot.animation;

/**
 * This interface defines access to one or more animations.
 */
public interface Animations {
	
    /**
     * Number of distinct animations held.
     */
    public int size();

    /**
     * Implementations may wrap the index rather than reject it.
     */
    public Animation getAnimation(int index);

}
