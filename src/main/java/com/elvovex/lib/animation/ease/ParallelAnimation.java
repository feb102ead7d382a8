/*
 * Drives two animations from one clock: start, advance, reset and setOffset are forwarded to both
 * children, while computeX, computeY, the scale getters and draw ask only one of them, chosen by
 * the reversed flag. The group's running flag is recomputed after every advance and stays true
 * while either child still runs. A child asked for a value or a draw always gets reversed as
 * false, so it shows its own forward state.
 */
package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A ParallelAnimation runs two animations at the same time. The first one is used when drawing
 * normally, the second one when drawing reversed.
 */
public final class ParallelAnimation extends AnimationBase {

    // if we are running at all
    private boolean running = false;
    // the animation used when not reversed
    private Animation first;
    // the animation used when reversed
    private Animation second;

    /**
     * Creates a parallel animation.
     */
    public ParallelAnimation(Animation first, Animation second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void start() {
        running = true;
        first.start();
        second.start();
    }

    @Override
    public final boolean advance(double time) {
        // The first child is advanced on its own line so that both children advance on every tick,
        // whatever the first one reports.
        boolean finished = this.first.advance(time);
        // Together with the line above this is an OR of both finished flags: first true and second
        // false gives true.
        boolean result = (second.advance(time)) ? true : finished;
        // With children of 1 and 2 seconds, the group keeps running until the 2-second child
        // stops.
        running = (this.first.isRunning() || second.isRunning());
        return result;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void reset() {
        first.reset();
        second.reset();

        // also reset us
        running = false;
    }

    @Override
    public void setOffset(float offsetX, float offsetY) {
        first.setOffset(offsetX, offsetY);
        second.setOffset(offsetX, offsetY);
    }

    @Override
    public float computeX(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return reversed ? second.computeX(baseX, baseY, x, y, width, height, spanX, spanY, reversed) : first.computeX(baseX, baseY, x, y, width, height, spanX, spanY, reversed);
    }

    @Override
    public float computeY(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return reversed ? second.computeY(baseX, baseY, x, y, width, height, spanX, spanY, reversed) : first.computeY(baseX, baseY, x, y, width, height, spanX, spanY, reversed);
    }

    @Override
    public final float computeScaleX(boolean reversed) {
        // getScaleX is the child's unreversed scale, so reversed here only chooses which child
        // answers.
        return reversed ? second.getScaleX() : first.getScaleX();
    }

    @Override
    public final float computeScaleY(boolean reversed) {
        return reversed ? second.getScaleY() : first.getScaleY();
    }

    @Override
    public void draw(Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        if (reversed) {
            // The child is told false, so the second child plays forward even though the group was
            // asked to draw reversed.
            second.draw(graphics, baseX, baseY, x, y, width, height, false);
        } else {
            first.draw(graphics, baseX, baseY, x, y, width, height, false);
        }
    }

    @Override
    public void draw(Graphics2 graphics, boolean reversed) {
        if (reversed) {
            second.draw(graphics, false);
        } else {
            first.draw(graphics, false);
        }
    }

}
