package com.elvovex.lib.animation.ease;

/**
 * A linear interpolator which does no smoothing at all, it just manipulates nothing.
 */
public final class LinearInterpolator implements Interpolator {

    /**
     * Single shared instance; the constructor is private, so this is the only way to obtain one.
     */
    public static final LinearInterpolator INSTANCE = new LinearInterpolator();

    /**
     * Creates the linear interpolator.
     */
    private LinearInterpolator() {
    }

    @Override
    public float interpolate(float progress) {
        // Identity mapping, so eased progress equals linear progress, for example 0.25 stays 0.25.
        return progress;
    }

}
