package com.elvovex.lib.animation.ease;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.ui.media.align.Compass;

/**
 * This slide animation moves the drawn content in from a given direction. It works via translation
 * transformations.
 */
public final class SlideAnimation extends TweenAnimation {

    /**
     * The direction in which to slide.
     */
    private Compass direction;

    /**
     * Create the slide animation from a slide animation factory.
     * @param factory The factory specialized for slide animations.
     */
    public SlideAnimation(SlideFactory factory) {
        // Reads the package-private direction directly, so factory and animation share a package.
        this(factory.getDuration(), factory.direction);
        
        setInterpolator(factory.getInterpolator());
    }
    
    /**
     * Creates a slide animation for 1 second from north.
     */
    public SlideAnimation() {
        this(1.0);
    }
    
    /**
     * Creates a slide animation for a given duration from north.
     */
    public SlideAnimation(double duration) {
        this(duration, Compass.NORTH);
    }

    /**
     * Creates a slide animation for a given duration and direction.
     *
     * @param duration The duration of the animation.
     * @param direction The direction from which to slide in.
     */
    public SlideAnimation(double duration, Compass direction) {
        // initialize base
        super(duration);

        this.direction = direction;
    }

    /**
     * Calculates the progress taking the reversal into account.
     */
    private float computeProgress(float progress, boolean reversed) {
        return reversed ? 1.0f - progress : progress;
    }

    @Override
    protected boolean isFinished(float progress) {
        return false;
    }

    @Override
    protected float computeX(float progress, float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        // based on the direction we will have something entering from the side
        return switch (direction) {
            case NORTH, SOUTH -> baseX;
            case EAST -> {
                // At progress 1 this returns baseX; at 0 it is shifted by (x - width).
                float right = baseX - (1.0f - computeProgress(progress, reversed)) * (x - width);
                
                // return current
                yield right + getOffsetX();
            }
            case WEST -> {
                // At progress 0 this starts width plus spanX to the right of baseX, and reaches
                // baseX at progress 1.
                float left = (1.0f - computeProgress(progress, reversed))*(width + spanX) + baseX;
                
                // return current
                yield left + getOffsetX();
            }
            default -> throw new RuntimeException("Direction not implemented: " + direction);
        };
    }

    @Override
    protected float computeY(float progress, float baseX, float baseY, float x, float y, float width, float height, float spanX, float spanY, boolean reversed) {
        // based on the direction we will have something entering from the side
        return switch (direction) {
            case EAST, WEST -> baseY;
            case NORTH -> {
                // Starts height plus spanY below baseY at progress 0, for example 0.5 with height
                // 20 and spanY 80 gives baseY plus 50.
                float top = (1.0f - computeProgress(progress, reversed)) * (height + spanY) + baseY;
                
                // return current
                yield top + getOffsetY();
            }
            case SOUTH -> {
                // Reaches baseY at progress 1, shifted by (y - height) at progress 0.
                float bottom = baseY - (1.0f - computeProgress(progress, reversed))*(y - height);

                // return current
                yield bottom + getOffsetY();
            }
            default -> throw new RuntimeException("Direction not implemented: " + direction);
        };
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
        // based on the direction the content will enter from a specific side
        switch (direction) {
            case NORTH -> {
                // offset parameter
                float offset = -(1.0f - computeProgress(progress, reversed))*(y + height);
                
                // entering from the top
                graphics.translate(0.0f + getOffsetX(), offset + + getOffsetY());
            }
            case SOUTH -> {
                float offset = (1.0f - computeProgress(progress, reversed))*(baseY - y);

                // entering from the bottom
                graphics.translate(0.0f + getOffsetX(), offset + + getOffsetY());
            }
            case EAST -> {
                // Shift shrinks linearly to just the offset as progress reaches 1.
                graphics.translate((1.0f - computeProgress(progress, reversed))*(baseX - x) + getOffsetX(), 0.0f + getOffsetY());
            }
            case WEST -> {
                float offset = -(1.0f - computeProgress(progress, reversed)) * (x + width);
                // translate from west
                graphics.translate(offset + getOffsetX(), 0.0f + getOffsetY());
            }
            default -> throw new RuntimeException("Direction not implemented: " + direction);
        }
    }

    @Override
    protected void draw(float progress, Graphics2 graphics, boolean reversed) {
        // Only ends the frame; no translation happens on this path.
        graphics.endTranslate();
    }

}
