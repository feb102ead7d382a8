/*
 * KeyListener that sends every typed character and key press to the single onInput callback and
 * drops the event details. The visibility, focus and activation callbacks do nothing but are not
 * final, so subclasses may override them.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

public abstract class KeyAdapter implements KeyListener {

    public abstract void onInput();

    /**
     * Default noop implementations:
     */

    @Override
    public void onVisibilityChanged(boolean show, boolean active) {
        // ignore
    }

    @Override
    public void onFocusLost() {
        // ignore
    }

    @Override
    public void setActive(boolean active) {
        // ignore
    }

    @Override
    public void onCharTyped(InputState state, char letter) {
        onInput();
    }

    @Override
    public void onKeyPressed(InputState state, Key key, boolean combo) {
        onInput();
    }
}
