package com.elvovex.lib.animation.ease;

/**
 * A factory that creates alpha animations.
 */
public final class AlphaFactory extends TweenFactory {

    /**
     * Creates an alpha animation factory with the default bounds from 0% to 100% and 1 second
     * duration.
     */
    public AlphaFactory() {
        this(1.0);
    }

    /**
     * Creates an alpha animation factory with the default bounds from 0% to 100% and a custom
     * duration.
     * @param duration The custom duration.
     */
    public AlphaFactory(double duration) {
        super(duration);
    }
    
    @Override
    public Animation create() {
        // Each call yields a new, unstarted animation with this factory's settings.
        return new AlphaAnimation(this);
    }

}
