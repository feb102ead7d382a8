package com.elvovex.lib.animation.ease;

/**
 * An AnimationGroup combines a range of animations [0...n] into one.
 */
public abstract class AnimationGroup extends AnimationBase {

    // the animation group containing all animations
    protected Animation[] animations;

    /**
     * Creates the animation group.
     */
    public AnimationGroup(Animation... animations) {
        // Stores the caller's array without copying it. An empty array makes index 0 fail on
        // start.
        this.animations = animations;
    }

}
