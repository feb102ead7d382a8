package com.elvovex.lib.animation.ease;

import com.elvovex.lib.ui.media.align.Compass;

/**
 * A factory that creates slide animations.
 */
public final class SlideFactory extends TweenFactory {

    /**
     * The direction from which to slide in.
     */
    Compass direction;

    /**
     * Creates a slide factory sliding 1 second from north.
     */
    public SlideFactory() {
        this(1.0);
    }
    
    /**
     * Creates a slide animation factory creating animations from north over the
     * given duration in seconds.
     *
     * @param duration        The duration of the animations.
     */
    public SlideFactory(double duration) {
        // Default direction is north, matching the animation's own default.
        this(duration, Compass.NORTH);
    }
    
    /**
     * Creates a slide animation factory creating animations from the
     * given direction over the given duration in seconds.
     *
     * @param duration        The duration of the animations.
     * @param direction       The direction from which to slide in.
     */
    public SlideFactory(double duration, Compass direction) {
        super(duration);

        // A direction other than the four cardinal ones throws once compute or draw runs.
        this.direction = direction;
    }
    
    @Override
    public Animation create() {
        return new SlideAnimation(this);
    }

}
