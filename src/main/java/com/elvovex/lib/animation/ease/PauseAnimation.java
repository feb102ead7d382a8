package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A transition animation that does nothing and has zero duration.
 */
public final class PauseAnimation extends TweenAnimation {
    
    /**
     * Creates the pause animation {@link TweenAnimation} with zero duration.
     */
    public PauseAnimation() {
        // initialize base (zero indicating immediate advance jump)
        super(0);
    }

    /**
     * Determines if this animation is currently finished with a specific progress. In pause
     * animations we don't define any completion of the animation.
     */
    @Override
    protected boolean isFinished(float progress) {
        return false;
    }

    @Override
    protected float computeX(float progress, float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return baseX;
    }

    @Override
    protected float computeY(float progress, float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return baseY;
    }

    @Override
    protected float computeScaleX(float progress, boolean reversed) {
        return 1.0f;
    }

    @Override
    protected float computeScaleY(float progress, boolean reversed) {
        return 1.0f;
    }

    /**
     * This method is empty as we do no manipulation on the graphics of this sub-animation.
     */
    @Override
    protected void draw(float progress, Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
    }

    /**
     * This method is empty as we do no manipulation on the graphics of this sub-animation.
     */
    @Override
    protected void draw(float progress, Graphics2 graphics, boolean reversed) {
    }

}
