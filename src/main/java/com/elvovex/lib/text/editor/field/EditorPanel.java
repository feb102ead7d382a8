/*
 * Combines a Channel model with an EditorLayout of key buttons into one element. The layout is
 * reported as the only child, and input, focus, enabled state, bounds and drawing are passed to it
 * after the base class has done its own part. Size queries return the larger of the model's and
 * the layout's value. The handler receives editor callbacks, and the keyboard source decides which
 * buttons the layout builds.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.input.KeyboardLayout;
import com.elvovex.lib.boot.input.KeyboardLayouts;
import com.elvovex.lib.demo.AppContext;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.demo.view.HitTestView;
import com.elvovex.lib.ui.event.listener.Channel;
import com.elvovex.lib.gui.component.ViewElement;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.core.gui.element.type.ButtonState;

public class EditorPanel extends ViewElement {

    EditorHandler handler;
    KeyboardLayout source;
    private EditorLayout layout;

    /**
     * "Overriding" BaseView.
     */

    @Override
    public HitTestView getView() {
        return getModel();
    }

    /**
     * Constructors:
     */

    public EditorPanel()  {
        // Passes the current context's font to the Channel constructor as the model.
        this(AppContextHolder.getContext().getFont());
    }

    public EditorPanel(final Channel model)  {
        this(model, null);
    }

    public EditorPanel(final Channel model, final EditorHandler handler)  {
        super(model);
        // The layout must exist before setSource runs, because setSource clears the layout's
        // modifier flags and rebuilds its buttons.
        this.layout = new EditorLayout(model.getLink(), this);
        this.setHandler(handler);
        // Every new panel starts from the default keyboard source.
        this.setSource(KeyboardLayouts.defaultSource());
    }

    public Channel getModel() {
        // Narrows the base view to Channel; getView returns this same object as a HitTestView.
        return (Channel)super.getView();
    }

    /**
     * Content:
     */

    @Override
    public void setContext(final AppContext context) {
        // Replaces the view with the new context's font, then passes the context on so the layout
        // rebinds its host to the model's link.
        setView(context.getFont());
        this.layout.setContext(context);
    }

    public EditorHandler getHandler() {
        return handler;
    }

    public void setHandler(final EditorHandler handler) {
        this.handler = handler;
    }

    // resets the modifier states and rebuilds the buttons for the new source
    private void setSource(final KeyboardLayout source)  {
        // source is assigned first because syncLines resolves the page from it.
        this.source = source;
        // Clearing the modifiers before syncLines makes the new source resolve its unshifted page.
        this.layout.selection.setShift(false);
        this.layout.selection.setAlter(false);
        this.layout.selection.setShiftLock(false);
        this.layout.syncLines();
    }

    /**
     * Layout:
     */

    @Override
    public int getPreferredWidth() {
        // Takes the larger value, so a model width of 200 and a layout width of 320 give 320; the
        // three methods below follow the same rule.
        int m = this.getModel().getPreferredWidth();
        int l = this.layout.getPreferredWidth();
        return (m > l) ? m : l;
    }

    @Override
    public int getColumnWidth(int x) {
        int m = this.getModel().getColumnWidth(x);
        int l = this.layout.getColumnWidth(x);
        return (m > l) ? m : l;
    }

    @Override
    public int getPreferredHeight() {
        int m = this.getModel().getPreferredHeight();
        int l = this.layout.getPreferredHeight();
        return (m > l) ? m : l;
    }

    @Override
    public int getRowHeight(int y) {
        int m = this.getModel().getRowHeight(y);
        int l = this.layout.getRowHeight(y);
        return (m > l) ? m : l;
    }

    /**
     * Event handling:
     */

    @Override
    public int getChildCount() {
        // The layout is the only child, and getChildAt ignores the index and returns it for any
        // value.
        return 1;
    }

    @Override
    public Element getChildAt(int index) {
        return this.layout;
    }

    @Override
    public Element findChildAt(int x, int y) {
        // Points outside the panel's bounds return null without asking the layout.
        return this.contains(x, y) ? this.layout.findChildAt(x, y) : null;
    }

    /**
     * Events:
     */

    @Override
    public void setEnabledState(ButtonState state) {
        super.setEnabledState(state);
        this.layout.updateEnabledState(state);
    }

    @Override
    public boolean handleKey(boolean pressed, boolean key, int state1, int state2) {
        return this.layout.handleKey(pressed, key, state1, state2);
    }

    @Override
    public boolean handleMouse(int button, boolean pressed, float wheel, int x, int y, Measured time) {
        return this.layout.handleMouse(button, pressed, wheel, x, y, time);
    }

    @Override
    public void onFocusLost()  {
        this.layout.onFocusLost();
    }

    @Override
    public boolean handleScroll(float value) {
        return this.layout.handleScroll(value);
    }

    @Override
    public void handleKeyTyped(final InputState inputState, final char letter)  {
        this.layout.handleKeyTyped(inputState, letter);
    }

    @Override
    public void handleKeyPressed(final InputState inputState, final Key key, final boolean enhanced)  {
        this.layout.handleKeyPressed(inputState, key, enhanced);
    }

    /**
     * Managing notification mechanism.
     */

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        // The layout gets exactly the panel's bounds, so both cover the same area.
        this.layout.setBounds(x, y, width, height);
    }

    @Override
    public void draw(Timing timing)  {
        // The base content is drawn first, so the layout's buttons are drawn over it; paint and
        // the other draw method use the same order.
        super.draw(timing);
        this.layout.draw(timing);
    }

    @Override
    public void paint(TimedMedia media) {
        super.paint(media);
        this.layout.paint(media);
    }

    @Override
    public void draw(TimedMedia media) {
        super.draw(media);
        this.layout.draw(media);
    }

}
