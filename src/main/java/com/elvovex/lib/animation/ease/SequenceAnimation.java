package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * A SequenceAnimation runs a range of animations [0...n] one after another.
 */
public final class SequenceAnimation extends AnimationGroup {

    // if we are running at all
    private boolean running = false;
    // which animation we are at
    private int index = 0;

    /**
     * Creates a group of animations to be run in sequence.
     */
    public SequenceAnimation(Animation... animations) {
        // Needs at least one animation, because start() and the compute calls read element 0.
        super(animations);
    }

    @Override
    public final void start() {
        running = true;
        index = 0;
        // Only the first child is started here; later ones start when their predecessor stops
        // running.
        animations[index].start();
    }

    @Override
    public final boolean advance(double time) {
        // advance underlying animation
        boolean finished = animations[index].advance(time);
        // is underlying animation no longer running?
        if (!animations[index].isRunning()) {
            // step to next animation
            index++;
            // continue or end?
            if (index >= animations.length) {
                // the sequence ends here
                running = false;
                // Index goes back to 0 so compute and draw calls after the end read the first
                // child instead of going out of bounds.
                index = 0;
            } else {
                // start next animation
                animations[index].start();
            }
        }
        // Returns the child's finished flag, not whether the whole sequence ended; use isRunning()
        // for that.
        return finished;
    }

    @Override
    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void reset() {
        // Only the current child is reset; earlier children keep whatever state they ended in.
        animations[index].reset();

        running = false;
        index = 0;
    }

    @Override
    public void setOffset(float offsetX, float offsetY) {
        // update all
        for (int i = 0; i < animations.length; i++) {
            // All children receive the offset, including ones not yet started.
            animations[i].setOffset(offsetX, offsetY);
        }
    }

    @Override
    public float computeX(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        // Delegates to the current child only; after the sequence ends that is the first child.
        return animations[index].computeX(baseX, baseY, x, y, width, height, spanX, spanY, reversed);
    }

    @Override
    public float computeY(float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        return animations[index].computeY(baseX, baseY, x, y, width, height, spanX, spanY, reversed);
    }

    @Override
    public final float computeScaleX(boolean reversed) {
        return animations[index].computeScaleX(reversed);
    }

    @Override
    public final float computeScaleY(boolean reversed) {
        return animations[index].computeScaleY(reversed);
    }
    
    @Override
    public void draw(Graphics2 graphics, boolean reversed) {
        animations[index].draw(graphics, reversed);
    }

    @Override
    public void draw(Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height,
            boolean reversed) {
        animations[index].draw(graphics, baseX, baseY, x, y, width, height, reversed);
    }

}
