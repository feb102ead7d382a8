package com.elvovex.lib.animation.ease;

/**
 * A TweenFactory is a factory that creates tween animations according to the predefined settings.
 */
public abstract class TweenFactory extends BaseAnimationFactory {

    private double duration;
    private Interpolator interpolator;

    /**
     * Creates the animation factory.
     */
    protected TweenFactory(double duration) {
        this.duration = duration;
        this.interpolator = Interpolator.LINEAR;
    }

    /**
     * Returns the animation length or duration.
     */
    public double getDuration() {
        return duration;
    }

    /**
     * Returns the interpolator or easing function for the animation.
     */
    public Interpolator getInterpolator() {
        return interpolator;
    }

}
