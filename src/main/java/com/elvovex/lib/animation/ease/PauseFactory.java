package com.elvovex.lib.animation.ease;

/**
 * A factory that creates pause animations.
 */
public final class PauseFactory extends TweenFactory {

    /**
     * Creates the factory with zero duration.
     */
    public PauseFactory() {
        // init base (parameter 0 will give immediate advance jump)
        super(0);
    }
    
    @Override
    public Animation create() {
        // Ignores any interpolator on the factory; a pause has nothing to ease.
        return new PauseAnimation();
    }

}
