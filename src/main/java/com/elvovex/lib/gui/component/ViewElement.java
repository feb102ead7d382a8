/*
 * Base for elements that delegate measuring, hit testing, ticking and painting to a HitTestView,
 * while this class keeps position, size, visibility, enabled state, selection and the parent link.
 * Subclasses override getView to return a narrower view type, and the sizing and hit-test methods
 * go through getView. Coordinates, panel, root window and frame placement are all asked of the
 * parent. Without a parent, getPanel and getRootWindow answer null, while the coordinate and frame
 * calls throw NullPointerException. draw(Timing) runs update each frame, and draw(TimedMedia)
 * ticks the view.
 */
package com.elvovex.lib.gui.component;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.ui.select.BasePanel;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;

public abstract class ViewElement implements Element {

    /**
     * Null until setParent is called; the coordinate and frame methods below dereference it.
     */
    private Parent parent;
    /**
     * The position is relative to the parent; it and the size are changed only through setPosition
     * and setBounds.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    private Visibility visibility = Visibility.VISIBLE;
    private ButtonState enabledState = ButtonState.ENABLED;
    private boolean selected = false;

    /**
     * The constructor calls setContent on the view, so a null view fails at construction.
     */
    private HitTestView view;

    // constructor

    public ViewElement(HitTestView view) {
        this.view = view;
        // Links the view back to this element, so the view can reach it as its content.
        this.view.setContent(this);
    }

    // the view

    public HitTestView getView() {
        return this.view;
    }

    protected final void setView(HitTestView view) {
        // The old view is detached first by setting its content to null, so it no longer points at
        // this element.
        this.view.setContent((Surface) null);
        this.view = view;
        this.view.setContent(this);
    }

    // visibility of element

    public Visibility getVisibility() {
        return this.visibility;
    }

    public void setVisibility(Visibility visibility) {
        // Repeated calls with the same value do not notify the parent.
        if (this.visibility != visibility) {
            this.visibility = visibility;
            notifyParentChanged();
        }
    }

    // enabled state of element

    public ButtonState getEnabledState() {
        return this.enabledState;
    }

    @Override
    public void setEnabledState(ButtonState enabledState) {
        this.enabledState = enabledState;
        // Only DISABLED invalidates, which reports this element to the parent through
        // notifyChildRemoved; any other state is only stored.
        if (enabledState == ButtonState.DISABLED) {
            invalidate();
        }
    }

    @Override
    public final void updateEnabledState(ButtonState enabledState) {
        this.setEnabledState(enabledState);
    }

    /** Same as setEnabledState. */
    public void setState(ButtonState enabledState) {
        this.setEnabledState(enabledState);
    }

    // parent reference

    public Parent getParent() {
        return this.parent;
    }

    @Override
    public void setParent(Parent parent) {
        this.parent = parent;
    }

    @Override
    public boolean hasAncestor(Parent ancestor, boolean it) {
        // && binds tighter than ||, so the direct parent always counts, and when it is true the
        // search climbs through parents that are Elements. Example: parent P, an Element whose own
        // parent is Q, makes hasAncestor(Q, false) false and hasAncestor(Q, true) true.
        return this.parent == ancestor || it && this.parent instanceof Element && ((Element)this.parent).hasAncestor(ancestor, it);
    }

    // reference to top-most ancestor containers

    @Override
    public Panel getPanel() {
        // Asks up the parent chain, and answers null when there is no parent.
        return getParent() != null ? getParent().getPanel() : null;
    }

    public Window getRootWindow() {
        return getParent() != null ? getParent().getRootWindow() : null;
    }

    /**
     * True only while the parent chain reaches a root window.
     */
    public boolean isAttached() {
        return getRootWindow() != null;
    }

    // shows the panel centered on this element
    public void addFrame(BasePanel panel) {
        // The center uses integer division: absolute position (100, 40) and size 50 by 20 give the
        // point (125, 50).
        addFrameAt(panel, getAbsoluteX() + getWidth() / 2, getAbsoluteY() + getHeight() / 2);
    }

    public void addFrameAt(BasePanel panel, int x, int y) {
        // Passed up to the parent unchanged; this needs a parent, or the call throws
        // NullPointerException.
        getParent().addFrameAt(panel, x, y);
    }

    // handle hierarchy of elements

    public Element getChildAt(int i) {
        return null;
    }

    public int getChildCount() {
        return 0;
    }

    public Element findChildAt(int x, int y) {
        // This is the leaf answer: it returns this element when the view contains the point, else
        // null, and the coordinates go to the view unchanged.
        return !this.contains(x, y) ? null : this;
    }

    // size or element

    public int getPreferredWidth() {
        // Sizing goes through getView, so a subclass that overrides getView is measured by its own
        // view.
        return getView().getPreferredWidth();
    }

    public int getColumnWidth(int h) {
        return getView().getColumnWidth(h);
    }

    public int getPreferredHeight() {
        return getView().getPreferredHeight();
    }

    public int getRowHeight(int w) {
        return getView().getRowHeight(w);
    }

    // position of element

    public int getX() {
        return this.x;
    }

    public int getY() {
        return this.y;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public final int getAbsoluteX() {
        // The parent maps local point (0, 0) to absolute coordinates, so this needs a parent.
        return toAbsoluteX(0, 0);
    }

    @Override
    public final int getAbsoluteY() {
        return toAbsoluteY(0, 0);
    }

    public int toAbsoluteX(int x, int y) {
        return getParent().toParentX(this, x, y);
    }

    public int toAbsoluteY(int x, int y) {
        return getParent().toParentY(this, x, y);
    }

    public int toLocalX(int absX, int absY) {
        // The inverse of toAbsoluteX: the parent turns an absolute point into this element's local
        // x.
        return getParent().getOffsetX(this, absX, absY);
    }

    public int toLocalY(int absX, int absY) {
        return getParent().getOffsetY(this, absX, absY);
    }

    public boolean contains(int x, int y) {
        return getView().contains(x, y);
    }

    // selection state

    public boolean isSelected() {
        return this.selected;
    }

    // focus support

    public boolean isFocusable() {
        return false;
    }

    @Override
    public final void setSelected(boolean selected) {
        // onSelectionChanged runs on every call, even when the value is unchanged.
        this.selected = selected;
        this.onSelectionChanged();
    }

    // handlers

    public void onSelectionChanged() {
    }

    public void setActive(boolean active) {
        // Routes activation to setShown, which does nothing here; FpsCounterLine-style overrides
        // hook in at setActive instead.
        setShown(active);
    }

    /** Called when the element is shown (active) or hidden; does nothing by default. */
    public void setShown(boolean shown) {
    }

    public void handleKeyTyped(InputState is, char ch) {
    }

    public void handleKeyPressed(InputState is, Key key, boolean pressed) {
    }

    public boolean handleKey(boolean pressed, boolean enter, int type, int code) {
        // No key handling here
        return false;
    }

    public boolean handleMouse(int key, boolean pressed, float wheel, int x, int y, Measured measured) {
        return false;
    }

    public boolean handleScroll(float amount) {
        // No scrolling in simple elements
        return false;
    }

    public void onFocusLost() {
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setBounds(int x, int y, int w, int h) {
        // Only stores the values; the parent is not notified of the new bounds.
        this.setPosition(x, y);
        this.width = w;
        this.height = h;
    }

    public void draw(TimedMedia media) {
        // Draws by ticking the view with the media, while paint below calls the view's paint.
        getView().tick(media);
    }

    public void paint(TimedMedia media) {
        getView().paint(media);
    }

    public void draw(Timing timing) {
        // Per-frame timing goes to update, the hook that subclasses override.
        update(timing);
    }

    /**
     * The work of every frame, run by draw(Timing); subclasses override it and call the super
     * method.
     */
    public void update(Timing timing) {
    }

    // parent notification methods

    public void notifyParentChanged() {
        if (getParent() != null) {
            // Used by setVisibility, and only when the visibility actually changed.
            getParent().onChildChanged(this);
        }
    }

    public void notifyParentAttached() {
        if (getParent() != null) {
            // Reports this element to its parent as added; it does nothing without a parent.
            getParent().notifyChildAdded(this);
        }
    }

    // management methods

    public void invalidate() {
        // Invalidation reaches the parent as notifyChildRemoved; nothing happens without a parent.
        if (getParent() != null) {
            getParent().notifyChildRemoved(this);
        }
    }
}
