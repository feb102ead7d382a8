package com.elvovex.lib.gui.component;

import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.select.BasePanel;

/**
 * UI node that knows its parent, visibility, bounds and preferred size, and receives key, mouse
 * and scroll input.
 */
public interface Element extends Surface {

    Visibility getVisibility();

    void setVisibility(Visibility visibility);

    Parent getParent();

    void setParent(Parent parent);

    /**
     * The boolean selects whether the search walks past the direct parent.
     */
    boolean hasAncestor(Parent parent, boolean it);

    void draw(TimedMedia media);

    void setSelected(boolean selected);

    void setActive(boolean active);

    boolean handleKey(boolean pressed, boolean enter, int type, int code);

    boolean handleMouse(int buttons, boolean pressed, float wheel, int x, int y, Measured measured);

    boolean handleScroll(float amount);

    void handleKeyTyped(InputState inputState, char c);

    void handleKeyPressed(InputState inputState, Key key, boolean pressed);

    void setBounds(int x, int y, int width, int height);

    void setPosition(int x, int y);

    void onFocusLost();

    int toLocalX(int absoluteX, int absoluteY);

    int toLocalY(int absoluteX, int absoluteY);

    boolean isFocusable();

    int getPreferredWidth();

    int getPreferredHeight();

    int getRowHeight(int width);

    int getColumnWidth(int height);

    int getX();

    int getY();

    int getAbsoluteX();

    int getAbsoluteY();

    void invalidate();

    /**
     * The preferred width, and the height at a width, under the names some callers measure by.
     */
    default int measureWidth() {
        return getPreferredWidth();
    }

    default int measureHeight(int width) {
        return getRowHeight(width);
    }

    /** The position on the screen, as getAbsoluteX and getAbsoluteY. */
    default int getScreenX() {
        return getAbsoluteX();
    }

    default int getScreenY() {
        return getAbsoluteY();
    }

    /**
     * Enables or disables the element together with its children.
     */
    default void setButtonState(ButtonState state) {
        updateEnabledState(state);
    }

    /**
     * Opens the menu at the given point relative to this element.
     */
    default void showMenu(BasePanel menu, int x, int y) {
        addFrameAt(menu, getAbsoluteX() + x, getAbsoluteY() + y);
    }

    /**
     * Opens the menu at the given point on the screen.
     */
    default void openMenu(BasePanel menu, int screenX, int screenY) {
        addFrameAt(menu, screenX, screenY);
    }
}
