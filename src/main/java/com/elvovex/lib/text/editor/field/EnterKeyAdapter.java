/*
 * KeyListener that reacts only to Enter; every other callback is a final no-op, so subclasses
 * implement only onEnter.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

public abstract class EnterKeyAdapter implements KeyListener {

    public abstract void onEnter();

    /**
     * Default noop implementations:
     */

    @Override
    public final void onVisibilityChanged(boolean show, boolean active) {
        // ignore
    }

    @Override
    public final void onFocusLost() {
        // ignore
    }

    @Override
    public final void setActive(boolean active) {
        // ignore
    }

    @Override
    public final void onCharTyped(InputState state, char letter) {
        // ignore
    }

    @Override
    public final void onKeyPressed(InputState state, Key key, boolean combo) {
        // Key presses flagged as combo are skipped, and among the rest only ENTER with shift
        // released calls onEnter; other keys fall through the switch with no effect.
        if (!combo) {
            switch (key) {
                case ENTER:
                    // Enter with shift held does not trigger onEnter.
                    if (!state.isShift()) {
                        onEnter();
                    }
                    break;
            }
        }
    }

}
