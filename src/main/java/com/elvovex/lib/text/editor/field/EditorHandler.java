/*
 * Callbacks for cancel, close, activation, typed characters and pressed keys; ProxyEditor routes
 * its char and key events through one of these.
 */
package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

public interface EditorHandler {

    public void onCancel();

    public void onCharTyped(InputState state, char letter);

    public void onKeyPressed(InputState state, Key key, boolean combo);

    public void onClose();

    public void onActivate();

}
