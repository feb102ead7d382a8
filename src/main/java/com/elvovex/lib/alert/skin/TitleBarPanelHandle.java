/*
 * Sizes, lays out and paints the panel of a SimpleTitleBar around the selected item of its model.
 * Preferred width and height are the panel minimum capped by the panel maximum, and the column and
 * row sizes for any orientation just repeat them. close centres the selected item at its own
 * preferred size inside the model. paint then draws the panel picture around the item's current
 * bounds, grown by the padding, so it frames the bounds that close set.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.ui.select.WidgetController;
import com.elvovex.lib.ui.form.control.ControlHandle;

public class TitleBarPanelHandle implements ControlHandle {

    final SimpleTitleBar state;

    public TitleBarPanelHandle(SimpleTitleBar state) {
        this.state= state;
    }

    @Override
    public int getColumnWidth(int orientation) {
        return getPreferredWidth();
    }

    @Override
    public int getRowHeight(int orientation) {
        return getPreferredHeight();
    }

    @Override
    public int getPreferredWidth() {
        // Starts from the minimum and lowers it to the maximum if the minimum is larger. For
        // example, a minimum of 300 with a maximum of 200 gives 200, and with an unlimited maximum
        // the minimum stands.
        int w = state.panelMinimum.getWidth();
        if (w > state.panelMaximum.getWidth()) w = state.panelMaximum.getWidth();
        return w;
    }

    @Override
    public int getPreferredHeight() {
        int h = state.panelMinimum.getHeight();
        if (h > state.panelMaximum.getHeight()) h = state.panelMaximum.getHeight();
        return h;
    }

    @Override
    public void setContent(Surface prop) {
        setView((WidgetController)prop);
    }

    /**
     * Takes no action; the cast in setView(Surface) still throws if the argument is not a
     * WidgetController.
     */
    public void setView(WidgetController gra) {
    }

    @Override
    public void close() {
        // With no selected item, nothing is moved.
        Element menu= state.model.getSelectedItem();
        if (menu != null) {
            // center the child within the view at its preferred size
            final int lw= menu.getPreferredWidth();
            final int lh= menu.getPreferredHeight();
            // Integer division rounds toward zero: a 101-wide model and a 40-wide item put x at
            // 30. An item larger than the model gets a negative offset.
            menu.setBounds(
                    (state.model.getWidth() - lw) / 2,
                    (state.model.getHeight() - lh) / 2, lw, lh);
        }
    }

    @Override
    public void paint(TimedMedia time) {
        Element menu= state.model.getSelectedItem();
        if (menu != null) {
            // draw the panel around the child, extended by the padding
            int x = menu.getX() - state.panelPadding.getLeft();
            int y = menu.getY() - state.panelPadding.getTop();
            // Width adds left and right padding, and height adds top and bottom. A 100x40 item
            // with padding 5 on every side is drawn at 110x50, starting 5 to the left of it and 5
            // above it.
            int w = menu.getWidth() + state.panelPadding.getLeft() + state.panelPadding.getRight();
            int h = menu.getHeight() + state.panelPadding.getTop() + state.panelPadding.getBottom();
            // The frame time in seconds is passed as the rotation argument, so the value grows as
            // time goes on.
            double rot= time.getSeconds();
            this.state.panel.drawScaledRotated(time, x, y, w, h, rot);
        }
    }

    @Override
    public void tick(TimedMedia time) {
    }

}
