/*
 * Callbacks an editor's listener receives: activation and visibility changes, focus loss, typed
 * characters, and key presses with a combo flag.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

public interface KeyListener {

    public void setActive(boolean active);

    public void onVisibilityChanged(boolean show, boolean active);

    public void onFocusLost();

    public void onCharTyped(InputState state, char letter);

    public void onKeyPressed(InputState state, Key key, boolean combo);

}
