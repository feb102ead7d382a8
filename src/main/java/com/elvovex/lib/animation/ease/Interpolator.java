package com.elvovex.lib.animation.ease;

/**
 * An Interpolator works together with an Animation to perform different types of value processing such
 * as easing curves. The Interpolator works on a linear [0...1] "flow" and manipulates those values as
 * 'eased' or 'exaggerated' or any other way as output to its 'eased' [0...1] progress parameter.
 */
public interface Interpolator {

    /**
     * Shared stateless instance; tweens start with it until setInterpolator() replaces it.
     */
    Interpolator LINEAR = LinearInterpolator.INSTANCE;

    /**
     * Manipulates the linear [0...1] input and returns the eased [0...1] progress parameter by evaluation of
     * the selected easing function. It normally expects progress as a parameter from a linear [0...1]
     * timeline. It then return a "smoothed" trajectory.
     */
    public abstract float interpolate(float progress);

}
