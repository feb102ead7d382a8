package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * An Animation runs over a linear [0...1] progress and can be combined into sequential and parallel
 * groups. It computes positions and scales and applies its effect to a graphics context.
 */
public interface Animation {

    /**
     * Starts the animation. To progress the animation advance() must be called until isRunning()
     * returns false.
     */
    public abstract void start();

    /**
     * Returns true if this animation has been started and has not yet run to its end.
     */
    public abstract boolean isRunning();

    /**
     * Advances the animation to the given time.
     *
     * @param time The current time. Note that the time base for start and advance is expected
     * to the equivalent.
     * @return The finished flag as reported by the running animation for this tick.
     */
    public abstract boolean advance(double time);

    /**
     * Sets the offset that is added to the computed positions.
     *
     * @param offsetX The x-offset.
     * @param offsetY The y-offset.
     */
    public abstract void setOffset(float offsetX, float offsetY);

    /**
     * Computes the x-position for the current progress.
     *
     * @param baseX The x-coordinate as supplied by the caller.
     * @param baseY The y-coordinate as supplied by the caller.
     * @param x The x-parameter for the position for the element to be moved.
     * @param y The y-parameter for the position for the element to be moved.
     * @param width The width of the element to move.
     * @param height The height of the element to move.
     * @param spanX The horizontal span for the movement.
     * @param spanY The vertical span for the movement.
     * @param reversed True if the animation runs reversed.
     * @return The x-position computed for this frame.
     */
    public float computeX(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed);

    /**
     * Computes the y-position for the current progress. See details in computeX().
     */
    public float computeY(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed);

    /**
     * Obtains the latest computed scale parameter ("magnification") in x-direction for this
     * animation as computed through advance().
     * @param reversed True if the animation runs reversed.
     * @return computedScaleX
     */
    public float computeScaleX(boolean reversed);

    /**
     * Obtains the latest computed scale parameter ("magnification") in y-direction for this
     * animation as computed through advance(). See computeScaleX().
     */
    public float computeScaleY(boolean reversed);

    /**
     * Same as draw(graphics, false).
     *
     * @param graphics The graphics context to draw on.
     */
    public void draw(Graphics2 graphics);

    /**
     * Applies the animation to the graphics context for the given position and size, not reversed.
     *
     * @param graphics The graphics context to draw on.
     * @param baseX The x-coordinate as supplied by the caller.
     * @param baseY The y-coordinate as supplied by the caller.
     * @param x The x-coordinate for the position to render this animation.
     * @param y The y-coordinate for the position to render this animation.
     * @param width The width to render this animation.
     * @param height The height to render this animation.
     */
    public void draw(Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height);

    /**
     * Applies the animation to the graphics context for the given position and size.
     *
     * @param graphics The graphics context to draw on.
     * @param baseX The x-coordinate as supplied by the caller.
     * @param baseY The y-coordinate as supplied by the caller.
     * @param x The x-coordinate for the position to render this animation.
     * @param y The y-coordinate for the position to render this animation.
     * @param width The width to render this animation.
     * @param height The height to render this animation.
     * @param reversed True if the animation runs reversed.
     */
    public void draw(Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed);

    /**
     * Draws without position parameters.
     *
     * @param graphics The graphics context to draw on.
     * @param reversed True if the animation runs reversed.
     */
    public void draw(Graphics2 graphics, boolean reversed);

    /**
     * Stops the animation and resets it to its end state.
     */
    public abstract void reset();

    /**
     * Convenience method returning computeScaleX(false).
     */
    public float getScaleX();

    /**
     * Convenience method returning computeScaleY(false).
     */
    public float getScaleY();

    /**
     * Returns an animation that repeats this animation for the given number of times.
     */
    public Animation repeat(int times);

    /**
     * Starts this animation and returns the repeat forever version of it.
     */
    public Animation startLooping();

}
