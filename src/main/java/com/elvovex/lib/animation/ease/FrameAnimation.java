package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A transition animation that switches from a start frame to an end frame halfway through.
 */
public final class FrameAnimation extends TweenAnimation
{

    // the animation endpoints
    private int startFrame;
    private int endFrame;

    /**
     * Creates a frame animation {@link TweenAnimation} with 1 second duration.
     */
    public FrameAnimation() {
        this(1.0);
    }

    /**
     * Creates a frame animation {@link TweenAnimation} for the given duration.
     *
     * @param duration The duration of the animation.
     */
    public FrameAnimation(double duration)
    {
        this(duration, 0);
    }

    /**
     * Creates a frame animation {@link TweenAnimation} for the given duration.
     *
     * @param duration The duration of the animation.
     * @param endFrame The frame to be shown in the second half of the animation.
     */
    public FrameAnimation(double duration, int endFrame)
    {
        // Passes -1 as the start frame, so the first half uses that value.
        this(duration, endFrame, -1);
    }

    /**
     * Creates a frame animation {@link TweenAnimation} for the given duration.
     *
     * @param duration The duration of the animation.
     * @param endFrame         The frame shown in the second half of the animation.
     * @param startFrame       The frame shown in the first half of the animation.
     */
    public FrameAnimation(double duration, int endFrame, int startFrame)
    {
        // initialize base
        super(duration);

        this.endFrame = endFrame;
        this.startFrame = startFrame;
    }

    /**
     * Determines if this animation is currently finished with a specific progress. In frame
     * animations we don't define any completion of the animation.
     */
    @Override
    protected boolean isFinished(float progress) {
        // Never reports finished through advance(); completion shows only through isRunning().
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
     * Sets the start frame for the first half of the progress and the end frame for the second half.
     */
    @Override
    protected void draw(float progress, Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        // apply frame to graphics
        if ((reversed ? 1.0f - progress : progress) < 0.5f) {
            // The frame values are passed through as ARGB ints unchanged.
            graphics.setArgb(startFrame);
        } else {
            graphics.setArgb(endFrame);
        }
    }

    @Override
    protected void draw(float progress, Graphics2 graphics, boolean reversed) {
        // Only pops the color state; no frame is set on this path.
        graphics.popColor();
    }

}
