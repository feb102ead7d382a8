package com.elvovex.lib.graphics.animation;

/**
 * One frame of an animation: for the time span [startTime, startTime+duration) the clip at x, y of
 * sourceWidth x sourceHeight is drawn at offsetX, offsetY within the animation area, scaled to
 * width x height and tinted with tint (ARGB, -1 draws the clip as is). Times are in milliseconds.
 * A frame made from a start time and a duration alone is empty: it only extends the timing.
 */
public class Frame {

    private final int startTime;
    private final int duration;
    private final int offsetX;
    private final int offsetY;
    private final int width;
    private final int height;
    private final int x;
    private final int y;
    private final int sourceWidth;
    private final int sourceHeight;
    private final int tint;

    /**
     * An empty frame that only takes up time.
     */
    public Frame(int startTime, int duration) {
        this(startTime, duration, 0, 0, 0, 0, 0, 0, 0, 0, -1);
    }

    /**
     * A frame drawing the clip at x, y of width x height unscaled and untinted.
     */
    public Frame(int startTime, int duration, int offsetX, int offsetY, int x, int y, int width, int height) {
        this(startTime, duration, offsetX, offsetY, x, y, width, height, -1);
    }

    /**
     * A frame drawing the clip at x, y of width x height unscaled with the given tint.
     */
    public Frame(int startTime, int duration, int offsetX, int offsetY, int x, int y, int width, int height, int tint) {
        this(startTime, duration, offsetX, offsetY, width, height, x, y, width, height, tint);
    }

    public Frame(int startTime, int duration, int offsetX, int offsetY, int width, int height, int x, int y, int sourceWidth, int sourceHeight, int tint) {
        this.startTime = startTime;
        this.duration = duration;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.tint = tint;
    }

    /**
     * True when the frame has no clip to draw.
     */
    public boolean isEmpty() {
        return (sourceWidth <= 0) || (sourceHeight <= 0);
    }

    public int getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getSourceWidth() {
        return sourceWidth;
    }

    public int getSourceHeight() {
        return sourceHeight;
    }

    public int getTint() {
        return tint;
    }

}
