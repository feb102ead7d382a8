package com.elvovex.lib.animation.ease;

/**
 * A factory creating animations. The factories hold the tuning parameters for the animations they
 * create.
 *
 * @see Animation
 */
public interface AnimationFactory {

    public Animation create();

}
