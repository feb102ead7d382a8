package com.elvovex.lib.graphics.animation;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.BitmapView;
import com.elvovex.lib.boot.graphics.ScaleMode;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.suid.Pair;
import com.elvovex.lib.geom.IntPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * An animation with individual timing for each frame. Each frame maps a clip of the source bitmap onto a position
 * within the animation area for a given time span.
 */
public final class Animation extends FrameContainer {

    // cached "empty" animation (does not contain any frames)
    public final static Animation DEFAULT = create(Bitmap.EMPTY, Bitmap.EMPTY.getWidth(), Bitmap.EMPTY.getHeight(), false);

    // indexed animation that receives added frames
    private IndexedAnimation indexed;

    /**
     * Takes the exact repeat count, intro and outro durations given, with no frame capacity.
     */
    private Animation(Bitmap source, int sourceWidth, int sourceHeight, int repeatCount, int introDuration, int outroDuration) {
        super(source, sourceWidth, sourceHeight, repeatCount, introDuration, outroDuration);
    }

    private Animation(Bitmap source, int sourceWidth, int sourceHeight, int repeatCount, int introDuration, int outroDuration, int frames) {
        super(source, sourceWidth, sourceHeight, repeatCount, introDuration, outroDuration, frames);
    }

    /**
     * Creates a new animation with the given attributes.
     */
    public static Animation create(Bitmap source, int sourceWidth, int sourceHeight, boolean repeat) {
        // Integer.MAX_VALUE is the marker for endless repeat, and 1 means play once; the playback
        // code tests exactly these two values.
        return new Animation(source, sourceWidth, sourceHeight, repeat ? Integer.MAX_VALUE : 1, 0, 0);
    }

    /**
     * Creates a new animation with the given attributes.
     */
    public static Animation createCounted(Bitmap source, int sourceWidth, int sourceHeight, int repeatCount) {
        return new Animation(source, sourceWidth, sourceHeight, repeatCount, 0, 0);
    }

    /**
     * Creates a new animation with the given attributes.
     */
    public static Animation createFull(Bitmap source, int sourceWidth, int sourceHeight, int repeatCount, int introDuration, int outroDuration, int frames) {
        return new Animation(source, sourceWidth, sourceHeight, repeatCount, introDuration, outroDuration, frames);
    }

    /**
     * Returns a copy whose frames come from a tightly packed bitmap. It returns DEFAULT when every
     * frame is blank, and null when packing would not shrink the source area.
     */
    public Animation pack() {
        Bitmap source = (Bitmap)getSource();

        List list = new ArrayList(getFrameCount());
        PackedFrame frame;
        Frame frame2;
        BitmapView view;
        int[] frameIndex = new int[getFrameCount()];
        for (int f = 0; f < getFrameCount(); f++) {
            frame2 = getFrame(f);
            view = source.view(frame2.getX(), frame2.getY(), frame2.getSourceWidth(), frame2.getSourceHeight());
            // A null view means the clip has no visible pixels; such a frame becomes a timing-only
            // entry, with index -1.
            view = view.trim();
            if (view != null) {
                frame = new PackedFrame(this);
                frame.x = frame2.getX() + view.getOffsetX();
                frame.y = frame2.getY() + view.getOffsetY();
                frame.width = view.getWidth();
                frame.height = view.getHeight();

                // check for redundant frame:
                int index = -1;
                PackedFrame frame2b; 
                for (int f2 = 0; f2 < list.size(); f2++) {
                    frame2b = (PackedFrame)list.get(f2);
                    // same source area => reuse the existing frame
                    if (frame2b.x == frame.x && frame2b.y == frame.y && frame2b.width == frame.width && frame2b.height == frame.height) {
                        // exists previously
                        index = frame2b.index;
                        break;
                    }
                }

                // add if not redundant:
                if (index == -1) {
                    // Indexes are assigned before reordering, so frames are later matched by index
                    // and not by list position.
                    index = list.size();
                    frame.index = index;
                    list.add(frame);
                }
                frameIndex[f] = index;
            } else {
                frameIndex[f] = -1;
            }
        }

        // re-order frame sizes, largest frames first:
        List list2 = new ArrayList(list.size());
        // This is a selection sort on height, then width, largest first, and costs O(n^2). For
        // example, sizes (10x20, 30x20, 5x40) end up ordered as 5x40, 30x20, 10x20.
        while (list.size() > 0) {
            int index = 0;
            int maxWidth2 = ((PackedFrame)list.get(index)).width;
            int maxHeight2 = ((PackedFrame)list.get(index)).height;
            for (int i = 1; i < list.size(); i++) {
                int width2 = ((PackedFrame)list.get(i)).width;
                int height2 = ((PackedFrame)list.get(i)).height;
                if ((height2 > maxHeight2) || ((height2 == maxHeight2) && width2 > maxWidth2)) {
                    maxWidth2 = width2;
                    maxHeight2 = height2;
                    index = i;
                }
            }
            list2.add(list.remove(index));
        }

        // is there anything left?
        Animation result;
        if (list2.size() == 0) {
            result = Animation.DEFAULT;
        } else {
            int w = 0;
            int h = 0;

            // lay out frames in the destination bitmap
            int[] x = new int[list2.size()];
            int[] y = new int[list2.size()];
            // The tallest frame sits at the origin, and its height fixes the bitmap height h.
            // Every later frame is no taller, so h never needs to grow.
            x[0] = 0;
            y[0] = 0;
            w = ((PackedFrame)list2.get(0)).width;
            h = ((PackedFrame)list2.get(0)).height;

            // place others at optimal position and compact the picture
            for (int f = 1; f < list2.size(); f++) {
                PackedFrame other = (PackedFrame)list2.get(f);

                // try to find a fit on one of the other objects
                boolean found = false;
                int xOffset = 0;
                int yOffset = 0;
                // Anchors start at 1, so nothing is ever stacked below frame 0. The placements
                // also leave a gap of one pixel.
                loop: for (int i = 1; i < f; i++) {
                    // get next possible position on the object of comparison
                    PackedFrame anchor = (PackedFrame)list2.get(i);
                    xOffset = x[i];
                    yOffset = y[i] + anchor.height + 1;

                    // check if the frame fits below the anchor
                    if (other.width <= anchor.width && h - yOffset >= other.height) {
                        // check for intersection with another frame
                        boolean intersection = false;
                        // The overlap test skips frame 0. That frame spans the full height in the
                        // first column, and candidates lie at or to the right of x[1], which is
                        // past it.
                        for (int j = 1; j < f; j++) {
                            PackedFrame other2 = (PackedFrame)list2.get(j);
                            int x2 = x[j];
                            int y2 = y[j];
                            if ((xOffset < x2 + other2.width) &&
                                (x2 < xOffset + other.width) &&
                                (yOffset < y2 + other2.height) &&
                                (y2 < yOffset + other.height)) {
                                intersection = true;
                            }
                        }

                        // did not find intersection?
                        if (! intersection) {
                            found = true;
                            break loop;
                        }
                    }
                }
                int newX;
                int newY;
                if (found) {
                    newX = xOffset;
                    newY = yOffset;
                } else {
                    // simply place to the right
                    newX = w + 1;
                    newY = 0;
                    w += other.width + 1;
                }
                x[f] = newX;
                y[f] = newY;
            }

            // only compress if we save memory
            if ((w*h) < source.getWidth()*source.getHeight()) {
                // assemble the image
                Bitmap destination = Bitmap.create(w, h);
                for (int f = 0; f < list2.size(); f++) {
                    PackedFrame frame2b = (PackedFrame)list2.get(f);
                    view = source.view(frame2b.x, frame2b.y, frame2b.width, frame2b.height);
                    destination.draw(view, x[f], y[f]);
                }

                // create animation
                result = new Animation(destination, getWidth(), getHeight(), getRepeatCount(), getIntroDuration(), getOutroDuration(), getFrameCount());

                // create frames
                for (int f = 0; f < getFrameCount(); f++) {
                    Frame frame3 = getFrame(f);
                    int index = frameIndex[f];
                    if (index >= 0) {
                        for (int i = 0; i < list2.size(); i++) {
                            if (((PackedFrame)list2.get(i)).index == index) {
                                PackedFrame frame2b = (PackedFrame)list2.get(i);
                                int destinationX = x[i];
                                int destinationY = y[i];
                                int destinationWidth = frame2b.width;
                                int destinationHeight = frame2b.height;

                                // add the new frame
                                if (frame3.getSourceWidth() != frame3.getWidth() || frame3.getSourceHeight() != frame3.getHeight()) {
                                    // Packing copies pixels one to one, so frames drawn at a scale
                                    // different from their clip cannot be remapped.
                                    throw new RuntimeException("Scaled animation compression not supported yet.");
                                }
                                // The draw offset moves by however much trimming cut off the left
                                // and top edges of the clip, so the visible pixels stay where they
                                // were.
                                int offsetX = frame3.getOffsetX() + (frame2b.x - frame3.getX());
                                int offsetY = frame3.getOffsetY() + (frame2b.y - frame3.getY());
                                result.addFrame(new Frame(frame3.getStartTime(), frame3.getDuration(), offsetX, offsetY, destinationWidth, destinationHeight, destinationX, destinationY, destinationWidth, destinationHeight, frame3.getTint()));
                                break;
                            }
                        }
                    } else {
                        // empty timing frame
                        result.addTiming(frame3.getStartTime(), frame3.getDuration());
                    }
                }
            } else {
                // cannot compress (enough)
                result = null;
            }
        }

        return result;
    }

    /**
     * Shrinks the animation area to the union of frame rectangles. It returns the new animation
     * and the removed top-left offset as a Pair, or null when that union is empty.
     */
    public Pair trim() {
        // determine bounding box
        int left = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int top = Integer.MAX_VALUE;
        int bottom = Integer.MIN_VALUE;
        for (int f = 0; f < getFrameCount(); f++) {
            Frame frame = getFrame(f);
            left = (left > frame.getOffsetX() ? frame.getOffsetX() : left);
            right = (right < frame.getOffsetX() + frame.getWidth() ? frame.getOffsetX() + frame.getWidth() : right);
            top = (top > frame.getOffsetY() ? frame.getOffsetY() : top);
            bottom = (bottom < frame.getOffsetY() + frame.getHeight() ? frame.getOffsetY() + frame.getHeight() : bottom);
        }

        // trimable?
        Pair result;
        // With no frames, the bounds stay at their MAX/MIN start values and this test fails. The
        // same happens when every frame has zero size.
        if (left < right && top < bottom) {
            // if nothing to do, simply return the same object
            if (left == 0 && right == getWidth() && top == 0 && bottom == getHeight()) {
                // The bounds already match the area, so the same instance is returned with a zero
                // offset.
                result = new Pair(this, IntPoint.of(0, 0));
            } else {
                // create resulting animation
                Animation animation = new Animation((Bitmap)getSource(), right-left, bottom-top, getRepeatCount(), getIntroDuration(), getOutroDuration(), getFrameCount());

                // trim all frames
                for (int f = 0; f < getFrameCount(); f++) {
                    Frame frame = getFrame(f);
                    int offsetX = frame.getOffsetX()-left;
                    int offsetY = frame.getOffsetY()-top;
                    int width = frame.getWidth();
                    int height = frame.getHeight();
                    int x = frame.getX();
                    int y = frame.getY();
                    int sourceWidth = frame.getSourceWidth();
                    int sourceHeight = frame.getSourceHeight();
                    animation.addFrame(new Frame(frame.getStartTime(), frame.getDuration(), offsetX, offsetY, width, height, x, y, sourceWidth, sourceHeight, frame.getTint()));
                }

                // return trimmed animation and offset
                result = new Pair(animation, IntPoint.of(left, top));
            }
        } else {
            // this animation is not trimable as all frames are empty
            result = null;
        }

        return result;
    }

    /**
     * Adds the frames without re-indexing each time, then builds the time index once at the end.
     */
    public IndexedAnimation createIndexed(ScaleMode mode) {
        // indexing
        Scalable scalable = Services.getResources().wrap((Bitmap)getSource(), mode);
        IndexedAnimation animation = new IndexedAnimation(scalable, getWidth(), getHeight(), getRepeatCount(), getIntroDuration(), getOutroDuration(), getFrameCount());

        // set same frames
        for (int f = 0; f < getFrameCount(); f++) {
            animation.appendFrame(getFrame(f));
        }
        animation.rebuildIndex();
        return animation;
    }

    @Override
    public void addFrame(Frame frame) {
        // The field "indexed" is never assigned in this class, so this forwarding step only runs
        // if something sets it.
        super.addFrame(frame);

        // fix the indexed
        if (indexed != null) {
            indexed.addFrame(frame);
        }
    }

    // names the module's tile layers (app bundle.TileRenderJob) copy a base animation under

    /** The width of a frame's area; same as getWidth. */
    public int getFrameWidth() {
        return getWidth();
    }

    /** The height of a frame's area; same as getHeight. */
    public int getFrameHeight() {
        return getHeight();
    }

    /** How often the frames play; same as getRepeatCount. */
    public int getFrameDuration() {
        return getRepeatCount();
    }

    /** Same as getFrameCount. */
    public int getSequenceLength() {
        return getFrameCount();
    }

    /** Same as getFrame. */
    public Frame getSequenceFrame(int index) {
        return getFrame(index);
    }

    /** Adds a copy's frame; same as addFrame. */
    public void createIndexed(Frame frame) {
        addFrame(frame);
    }

    /** Same as trim: the cropped animation and the removed top-left offset. */
    public Pair crop() {
        return trim();
    }
}
