package com.elvovex.lib.animation.ease;

/**
 * A ScaleFactory is a factory that creates scale animations.
 *
 * @see ScaleAnimation
 */
public final class ScaleFactory extends TweenFactory {

    /**
     * Whether the animation should scale about the origin.
     */
    boolean aboutOrigin;
    /**
     * The minimum scale parameter for transitions.
     */
    float minScale;
    
    /**
     * Generates a default scale animation factory that creates animations that scale about their
     * center for 1 second.
     */
    public ScaleFactory() {
        // Default is scaling about the center from 0% over one second.
        this(1.0);
    }
    
    /**
     * Generates a scale animation factory that creates animations that scale about
     * their center for a given duration.
     *
     * @param duration The duration of the animations.
     */
    public ScaleFactory(double duration) {
        // False selects center scaling, where scale is applied in draw and not reported by
        // computeScale.
        this(duration, false);
    }
    
    /**
     * A scale animation factory for the given time.
     *
     * @param duration    The duration of the animations.
     * @param aboutOrigin Whether our scale transformation is about origin or relative center.
     */
    public ScaleFactory(double duration, boolean aboutOrigin) {
        this(duration, aboutOrigin, 0.0f);
    }
    
    /**
     * A scale animation factory for the given time and minScale.
     *
     * @param duration    The duration of the animations.
     * @param aboutOrigin Whether our scale transformation is about origin or relative center.
     * @param minScale The minimum scale.
     */
    public ScaleFactory(double duration, boolean aboutOrigin, float minScale) {
        // initialize base
        super(duration);
        
        // Kept package-private so ScaleAnimation can read both values directly.
        this.aboutOrigin = aboutOrigin;
        this.minScale = minScale;
    }
    
    @Override
    public Animation create() {
        return new ScaleAnimation(this);
    }

}
