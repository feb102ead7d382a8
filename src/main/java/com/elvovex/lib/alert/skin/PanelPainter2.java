package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.a.b.a.DocumentSource;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.WidgetController;
import com.elvovex.lib.ui.form.control.ControlHandle;

/**
 * Sizes and places the panel from a SimpleTitleBar; it reads offset, limit, view, padding and
 * panel from that state and never changes them.
 */
public class PanelPainter2 implements ControlHandle {

    final SimpleTitleBar state;

    public PanelPainter2(SimpleTitleBar state) {
        this.state= state;
    }

    /**
     * The orientation is ignored, so both orientations get the same minimum.
     */
    @Override
    public int getMinWidth(int orientation) {
        return getMinWidth();
    }

    @Override
    public int getMinHeight(int orientation) {
        return getMinHeight();
    }

    /**
     * The minimum is the configured offset width, capped at the limit width; with an offset of 300
     * and a limit of 200 this gives 200.
     */
    @Override
    public int getMinWidth() {
        int w = state.offset.getWidth();
        if (w > state.limit.getWidth()) w = state.limit.getWidth();
        return w;
    }

    /**
     * Same capping for height: the offset height, never above the limit height.
     */
    @Override
    public int getMinHeight() {
        int h = state.offset.getHeight();
        if (h > state.limit.getHeight()) h = state.limit.getHeight();
        return h;
    }

    @Override
    public void setView(DocumentSource prop) {
        setView((WidgetController)prop);
    }

    /**
     * Takes no action; the cast in setView(DocumentSource) still throws if the argument is not a
     * WidgetController.
     */
    public void setView(WidgetController gra) {
    }

    @Override
    public void close() {
        // With no child there is nothing to place and the call does nothing.
        Element menu= state.view.getChild();
        if (menu != null) {
            // center the child within the view at its preferred size
            final int lw= menu.getPreferredWidth();
            final int lh= menu.getPreferredHeight();
            menu.setBounds(
                    (state.view.getWidth() - lw) / 2,
                    (state.view.getHeight() - lh) / 2, lw, lh);
        }
    }

    @Override
    public void draw(TimedMedia time) {
        // The panel is drawn only around a child, so an empty view draws nothing.
        Element menu= state.view.getChild();
        if (menu != null) {
            // draw the panel around the child, extended by the padding
            int x = menu.getX() - state.padding.getLeft();
            // Padding is subtracted from the position and added to the size, so padding 10 on all
            // sides around a 100x50 child at (20,20) draws 120x70 at (10,10).
            int y = menu.getY() - state.padding.getTop();
            int w = menu.getWidth() + state.padding.getLeft() + state.padding.getRight();
            int h = menu.getHeight() + state.padding.getTop() + state.padding.getBottom();
            double rot= time.getRotation();
            this.state.panel.drawScaledRotated(time, x, y, w, h, rot);
        }
    }

    @Override
    public void onFrame(TimedMedia time) {
    }

}
