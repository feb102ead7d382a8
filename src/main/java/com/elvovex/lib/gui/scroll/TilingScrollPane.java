/*
 * Scroll pane whose single child can be dragged, flung and, per axis, either clamped to the view
 * or wrapped so it repeats like a tile. Pointer input goes through handleMouse into handleKey,
 * which tracks the DragState, moves the child during a drag and, on release, turns recent position
 * samples into a fling velocity. Scrolling, dragging, flinging and resizing all end in setOffset,
 * which clamps or wraps the position, places the child and notifies the VisibleAreaListener.
 * draw(Timing) advances the fling each frame and records the frame time that handleKey uses to
 * timestamp samples. draw(TimedMedia) and paint draw repeated copies to fill gaps on wrapped axes.
 */
package com.elvovex.lib.gui.scroll;

import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.CompositeView;
import com.elvovex.lib.demo.view.ExtendedCompositeView;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.event.handler.Reader;
import com.elvovex.lib.ui.event.handler.Sequence;

import java.util.Arrays;

public class TilingScrollPane extends ScrollPane {
    
    /**
     * Host, desktop host and model all resolve to the same object, the pane's model viewed as a
     * Sequence.
     */
    @Override
    public CompositeView getHost() {
        return getViewport();
    }
    
    @Override
    public ExtendedCompositeView getDesktopHost() {
        return getViewport();
    }
    
    /**
     * getViewport reads super.getModel, so this override and getViewport do not call each other in
     * a loop.
     */
    @Override
    public Reader getModel() {
        return getViewport();
    }
    
    /**
     * A null element leaves the pane without a child; otherwise setChild sizes it to its preferred
     * size at the origin.
     */
    public TilingScrollPane(Sequence model, Element element) {
        super(model);
        if (element != null) setChild(element);
    }
    
    /**
     * Uses the encoder of the current application context as the model and starts with no child.
     */
    public TilingScrollPane() {
        this(AppContextHolder.getContext().getEncoder(), null);
    }
    
    
    public Sequence getViewport() {
        return (Sequence) super.getModel();
    }
    
    @Override
    public void setContext(AppContext context) {
        // Rebinds the pane to the new context together with that context's encoder.
        setHost(context, context.getEncoder());
    }
    
    /**
     * On a wrapped horizontal axis, subtracts whole child widths until x lies no more than one
     * child width past the child's left edge, so hit tests on a repeated copy reach the real
     * child; a bounded axis or a missing child leaves x unchanged. Example: child at x -50 with
     * width 100 turns x 180 into 80, then -20.
     */
    private int wrapX(int x) {
        if (!boundedX) {
            Element child = getChild();
            if (child != null) {
                while (x - child.getX() > child.getWidth()) {
                    x -= child.getWidth();
                }
            }
        }
        return x;
    }
    
    /**
     * Vertical counterpart of wrapX, using the child's y and height.
     */
    private int wrapY(int y) {
        if (!boundedY) {
            Element child = getChild();
            if (child != null) {
                while (y - child.getY() > child.getHeight()) {
                    y -= child.getHeight();
                }
            }
        }
        return y;
    }
    
    @Override
    public Element findChildAt(int x, int y) {
        // Maps the point onto the original child before delegating the lookup.
        return super.findChildAt(wrapX(x), wrapY(y));
    }
    
    // Child handling.
    
    @Override
    public void setChild(Element element) {
        // Only a different element resets state: it is placed at the origin with its preferred
        // size, and offsets and any fling are cleared so the previous child's scroll position and
        // momentum do not carry over.
        if (element != getChild()) {
            element.setBounds(0, 0, element.getPreferredWidth(), element.getPreferredHeight());
            offsetX = 0;
            offsetY = 0;
            flinging = false;
            velocityX = 0;
            velocityY = 0;
            
            super.setChild(element);
        }
    }
    
    // Drag/flicking.
    
    private DragState state = DragState.NORMAL;
    /**
     * Notified from setOffset with the scroll position and span size; may be null.
     */
    private VisibleAreaListener listener;
    /**
     * Current child position kept as floats, so sub-pixel fling steps accumulate before the int
     * cast in setOffset.
     */
    private float offsetX, offsetY;
    /**
     * Time in seconds of the last draw(Timing) frame; handleKey uses it to timestamp drag samples
     * and draw uses it to compute the frame step.
     */
    private double lastTime;
    /**
     * Pointer position at the previous drag event, used for incremental moves.
     */
    private float dragX, dragY;
    /**
     * Ring buffer of the last 16 drag samples; sampleIndex points at the newest entry.
     */
    private int sampleIndex = 0;
    private double[] sampleTimes = new double[16];
    private float[] sampleX = new float[sampleTimes.length], sampleY = new float[sampleTimes.length];
    /**
     * Fling velocity in pixels per second; setOffset zeroes a component when it hits a bounded
     * edge or when the child fits.
     */
    private float velocityX = 0, velocityY = 0;
    private boolean flinging = false;
    /**
     * When false the axis wraps: the child repeats and offsets fold into one child size instead of
     * being clamped.
     */
    private boolean boundedX = true;
    private boolean boundedY = true;
    
    public DragState getState() {
        return state;
    }
    
    public void setListener(VisibleAreaListener newListener) {
        listener = newListener;
    }
    
    public boolean isBoundedX() {
        return boundedX;
    }
    
    public void setBoundedX(boolean boundedX) {
        this.boundedX = boundedX;
    }
    
    public boolean isBoundedY() {
        return boundedY;
    }
    
    /**
     * Moves the view forward by dx, dy, which shifts the child the opposite way, hence the
     * negation.
     */
    public void scrollBy(int dx, int dy) {
        moveBy(-(float) dx, -(float) dy);
    }
    
    /**
     * Subtracts half the span because setOffset adds it back, so the net effect is shifting the
     * current offset by dx, dy. Example: span 200, offsetX -40, dx 10 gives setOffset(-130), and
     * px = 100 - 130 = -30.
     */
    private void moveBy(float dx, float dy) {
        int width = getWidth() - getViewport().getX() - getViewport().getWidth();
        int height = getHeight() - getViewport().getY() - getViewport().getHeight();
        setOffset(offsetX + dx - width / 2, offsetY + dy - height / 2);
    }
    
    /**
     * Centers child point (x, y) in the span, before clamping, since setOffset puts the child at
     * span/2 - x. Example: span 200 and x 300 place the child at -200, so child x 300 lands at
     * 100.
     */
    public void scrollTo(int x, int y) {
        setOffset(-(float) x, -(float) y);
    }
    
    /**
     * Takes a position relative to the span's center, converts it to a child position, then clamps
     * or wraps each axis, stores it, moves the child and notifies the listener. A missing child
     * counts as size zero.
     */
    private void setOffset(float x, float y) {
        int childWidth;
        int childHeight = 0;
        Element child = getChild();
        if (child != null) {
            childWidth = child.getWidth();
            childHeight = child.getHeight();
        } else {
            childWidth = 0;
        }
        // The span is the pane size minus the viewport's position and size; moveBy, setSize, draw
        // and paint use the same formula.
        int width = getWidth() - getViewport().getX() - getViewport().getWidth();
        int height = getHeight() - getViewport().getY() - getViewport().getHeight();
        float px = width / 2 + x;
        float py = height / 2 + y;
        
        float newX, newY = 0;
        
        // check horizontal boundaries.
        if (isBoundedX()) {
            // A child no wider than the span is centered and cannot move; otherwise px is clamped
            // to [rangeX, 0] so no gap shows. Example: span 200 and child 500 give rangeX -300; px
            // 50 becomes 0, px -350 becomes -300. Zeroing velocity at an edge stops fling motion
            // along that axis.
            float rangeX = width - childWidth;
            if (rangeX >= 0) {
              // cannot scroll
              newX = rangeX / 2;
              velocityX = 0;
            } else {
                if (px > 0) {
                    velocityX = 0;
                    newX = 0;
                } else if (px < rangeX) {
                    velocityX = 0;
                    newX = rangeX;
                } else {
                    newX = px;
                }
            }
        } else {
            // wrap.
            while (childWidth > 0 && px > 0) px -= childWidth;
            while (childWidth > 0 && px <= -childWidth) px += childWidth;
            newX = px;
        }
        
        // check vertical boundaries.
        if (isBoundedY()) {
            // Same rules vertically; at the top edge newY keeps its initial 0.
            float rangeY = height - childHeight;
            if (rangeY >= 0) {
                // cannot scroll
                velocityY = 0;
                newY = rangeY / 2;
            } else {
              // can scroll
                if (py > 0) {
                    velocityY = 0;
                } else if (py < rangeY) {
                    velocityY = 0;
                    newY = rangeY;
                } else {
                    newY = py;
                }
            }
        } else {
            // wrap.
            newY = py;
            while (newY > 0) newY -= childHeight;
            while (newY <= -childHeight) newY += childHeight;
        }
        
        // update.
        offsetX = newX;
        // Offsets keep the float value for later moves while the child receives a truncated int
        // position. The listener then gets the negated offset, which is how far the view has
        // scrolled into the child, plus the span size.
        offsetY = newY;
        
        // update child position.
        if (child != null) child.setPosition((int) newX, (int) newY);
        
        // notify.
        if (listener != null) listener.onScroll((int)-newX, (int)-newY, width, height);
    }
    
    /**
     * Ends an ongoing fling; the velocity values stay until the next release recomputes them.
     */
    public void stopFling() {
        flinging = false;
    }
    
    @Override
    public boolean contains(int x, int y) {
        // On wrapped axes the coordinate passes through MathUtil.floorModInt with the child's size
        // before the superclass test, so points over repeated copies can also count as inside.
        Element child = getChild();
        if (child != null) {
            if (!boundedX) x = MathUtil.floorModInt(x, child.getWidth());
            if (!boundedY) y = MathUtil.floorModInt(y, child.getHeight());
        }
        
        return super.contains(x, y);
    }
    
    @Override
    public boolean handleKey(boolean pressed, boolean hold, int x, int y) {
        // Drives the DragState machine: a press or hold inside starts a drag, further holds move
        // the child, a release ends it with a fling, and plain hover sets ROLLOVER. Returns true
        // whenever the pane is enabled and scrolling is on, even for points outside.
        boolean handled;
        if ((getEnabledState() != ButtonState.DISABLED) && (isScrollEnabled())) {
            if (contains(x, y)) {
                if (state != DragState.DRAGGED) {
                    if ((pressed) || (hold)) {
                        // drag start.
                        state = DragState.DRAGGED;
                        flinging = false;
                        // Filling every slot with the start time and point means slots not yet
                        // overwritten give zero displacement, so a release at the press point
                        // yields no fling velocity.
                        Arrays.fill(sampleTimes, lastTime);
                        Arrays.fill(sampleX, x);
                        Arrays.fill(sampleY, y);
                        dragX = x;
                        dragY = y;
                    } else {
                        // normal hover.
                        state = DragState.ROLLOVER;
                    }
                } else {
                    if ((pressed) || (hold)) {
                        // drag.
                        sampleIndex = (sampleIndex + 1) % sampleTimes.length;
                        sampleTimes[sampleIndex] = lastTime;
                        sampleX[sampleIndex] = x;
                        sampleY[sampleIndex] = y;
                        moveBy(x - dragX, y - dragY);
                        dragX = x;
                        dragY = y;
                    } else {
                        // drag and release.
                        state = DragState.ROLLOVER;
                        // drag start fling if any
                        flinging = true;
                        // Picks the sample whose timestamp is closest to 0.16 s before the current
                        // frame, scanning from newest to oldest so ties keep the newer sample;
                        // velocity is displacement over that time. Example: a sample at 1.84 s
                        // with x 100 and a release at x 180 when lastTime is 2.00 give 80 / 0.16 =
                        // 500 px/s.
                        double target = lastTime - 0.16;
                        double bestDiff = 10000000;
                        int best = sampleIndex;
                        for (int k = 0; k < sampleTimes.length; k++) {
                            int index = (sampleTimes.length + sampleIndex - k) % sampleTimes.length;
                            double diff = Math.abs(target - sampleTimes[index]);
                            if (diff < bestDiff) {
                                best = index;
                                bestDiff = diff;
                            }
                        }
                        float span = (float) (lastTime - sampleTimes[best]);
                        // Clamping the span to 1 ms avoids dividing by zero when the chosen sample
                        // carries the current frame time.
                        if (span < 0.001f) span = 0.001f;
                        velocityX = (x - sampleX[best]) / span;
                        velocityY = (y - sampleY[best]) / span;
                    }
                }
            } else {
                // outside of bounds.
                if (state == DragState.DRAGGED) {
                    state = DragState.NORMAL;
                }
            }
            
            handled = true;
        } else {
            // normal state.
            state = DragState.NORMAL;
            
            // A disabled or non-scrolling pane resets to NORMAL and reports the event unhandled.
            handled = false;
        }
        return handled;
    }
    
    @Override
    public boolean handleMouse(int id, boolean pressed, float pressure, int x, int y, Measured button) {
        // Button positions below 2 reach handleKey, and a positive position counts as pressed; the
        // pressed argument itself is not consulted, and hold is always false.
        if (button.getPosition() < 2) {
            return handleKey(button.getPosition() > 0, false, x, y);
        } else {
            return false;
        }
    }
    
    @Override
    public void onFocusLost() {
        // Losing focus drops any drag or hover state; a running fling continues.
        state = DragState.NORMAL;
    }
    
    // General methods.
    
    @Override
    public void setSize(int width, int height) {
        // keep old values.
        int oldWidth = getWidth();
        // The old size is read before super.setSize changes it, since the old span is needed to
        // find which child point was centered.
        int oldHeight = getHeight();
        
        // update size.
        super.setSize(width, height);
        
        // maintain relative scrolling bounds.
        Element child = getChild();
        if (child != null) {
            int childWidth = child.getPreferredWidth();
            int childHeight = child.getPreferredHeight();
            // Re-layout happens only when the pane size changed or the child's preferred size
            // differs from its current size.
            if ((width != oldWidth) || (height != oldHeight) || (childWidth != child.getWidth()) || (childHeight != child.getHeight())) {
                // store viewport in relative values (0..1).
                float childX = child.getX();
                float childY = child.getY();
                float childW = child.getWidth();
                float childH = child.getHeight();
                child.setBounds(0, 0, childWidth, childHeight);

                // Computes the fraction of the child that sat at the old span's center, resizes
                // the child to its preferred size, and centers the same fraction again. Example:
                // old span 200 and child at -100 with width 400 give (100 + 100) / 400 = 0.5; with
                // a new width of 800, setOffset(-400) puts child point 400 at the center.
                setOffset(
                        -((((oldWidth - getViewport().getX() - getViewport().getWidth()) / 2f) - childX) / childW * childWidth),
                        -((((oldHeight - getViewport().getY() - getViewport().getHeight()) / 2f) - childY) / childH * childHeight));
            }
        }
        
        // update clipping.
        updateClipping();
    }
    
    @Override
    public void draw(Timing timing) {
        // deal with flinging movement.
        if (flinging) {
            // Each frame cuts fling speed by 300 px/s per second of frame time along the current
            // direction, then moves by the reduced velocity; once speed is at or below that step
            // the fling stops. Example: 500 px/s at dt 1/60 s gives decel 5, speed 495 and a move
            // of 8.25 px.
            float dt = (float) (timing.getSeconds() - lastTime);
            float decel = 10 * (30 * dt);
            float v = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
            if (v > decel) {
                velocityX -= velocityX * decel / v;
                velocityY -= velocityY * decel / v;
                moveBy(velocityX * dt, velocityY * dt);
            } else {
                flinging = false;
            }
        }
        // lastTime is updated after the fling step because dt needs the previous frame's time;
        // handleKey also reads it as its sample clock.
        lastTime = timing.getSeconds();

        super.draw(timing);
    }
    
    @Override
    public void draw(TimedMedia media) {
        // number of the next repeated copy.
        int copy = 1;
        // Draws the pane once, then for wrapped axes draws the superclass output again under
        // translations so copies of the child fill gaps the original leaves; copy numbers the next
        // repeat for the single-axis loops.
        super.draw(media);
        
        // draw additional children (if wrapping).
        if (!isBoundedX()) {
            if (!isBoundedY()) {
                // wrap in both directions.
                Element child = getChild();
                if (child != null) {
                    int childX = child.getX();
                    int translateX;
                    // With both axes wrapped, at most one horizontal copy is drawn: to the left
                    // when the child starts right of 0, or to the right when its right edge ends
                    // before the span's end. translateX remembers that choice so each vertical
                    // copy can be paired with a diagonal one.
                    if (childX > 0) {
                        // draw left.
                        translateX = -child.getWidth();
                        
                        media.translate(translateX, 0);
                        super.draw(media);
                        media.endTranslate();
                    } else {
                        // draw right.
                        int width = getWidth() - getViewport().getX() - getViewport().getWidth();
                        if (childX < width - child.getWidth()) {
                            // draw right.
                            translateX = child.getWidth();
                            
                            media.translate(translateX, 0);
                            super.draw(media);
                            media.endTranslate();
                        } else {
                            translateX = 0;
                        }
                    }
                    int childY = child.getY();
                    // Vertically, a copy goes above when the child starts below 0, or below when
                    // childY is less than child height minus span height, each mirrored diagonally
                    // when translateX is nonzero.
                    if (childY > 0) {
                        // draw up.
                        media.translate(0, -child.getHeight());
                        super.draw(media);
                        media.endTranslate();

                        // draw up-right,left.
                        if (translateX != 0f) {
                            media.translate(translateX, -child.getHeight());
                            super.draw(media);
                            media.endTranslate();
                        }
                    } else {
                        // draw down.
                        int height = getHeight() - getViewport().getY() - getViewport().getHeight();
                        if (childY < child.getHeight() - height) {
                            // draw down.
                            media.translate(0, child.getHeight());
                            super.draw(media);
                            media.endTranslate();

                            // draw down-right,left.
                            if (translateX != 0f) {
                                media.translate(translateX, child.getHeight());
                                super.draw(media);
                                media.endTranslate();
                            }
                        }
                    }
                }
            } else {
                // draw left/right.
                Element child = getChild();
                if (child != null) {
                    // With only horizontal wrap, copies go to the right at multiples of the child
                    // width until the last one's right edge reaches the span. Example: width 100,
                    // childX -30 and span 250 draw copies at +100 and +200, ending at 270.
                    int childX = child.getX();
                    int width = getWidth() - getViewport().getX() - getViewport().getWidth();
                    while (childX + child.getWidth() < width) {
                        media.translate(child.getWidth() * copy, 0);
                        super.draw(media);
                        media.endTranslate();
                        childX += child.getWidth(); 
                        copy++;
                    }
                }
            }
        } else if (!isBoundedY()) {
            // draw up/down.
            Element child = getChild();
            if (child != null) {
                // Vertical counterpart of the loop above.
                int childY = child.getY();
                int height = getHeight() - getViewport().getY() - getViewport().getHeight();
                while (childY + child.getHeight() < height) {
                    media.translate(0, child.getHeight() * copy);
                    super.draw(media);
                    media.endTranslate();
                    childY += child.getHeight();
                    copy++;
                }
            }
        }
    }
    
    @Override
    public void paint(TimedMedia media) {
        // Repeats the tiling of draw(TimedMedia) with super.paint, except that a single wrapped
        // axis gets at most one copy: left or above when the child starts past 0, otherwise right
        // or below under the same conditions as the two-axis case.
        super.paint(media);
        
        // draw additional children (if wrapping).
        if (!isBoundedX()) {
            if (!isBoundedY()) {
                // wrap in both directions.
                Element child = getChild();
                if (child != null) {
                    int childX = child.getX();
                    int translateX;
                    if (childX > 0) {
                        // draw left.
                        translateX = -child.getWidth();

                        media.translate(translateX, 0);
                        super.paint(media);
                        media.endTranslate();
                    } else {
                        // draw right.
                        int width = getWidth() - getViewport().getX() - getViewport().getWidth();
                        if (childX < width - child.getWidth()) {
                            // draw right.
                            translateX = child.getWidth();

                            media.translate(translateX, 0);
                            super.paint(media);
                            media.endTranslate();
                        } else {
                            translateX = 0;
                        }
                    }
                    int childY = child.getY();
                    if (childY > 0) {
                        // draw up.
                        media.translate(0, -child.getHeight());
                        super.paint(media);
                        media.endTranslate();

                        // draw up-right,left.
                        if (translateX != 0) {
                            media.translate(translateX, -child.getHeight());
                            super.paint(media);
                            media.endTranslate();
                        }
                    } else {
                        // draw down.
                        int height = getHeight() - getViewport().getY() - getViewport().getHeight();
                        if (childY < child.getHeight() - height) {
                            // draw down.
                            media.translate(0, child.getHeight());
                            super.paint(media);
                            media.endTranslate();

                            // draw down-right,left.
                            if (translateX != 0) {
                                media.translate(translateX, child.getHeight());
                                super.paint(media);
                                media.endTranslate();
                            }
                        }
                    }
                }
            } else {
                // draw left/right.
                Element child = getChild();
                if (child != null) {
                    int childX = child.getX();
                    if (childX > 0) {
                        // draw left.
                        media.translate(-child.getWidth(), 0);
                        super.paint(media);
                        media.endTranslate();
                    } else {
                        // draw right.
                        int width = getWidth() - getViewport().getX() - getViewport().getWidth();
                        if (childX < width - child.getWidth()) {
                            // draw right.
                            media.translate(child.getWidth(), 0);
                            super.paint(media);
                            media.endTranslate();
                        }
                    }
                }
            }
        } else if (!isBoundedY()) {
            // draw up/down.
            Element child = getChild();
            if (child != null) {
                int childY = child.getY();
                if (childY > 0) {
                   // draw up.
                   media.translate(0, -child.getHeight());
                   super.paint(media);
                   media.endTranslate();
                } else {
                   // draw down.
                   int height = getHeight() - getViewport().getY() - getViewport().getHeight();
                   if (childY < child.getHeight() - height) {
                       media.translate(0, child.getHeight());
                       super.paint(media);
                       media.endTranslate();
                   }
                }
            }
        }
    }
    
}
