/*
 * Paints a scroll pane's horizontal and vertical bars together, each as a background strip with a
 * slider sized and placed from the child element's size and position. The settings come from a
 * FixedScrollBarLayoutConfig, passed in directly or looked up in a ViewSpecParser under TYPE. Call
 * setContent or setScrollPane before any margin, hit-test or paint call, because those read the
 * pane. Each paint also registers the drag callback with the panel's resource loader when the pane
 * enters the dragged state, and resets that loader when the pane leaves it.
 */
package com.elvovex.lib.scrollbar;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.scroll.DragState;
import com.elvovex.lib.gui.scroll.TilingScrollPane;
import com.elvovex.lib.ui.event.handler.Sequence;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Insets;

/**
 * TilingScrollPane layout. This scroll pane variant has horizontal and vertical scroll-bars always
 * present (at least in principle). So the content can be directly placed alongside the scrollbars.
 *
 */
public class FixedScrollBarLayout implements Sequence {

    /**
     * Key shared with FixedScrollBarLayoutConfig.getRoot; the ViewSpecParser constructor looks the
     * config up under it.
     */
    public static final TextMetrics TYPE = new TextMetrics();

    private TilingScrollPane component;

    /**
     * Three pictures each, indexed by DragState ordinal in paint.
     */
    private Picture[] horizontalSliders = new Picture[3];
    private Picture[] verticalSliders = new Picture[3];

    // internal
    private DragState lastState = DragState.NORMAL;
    /**
     * Set only while the drag callback is registered on the panel's loader, so paint neither
     * registers twice nor resets a loader it never registered on.
     */
    private ResourceLoader dragHandle = null;

    private Insets padding;
    private Dimension minimum;
    private Tickable dragCallback;
    private boolean hideable;
    private Picture verticalBackground;
    private Picture horizontalBackground;

    public FixedScrollBarLayout(FixedScrollBarLayoutConfig config) {
        padding = config.padding;
        minimum = config.minimum;
        dragCallback = config.viewFactory;
        hideable = config.hideable;

        verticalBackground = config.verticalBackground;
        horizontalBackground = config.horizontalBackground;

        verticalSliders[0] = config.verticalSlider0;
        verticalSliders[1] = config.verticalSlider1;
        verticalSliders[2] = config.verticalSlider2;

        horizontalSliders[0] = config.horizontalSlider0;
        horizontalSliders[1] = config.horizontalSlider1;
        horizontalSliders[2] = config.horizontalSlider2;
    }

    public FixedScrollBarLayout(ViewSpecParser viewSpec) {
        this((FixedScrollBarLayoutConfig)viewSpec.get(TYPE));
    }

    @Override
    public void setContent(Surface component) {
        // Throws ClassCastException if the component is not a TilingScrollPane.
        setScrollPane((TilingScrollPane)component);
    }

    public void setScrollPane(TilingScrollPane component) {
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
        return padding.getLeft();
    }

    @Override
    public int getWidth() {
        // Right margin: the right padding plus the width of the vertical bar, which paint always
        // places at the right edge.
        return padding.getRight() + verticalBackground.getWidth2();
    }

    @Override
    public int getY() {
        return padding.getTop();
    }

    @Override
    public int getHeight() {
        // Bottom margin, reserving the horizontal bar's height the same way, since that bar is
        // drawn along the bottom edge.
        return padding.getBottom() + horizontalBackground.getHeight2();
    }

    // hideable...

    @Override
    public boolean isVisible() {
        return hideable;
    }

    // width/height...

    @Override
    public final int getPreferredWidth() {
        return minimum.getWidth();
    }

    @Override
    public final int getColumnWidth(int height) {
        // The given height is ignored, and the minimum width is returned in every case.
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
            // Only a state change reaches here, so the callback is added or removed once per
            // transition. If the panel has no loader, lastState still advances below and the
            // transition is not retried.
            ResourceLoader handle = component.getPanel().getResourceLoader();
            if (handle != null) {
                if (lastState == DragState.DRAGGED) {
                    if (dragHandle != null) {
                        handle.reset();
                        dragHandle = null;
                    }
                }
                else if (component.getState() == DragState.DRAGGED) {
                    if (dragHandle == null) {
                        handle.setState(dragCallback);
                        dragHandle = handle;
                    }
                }
            }

            lastState = component.getState();
        }

        // check if we have something to draw...
        if ((!hideable) || ((content != null) && ((content.getWidth() > w) || (content.getHeight() > h)))) {
            // draw...

            // draw backgound...
            int bh = horizontalBackground.getHeight2();
            // With hideable false, both bars are drawn on every paint. With it true, they are
            // drawn only when the child is wider or taller than the pane, and then both are drawn
            // even if only one direction overflows.
            horizontalBackground.drawScaledRotated(media, 0, (h - bh), w, bh, time);

            // draw the slider (horizontal)...
            if (content != null) {
                int cx = content.getX();
                int cw = content.getWidth();
                // Slider length is the visible fraction of the child times the pane width: w 100
                // and cw 400 give 10000 / 400 = 25. That value is then clamped between the first
                // slider picture's width and w, and a zero-width child skips the division.
                int width = (cw == 0 ? 0 : (w * w) / cw);
                if (width < horizontalSliders[0].getWidth2()) {
                    width = horizontalSliders[0].getWidth2();
                }
                else if (width > w) {
                    width = w;
                }
                // Maps the child's offset onto the free track: with w 100, width 25, cw 400 and cx
                // -150, left = 150 * 75 / 300 = 37, and cx -300 gives 75, flush right. The cw == w
                // guard avoids dividing by zero.
                int left = (cw == w ? 0 : (-cx * (w - width)) / (cw - w));
                // The pane's drag state ordinal picks one of three pictures, so DragState may have
                // at most three constants.
                horizontalSliders[component.getState().ordinal()].drawScaledRotated(media, left, (h - bh), width, bh, time);
            }

            int bw = verticalBackground.getWidth2();
            verticalBackground.drawScaledRotated(media, (w - bw), 0, bw, h, time);

            // draw the slider (vertical)...
            if (content != null) {
                int cy = content.getY();
                int ch = content.getHeight();
                // Same sizing for the vertical slider: h 200 and ch 800 give 40000 / 800 = 50,
                // before clamping to the first vertical picture's height and to h.
                int height = (ch == 0 ? 0 : (h * h) / ch);
                if (height < verticalSliders[0].getHeight2()) {
                    height = verticalSliders[0].getHeight2();
                }
                else if (height > h) {
                    height = h;
                }
                int top = (ch == h ? 0 : (-cy * (h - height)) / (ch - h));
                // The vertical slider shares the bar's column at w - bw and follows the same
                // ordinal rule.
                verticalSliders[component.getState().ordinal()].drawScaledRotated(media, (w - bw), top, bw, height, time);
            }
        }
    }

    @Override
    public void tick(TimedMedia media) {
        // nothing to update
    }

}
