package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;

/**
 * Basic animation implementation that returns a few composite Animations.
 */
public abstract class AnimationBase implements Animation {

    /**
     * Returns an Animation that plays this animation in reverse.
     */
    public final Animation reverse() {
        // Wraps this instance rather than a copy, so both share the same running state.
        return new ReversedAnimation(this);
    }

    /**
     * Returns an animation that repeats this animation forever.
     */
    public Animation repeatForever() {
        // The single-argument form is taken as the repeat-forever variant.
        return new LimitedAnimation(this);
    }

    /**
     * Returns an animation that repeats this animation for the given number of times.
     */
    @Override
    public Animation repeat(int times) {
        return new LimitedAnimation(this, times);
    }

    /**
     * Starts this animation and returns the repeat forever version of it.
     */
    @Override
    public Animation startLooping() {
        // The looping wrapper is started here, not this animation directly, so callers must
        // advance the returned object.
        Animation looping = repeatForever();
        looping.start();
        return looping;
    }

    /**
     * Returns an Animation that first plays this Animation and then the reversed animation,
     * simulating ping-pong.
     */
    public final Animation pingPong() {
        // Both halves are this same instance, so the sequence restarts it for the reversed half.
        return new SequenceAnimation(this, reverse());
    }

    /**
     * This is returns an Animation that plays the reverse first and then the Animation in orig state.
     */
    public final Animation reversePingPong() {
        return new SequenceAnimation(reverse(), this);
    }

    @Override
    public final float getScaleX() {
        // Always unreversed; use computeScaleX(true) for the reversed scale.
        return computeScaleX(false);
    }

    @Override
    public final float getScaleY() {
        return computeScaleY(false);
    }

    @Override
    public void draw(Graphics2 graphics, float baseX, float baseY, float x, float y, float width, float height) {
        draw(graphics, baseX, baseY, x, y, width, height, false);
    }

    @Override
    public void draw(Graphics2 graphics) {
        draw(graphics, false);
    }

}
