package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A transition animation that changes the transparency of the drawable.
 */
public final class AlphaAnimation extends TweenAnimation {

    /**
     * Create the alpha animation from an alpha animation factory.
     * @param factory The factory specialized for alpha animations.
     */
    public AlphaAnimation(AlphaFactory factory) {
        // Copies duration and interpolator at construction; later factory changes do not affect
        // this instance.
        this(factory.getDuration());
        
        setInterpolator(factory.getInterpolator());
    }

    /**
     * Creates a standard alpha animation from 0% to 100% opacity.
     */
    public AlphaAnimation()  {
        this(1.0);
    }
        
    /**
     * Creates an alpha animation from 0% to 100% opacity for a given number of seconds.
     */
    public AlphaAnimation(double duration) {
        // initialize base
        super(duration);
    }

    @Override
    protected boolean isFinished(float progress) {
        // Never reports finished; callers rely on isRunning() instead.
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
    
    @Override
    protected void draw(float progress, Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        // apply alpha to graphics
        if (reversed) {
            // Reversed fades out: progress 0.25 gives tint 0.75.
            graphics.setTint(1.0f - progress);
        } else {
            // Forward tint equals eased progress, from transparent at 0 up to opaque at 1.
            graphics.setTint(progress);
        }
    }

    @Override
    protected void draw(float progress, Graphics2 graphics, boolean reversed) {
        // The simple draw call only pops the color, undoing a prior color push.
        graphics.popColor();
    }

}
