/*
 * Plays frame-timed animations from a scalable source as a Picture, drawing every frame whose time
 * span covers the current time. A time index splits the duration into segments, each holding the
 * frames that overlap it, so drawing scans one bucket instead of every frame. The index must be
 * built before drawing, by rebuildIndex (also run by addFrame) or setDuration; appendFrame adds
 * without indexing, so bulk loads append and rebuild once. Playback time is folded into intro,
 * looping body and outro by the repeat count.
 */
package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.graphics.Graphics2;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.math.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexedAnimation extends FrameContainer implements Picture {
    
    // speed up time index
    private final int segments = 32;
    /**
     * Milliseconds covered by each bucket; zero until an index is built, which makes drawing do
     * nothing.
     */
    private int segmentLength;
    /**
     * One Frame[] per segment, listing the frames whose span overlaps that segment's time range.
     */
    private List buckets;
    /**
     * Total length in milliseconds, captured when the index was built.
     */
    private int duration;

    IndexedAnimation(Scalable source, int sourceWidth, int sourceHeight, int repeatCount, int introDuration, int outroDuration) {
        super(source, sourceWidth, sourceHeight, repeatCount, introDuration, outroDuration);
        buckets = new ArrayList(segments);
    }

    IndexedAnimation(Scalable source, int sourceWidth, int sourceHeight, int repeatCount, int introDuration, int outroDuration, int frames) {
        super(source, sourceWidth, sourceHeight, repeatCount, introDuration, outroDuration, frames);
        buckets = new ArrayList(segments);
    }

    public static IndexedAnimation create(Scalable source, int sourceWidth, int sourceHeight, boolean repeat) {
        return new IndexedAnimation(source, sourceWidth, sourceHeight, repeat ? Integer.MAX_VALUE : 1, 0, 0);
    }

    public static IndexedAnimation createCounted(Scalable source, int sourceWidth, int sourceHeight, boolean repeat, int frames) {
        return new IndexedAnimation(source, sourceWidth, sourceHeight, repeat ? Integer.MAX_VALUE : 1, 0, 0, frames);
    }

    public static IndexedAnimation createWithLimit(Scalable source, int sourceWidth, int sourceHeight, int repeatCount) {
        return new IndexedAnimation(source, sourceWidth, sourceHeight, repeatCount, 0, 0);
    }

    @Override
    public int getWidth2() {
        return getWidth();
    }

    @Override
    public int getWidthAt(int height) {
        // Never scales up: a height above the natural one returns the natural width, otherwise the
        // width is proportional, e.g. 100x50 at height 25 gives 50; a zero natural height yields
        // 0.
        return (height > getHeight()) ? getWidth() : (getHeight() == 0 ? 0 : getWidth()*height/getHeight());
    }

    @Override
    public int getHeight2() {
        return getHeight();
    }

    @Override
    public int getHeightAt(int width) {
        // Mirror of getWidthAt: no upscaling, proportional below the natural width, 0 for a zero
        // natural width.
        return (width > getWidth()) ? getHeight() : (getWidth() == 0 ? 0 : getHeight()*width/getWidth());
    }

    @Override
    public final void draw(Graphics2 graphics, int x, int y) {
        drawScaled(graphics, x, y, getWidth2(), getHeight2());
    }

    @Override
    public final void drawRotated(Graphics2 graphics, int x, int y, double time) {
        drawScaledRotated(graphics, x, y, getWidth2(), getHeight2(), time);
    }

    @Override
    public final void drawScaled(Graphics2 graphics, int x, int y, int width, int height) {
        drawScaledRotated(graphics, x, y, width, height, 0.0);
    }

    @Override
    public void drawScaledRotated(Graphics2 graphics, int x, int y, int width, int height, double time0) {
        // range correct animation time
        long time = (long)(time0 * 1000.0);
        // Time is now in milliseconds. Repeat count 1 holds the last millisecond;
        // Integer.MAX_VALUE loops the body between intro and outro forever; any other count loops
        // it that many times and then plays the outro.
        int repeat = getRepeatCount();
        switch (repeat) {
            case 1:
                // single
                if (time >= duration) time = duration-1;
                break;
            // With duration 1000, intro 100 and outro 200 the body is 700 ms; time 900 becomes
            // 900-800=100, then 100 mod 700 + 100 = 200. An empty body pins the time to the end of
            // the intro.
            case Integer.MAX_VALUE:
                // repeat infinite
                if (time >= duration-getOutroDuration()) {
                    time = time-(duration-getOutroDuration());
                    int fullLength = duration-getIntroDuration()-getOutroDuration();
                    time = (fullLength == 0 ? getIntroDuration() : MathUtil.floorModLong(time, fullLength)+getIntroDuration());
                }
                break;
            default:
                // repeat N times
                if (time >= duration-getOutroDuration()) {
                    time = time-(duration-getOutroDuration());
                    int fullLength = duration-getIntroDuration()-getOutroDuration();
                    if (fullLength == 0) time = getIntroDuration();
                    else if (time/fullLength >= repeat-1) {
                        // Reached once the body has played repeat-1 more times; time shifts into
                        // the outro, e.g. duration 1000, intro 100, outro 200, repeat 3: time 2300
                        // gives 1500, 1500/700=2, so time becomes 1500-1400+800=900, clamped below
                        // duration.
                        repeat--;
                        time = time-repeat*fullLength+(duration-getOutroDuration());
                        if (time >= duration) time = duration-1;
                    } else time = MathUtil.floorModLong(time, fullLength)+getIntroDuration();
                }
                break;
        }
        int animationWidth = getWidth();
        int animationHeight = getHeight();
        // A zero size would divide by zero in the scale factors, and a zero segmentLength means no
        // index yet, so nothing is drawn in either case.
        if (animationWidth != 0 && animationHeight != 0 && segmentLength != 0) {
            float scaleX = (float)width/getWidth();
            float scaleY = (float)height/getHeight();

            // derive from index
            Frame[] frames = (Frame[])(buckets.get(MathUtil.floorModInt((int)(time/segmentLength), buckets.size())));

            // get current displayable frames
            for (int i = 0; i < frames.length; i++) {
                Frame frame = frames[i];
                // A bucket also holds frames that only partly overlap its segment, so each one is
                // checked against the exact time.
                if ((! frame.isEmpty()) &&
                    (frame.getStartTime() <= time && frame.getStartTime()+frame.getDuration() > time)
                   ) {
                    // draw
                    float drawX = scaleX*frame.getOffsetX()+x;
                    float drawY = scaleY*frame.getOffsetY()+y;
                    float drawWidth = scaleX*frame.getWidth();
                    float drawHeight = scaleY*frame.getHeight();
                    // Offsets and size are scaled from animation space to the requested size,
                    // while the source clip stays in source pixels.
                    graphics.drawImage((Scalable)getSource(), drawX, drawY, drawWidth, drawHeight, frame.getX(), frame.getY(), frame.getSourceWidth(), frame.getSourceHeight(), frame.getTint());
                }
            }
        }
    }

    public void rebuildIndex() {
        // populate timing index for quick retrieval of overlapping frames
        duration = getDuration();
        // duration/32+1 keeps the length above zero and lets 32 segments reach past the end, e.g.
        // 1000 ms gives 32 ms segments covering 0 to 1024.
        segmentLength = duration/segments+1;
        buckets.clear();
        List input = new ArrayList(8);
        // Each bucket gets the frames whose span intersects [start, end); a frame spanning several
        // segments lands in each, and the scratch list is cleared per segment.
        for (int s = 0, start = 0; s < segments; s++, start += segmentLength) {
            int end = start+segmentLength;
            for (int f = 0; f < getFrameCount(); f++) {
                Frame frame = getFrame(f);
                if (frame.getStartTime() < end && frame.getStartTime()+frame.getDuration() > start) {
                    input.add(frame);
                }
            }
            buckets.add(input.toArray(new Frame[input.size()]));
            input.clear();
        }
    }

    /**
     * Builds the timing index like rebuildIndex, but for the given duration cut into segments of
     * the given length (e.g. one segment per frame of an evenly timed strip).
     */
    public void setDuration(int duration, int segmentLength) {
        this.duration = duration;
        this.segmentLength = segmentLength;
        buckets.clear();
        // Rounds up so a last partial segment still gets a bucket, e.g. duration 500 with length
        // 100 gives 5 and 550 gives 6. A later rebuildIndex, including one from addFrame, replaces
        // this segmentation.
        int count = (duration + segmentLength - 1) / segmentLength;
        List input = new ArrayList(8);
        for (int s = 0, start = 0; s < count; s++, start += segmentLength) {
            int end = start+segmentLength;
            for (int f = 0; f < getFrameCount(); f++) {
                Frame frame = getFrame(f);
                if (frame.getStartTime() < end && frame.getStartTime()+frame.getDuration() > start) {
                    input.add(frame);
                }
            }
            buckets.add(input.toArray(new Frame[input.size()]));
            input.clear();
        }
    }

    /** Same as setDuration. */
    public void setSize(int duration, int segmentLength) {
        setDuration(duration, segmentLength);
    }

    /**
     * Adds without reindexing; call rebuildIndex after the last frame.
     */
    public void appendFrame(Frame frame) {
        super.addFrame(frame);
    }

    @Override
    public void addFrame(Frame frame) {
        // Rebuilds the whole index on each call, scanning every frame once per segment.
        super.addFrame(frame);

        // update this index
        rebuildIndex();
    }

    /**
     * Reference counting is delegated to the source.
     */
    @Override
    public void retain() {
        ((Scalable)getSource()).retain();
    }

    @Override
    public void release() {
        ((Scalable)getSource()).release();
    }

}
