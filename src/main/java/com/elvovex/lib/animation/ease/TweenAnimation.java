package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * The TweenAnimation class runs a linear progress from 0 to 1 over a given duration and passes it
 * through an {@link Interpolator}. Subclasses compute positions and scales and apply their effect to
 * the graphics context for the resulting eased progress.
 *
 * @see Interpolator
 */
public abstract class TweenAnimation extends AnimationBase {

    // the tweening tuning parameters
    private double duration;
    /**
     * Applied on every progress update, so changing it takes effect on the next advance or reset.
     */
    private Interpolator interpolator;
    // the state keeping state for tweens
    private boolean running; // if we are running at all
    private float linearProgress; // current tween position on a linear timeline
    private float easedProgress; // current eased progress
    // interim states
    private float offsetX;
    private float offsetY;
    private boolean started;
    private double startTime;

    /**
     * Creates the tween animation.
     */
    protected TweenAnimation(double duration) {
        this.duration = duration;
        this.interpolator = Interpolator.LINEAR;

        running = false;
        // Starts at the end state, linear 1, so a never-started tween draws as fully complete.
        linearProgress = 1.0f;
        // Must be recomputed whenever linearProgress changes, since every compute and draw reads
        // easedProgress.
        easedProgress = interpolator.interpolate(linearProgress);

        offsetX = 0.0f;
        offsetY = 0.0f;
        started = false;
        startTime = 0;
    }

    /**
     * Set a new interpolator for this tween.
     * @param interpolator The new interpolator to use.
     */
    public void setInterpolator(Interpolator interpolator) {
        // Eased progress is not refreshed here; it changes on the next start, advance or reset.
        this.interpolator = interpolator;
    }

    @Override
    public final void start() {
        running = true;
        linearProgress = 0.0f;
        easedProgress = interpolator.interpolate(linearProgress);
        // Defers capture of the start time to the first advance(), so start() needs no clock.
        started = true;
    }

    @Override
    public final boolean advance(double time) {
        // starting us?
        if (started) {
            started = false;
            // The first advance after start() anchors the timeline here, so that tick always
            // yields progress 0.
            startTime = time;
        }

        // create relative time since start
        double t = time - startTime;

        // compute linear progress
        if (duration == 0) {
            // A zero duration avoids dividing by zero and finishes on the first advance.
            linearProgress = 1.0f;
        } else {
            // For example t 0.5 with duration 2.0 gives progress 0.25. A time earlier than the
            // start gives a negative value, which is passed on unclamped.
            linearProgress = (float)(t / duration);
        }
        if (linearProgress >= 1.0f) {
            // done
            linearProgress = 1.0f;
            running = false;
        }

        // compute eased value
        easedProgress = interpolator.interpolate(linearProgress);

        // Subclasses decide the flag; most shown ones always return false.
        return isFinished(easedProgress);
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void reset() {
        running = false;
        linearProgress = 1.0f;
        // Returns to the end state, like the constructor, rather than to the start.
        easedProgress = interpolator.interpolate(linearProgress);
    }
    
    @Override
    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
    
    /**
     * Returns the x-offset as set through setOffset().
     */
    public float getOffsetX() {
        return offsetX;
    }
    
    /**
     * Returns the y-offset as set through setOffset().
     */
    public float getOffsetY() {
        return offsetY;
    }
    
    @Override
    public final float computeX(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        // Uses the last eased progress computed by advance, start or reset.
        return computeX(easedProgress, baseX, baseY, x, y, width, height, spanX, spanY, reversed);
    }

    @Override
    public final float computeY(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return computeY(easedProgress, baseX, baseY, x, y, width, height, spanX, spanY, reversed);
    }

    @Override
    public final float computeScaleX(boolean reversed) {
        return computeScaleX(easedProgress, reversed);
    }

    @Override
    public final float computeScaleY(boolean reversed) {
        return computeScaleY(easedProgress, reversed);
    }

    @Override
    public final void draw(Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        draw(easedProgress, graphics, baseX, baseY, x, y, width, height, reversed);
    }

    @Override
    public final void draw(Graphics2 graphics, boolean reversed) {
        draw(easedProgress, graphics, reversed);
    }

    /**
     * Determines if this animation is finished given the supplied progress.
     */
    protected abstract boolean isFinished(float progress);

    /**
     * Returns the x-result for this animation as a transformation for a given progress.<br/>
     * <br/>
     * For details on the parameters see the respective methods in the {@link Animation} interface.
     *
     * @see Animation
     */
    protected abstract float computeX(float progress,
            float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed);

    /**
     * Returns the y-result for this animation as a transformation for a given progress.<br/>
     * <br/>
     * For details on the parameters see the respective methods in the {@link Animation} interface.
     *
     * @see Animation
     */
    protected abstract float computeY(float progress,
            float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed);

    /**
     * Returns the x scale-result for this animation as a transformation for a given progress.<br/>
     * <br/>
     * For details on the parameters see the respective methods in the {@link Animation} interface.
     *
     * @see Animation
     */
    protected abstract float computeScaleX(float progress, boolean reversed);

    /**
     * Returns the y scale-result for this animation as a transformation for a given progress.<br/>
     * <br/>
     * For details on the parameters see the respective methods in the {@link Animation} interface.
     *
     * @see Animation
     */
    protected abstract float computeScaleY(float progress, boolean reversed);

    /**
     * If this animations relies on using graphics directly, this method allows for any
     * transform to be applied.<br/>
     * <br/>
     * For details on the parameters see the respective methods in the {@link Animation} interface.
     *
     * @see Animation
     */
    protected abstract void draw(float progress, Graphics2 graphics,
            float baseX, float baseY, float x, float y, float width, float height, boolean reversed);

    /**
     * If this animations relies on using graphics directly, this method allows for any transform
     * to be applied.<br/>
     * <br/>
     * For details on the parameters see the respective methods in the {@link Animation} interface.
     *
     * @see Animation
     */
    protected abstract void draw(float progress, Graphics2 graphics, boolean reversed);

}
