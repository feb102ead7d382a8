package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * The scale animation scales from a minimum scale (default 0%) up to the normal size (100%),
 * either about the center of the drawn area or about the origin.
 */
public final class ScaleAnimation extends TweenAnimation {

    /**
     * Whether our scale relationship is about the origin.
     */
    private boolean aboutOrigin;
    /**
     * The minimum scale.
     */
    private float minScale;

    /**
     * Create the scale animation from a scale animation factory.
     * @param factory The factory specialized for scale animations.
     */
    public ScaleAnimation(ScaleFactory factory) {
        // Reads the factory's package-private fields, so factory and animation must share a
        // package.
        this(factory.getDuration(), factory.aboutOrigin, factory.minScale);
        
        setInterpolator(factory.getInterpolator());
    }
    
    /**
     * For a default tween of 1.0 seconds performing a scaling from 0.0% to 100.0% magnification
     * about the center.
     */
    public ScaleAnimation() {
        this(1.0);
    }
    
    /**
     * Scales 0% ... 100% about the center for the given time.
     *
     * @param duration The duration of the animation.
     */
    public ScaleAnimation(double duration) {
        this(duration, false);
    }
    
    /**
     * Scales 0% ... 100% for the given time.
     *
     * @param duration    The duration of the animation.
     * @param aboutOrigin Whether our scale transformation is about origin or relative center.
     */
    public ScaleAnimation(double duration, boolean aboutOrigin) {
        this(duration, aboutOrigin, 0.0f);
    }
    
    /**
     * Scales from the given minimum scale to 100% for the given time.
     *
     * @param duration    The duration of the animation.
     * @param aboutOrigin Whether our scale transformation is about origin or relative center.
     * @param minScale The minimum scale.
     */
    public ScaleAnimation(double duration, boolean aboutOrigin, float minScale) {
        // initialize base
        super(duration);

        this.aboutOrigin = aboutOrigin;
        this.minScale = minScale;
    }

    /**
     * Computes current scale for the current progress.
     */
    private float computeScale(float progress, boolean reversed) {
        // Linear from minScale to 1. For example minScale 0.2 at progress 0.5 gives 0.6. Reversed
        // mirrors the progress.
        return reversed ? minScale + (1.0f - progress) * (1.0f - minScale) : minScale + (1.0f - minScale) * progress;
    }

    /**
     * Reports this animation as finished when scaling about the origin.
     */
    @Override
    protected boolean isFinished(float progress) {
        // Reports finished on every tick when scaling about the origin and never otherwise,
        // regardless of progress.
        return aboutOrigin;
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
        // Only origin scaling reports its scale to callers; center scaling keeps 1 here and
        // applies it in draw.
        return aboutOrigin ? computeScale(progress, reversed) : 1.0f;
    }

    @Override
    protected float computeScaleY(float progress, boolean reversed) {
        return aboutOrigin ? computeScale(progress, reversed) : 1.0f;
    }
    
    @Override
    protected void draw(float progress, Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        float currentScale = computeScale(progress, reversed);

        if (!aboutOrigin) {
            // scale about the center
            float xScaleOrigin = (width) / 2.0f + x + getOffsetX();
            float yScaleOrigin = (height) / 2.0f + y + getOffsetY();

            // shift to the center
            graphics.translate(xScaleOrigin, yScaleOrigin);
            // perform scale
            graphics.scale(currentScale, currentScale);
            // shift back
            graphics.translate(-xScaleOrigin, -yScaleOrigin);
        } else {
            // perform scale about the origin
            graphics.scale(currentScale, currentScale);
        }
    }

    @Override
    protected void draw(float progress, Graphics2 graphics, boolean reversed) {
        if (!aboutOrigin) {
            // Both modes save the state; the center variant also calls endFrame before and after
            // the save.
            graphics.endTranslate();
            graphics.endScale();
            graphics.endTranslate();
        } else {
            graphics.endScale();
        }
    }
}
