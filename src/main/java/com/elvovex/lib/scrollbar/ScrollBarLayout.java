/*
 * Paints a single scroll bar, horizontal or vertical as the ScrollBar reports, as a background
 * strip plus a slider sized and placed from the bar's child element. The settings come from the
 * config passed in or looked up in a ViewSpecParser under TYPE, and setHideable picks which edge
 * the bar sits on. Call setContent or setScrollBar before margins, hit tests or painting. Paint
 * also registers the drag callback with the panel's resource loader on entering the dragged state,
 * and resets that loader on leaving it.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.gui.scroll.ScrollState;
import com.elvovex.lib.ui.event.handler.Cursor;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;

/**
 * ScrollBar layout. Draws the background and the slider of a horizontal or vertical scroll bar.
 *
 */
public class ScrollBarLayout implements Cursor {

    /**
     * Key shared with ScrollBarLayoutConfig.getRoot and used by the ViewSpecParser constructor.
     */
    public static final TextMetrics TYPE = new TextMetrics();

    private ScrollBar component;

    private Picture horizontalBackground;
    /**
     * One picture per scroll state, indexed by ScrollState ordinal in paint, so the order must
     * match that enum's order.
     */
    private Picture[] horizontalSliders = new Picture[3];
    private Picture verticalBackground;
    private Picture[] verticalSliders = new Picture[3];

    /**
     * Only this field decides which edge the bar is drawn on and which side gets the margin;
     * isVisible reads the component or the config value instead.
     */
    private boolean hideable = true;

    // internal
    private ScrollState lastState = ScrollState.NORMAL;
    /**
     * Non-null only while the drag tick is registered; paint and reset use it to avoid
     * registering or unregistering twice.
     */
    private ResourceLoader dragHandle = null;

    private Insets padding;
    private Dimension minimum;
    /**
     * Used by isVisible only when the component's snapping value is null.
     */
    private boolean defaultHideable;
    private Tickable dragCallback;

    public ScrollBarLayout(ScrollBarLayoutConfig config) {
        padding = config.padding;
        minimum = config.minimum;
        dragCallback = config.viewFactory;
        defaultHideable = config.hideable;

        horizontalBackground = config.horizontalBackground;
        verticalBackground = config.verticalBackground;
        horizontalSliders[0] = config.horizontalSlider0;
        horizontalSliders[1] = config.horizontalSlider1;
        horizontalSliders[2] = config.horizontalSlider2;
        verticalSliders[0] = config.verticalSlider0;
        verticalSliders[1] = config.verticalSlider1;
        verticalSliders[2] = config.verticalSlider2;
    }

    public ScrollBarLayout(ViewSpecParser viewSpec) {
        this((ScrollBarLayoutConfig)viewSpec.get(TYPE));
    }

    @Override
    public void setContent(Surface component) {
        // Throws ClassCastException when the component is not a ScrollBar.
        setScrollBar((ScrollBar)component);
    }

    public void setScrollBar(ScrollBar component) {
        this.component = component;
    }

    @Override
    public void reset() {
        if (dragHandle != null) {
            dragHandle.reset();
            dragHandle = null;
        }
    }

    // margin...

    @Override
    public int getX() {
        // The left margin gains the vertical bar's width only for a vertical bar with hideable
        // false, which paint draws at x 0. getWidth covers the hideable case, where the bar sits
        // at the right edge, so the two never both add the width.
        return padding.getLeft() + ((!hideable && component.getOrientation() == Orientation.VERTICAL) ?
                verticalBackground.getWidth2(): 0);
    }

    @Override
    public int getWidth() {
        return padding.getRight() + ((hideable && component.getOrientation() == Orientation.VERTICAL) ?
                verticalBackground.getWidth2() : 0);
    }

    @Override
    public int getY() {
        // Top and bottom margins mirror this for a horizontal bar: hideable false puts it at y 0
        // and widens the top margin, while true puts it at the bottom and widens the bottom
        // margin.
        return padding.getTop() + ((!hideable && component.getOrientation() == Orientation.HORIZONTAL) ?
                horizontalBackground.getHeight2() : 0);
    }

    @Override
    public int getHeight() {
        return padding.getBottom() + ((hideable && component.getOrientation() == Orientation.HORIZONTAL) ?
                horizontalBackground.getHeight2() : 0);
    }

    // hideable...

    public void setHideable(boolean hideable) {
        this.hideable = hideable;
    }

    @Override
    public boolean isVisible() {
        // The component's own snapping value, when set, overrides the config default.
        return (component.getSnapping() != null ? component.getSnapping().booleanValue() : defaultHideable);
    }

    // width/height...

    @Override
    public final int getPreferredWidth() {
        return minimum.getWidth();
    }

    @Override
    public final int getColumnWidth(int height) {
        return minimum.getWidth();
    }

    @Override
    public final int getPreferredHeight() {
        return minimum.getHeight();
    }

    @Override
    public final int getRowHeight(int width) {
        return minimum.getHeight();
    }

    // drag...

    @Override
    public boolean contains(int x, int y) {
        return (x >= 0) && (y >= 0) && (x < component.getWidth()) && (y < component.getHeight());
    }

    @Override
    public void paint(TimedMedia media) {
        double time = media.getSeconds();
        int w = component.getWidth();
        int h = component.getHeight();

        Element content = component.getChild();

        // register/unregister drag tick...
        if (component.getState() != lastState) {
            // Runs once per state change. lastState advances even when the panel has no loader, so
            // a missed registration is not retried until the next change.
            ResourceLoader handle = component.getPanel().getResourceLoader();
            if (handle != null) {
                if (lastState == ScrollState.DRAGGED) {
                    if (dragHandle != null) {
                        handle.reset();
                        dragHandle = null;
                    }
                }
                else if (component.getState() == ScrollState.DRAGGED) {
                    if (dragHandle == null) {
                        handle.setState(dragCallback);
                        dragHandle = handle;
                    }
                }
            }

            lastState = component.getState();
        }

        // check if we have something to draw...
        if ((!isVisible()) || ((content != null) && ((content.getWidth() > w) || (content.getHeight() > h)))) {
            // draw...
            if (component.getOrientation() == Orientation.HORIZONTAL) {
                // draw backgound...
                int bh = horizontalBackground.getHeight2();
                // Reached when isVisible returns false or the child overflows in either direction.
                // The background is then drawn even if the child fits horizontally, while the
                // slider below needs horizontal overflow.
                horizontalBackground.drawScaledRotated(media, 0, (hideable ? h - bh : 0), w, bh, time);

                // draw the slider...
                if ((content != null) && (content.getWidth() > w)) {
                    int cx = content.getX();
                    int cw = content.getWidth();
                    // Slider length is w times the visible fraction: w 120 and cw 480 give 14400 /
                    // 480 = 30, which is then clamped between the first picture's width and w.
                    int width = (cw == 0 ? 0 : (w * w) / cw);
                    if (width < horizontalSliders[0].getWidth2()) {
                        width = horizontalSliders[0].getWidth2();
                    }
                    else if (width > w) {
                        width = w;
                    }
                    // With w 120, width 30, cw 480 and cx -180, left = 180 * 90 / 360 = 45; cx
                    // -360 puts the slider flush right at 90.
                    int left = (cw == w ? 0 : (-cx * (w - width)) / (cw - w));
                    // The ScrollState ordinal selects the picture, so that enum may have at most
                    // three constants.
                    horizontalSliders[component.getState().ordinal()].drawScaledRotated(media, left, (hideable ? h - bh : 0), width, bh, time);
                }
            }
            else {
                // draw background...
                int bw = verticalBackground.getWidth2();
                // The vertical bar follows the same edge rule: the right edge when hideable,
                // otherwise x 0.
                verticalBackground.drawScaledRotated(media, (hideable ? w - bw : 0), 0, bw, h, time);

                // draw the slider...
                if ((content != null) && (content.getHeight() > h))  {
                    int cy = content.getY();
                    int ch = content.getHeight();
                    // Same proportion vertically: h 100 and ch 250 give 10000 / 250 = 40, before
                    // clamping to the first vertical picture's height and to h.
                    int height = (ch == 0 ? 0 : (h * h) / ch);
                    if (height < verticalSliders[0].getHeight2()) {
                        height = verticalSliders[0].getHeight2();
                    }
                    else if (height > h) {
                        height = h;
                    }
                    // Maps the child's negative y over the free track h - height, so the slider
                    // reaches the bottom when cy equals h - ch.
                    int top = (ch == h ? 0 : (-cy * (h - height)) / (ch - h));
                    verticalSliders[component.getState().ordinal()].drawScaledRotated(media, (hideable ? w - bw : 0), top, bw, height, time);
                }
            }
        }
    }

    @Override
    public void tick(TimedMedia media) {
        // nothing to update
    }

}
