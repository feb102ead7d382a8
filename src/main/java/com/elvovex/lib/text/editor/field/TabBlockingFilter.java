package com.elvovex.lib.text.editor.field;

import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;

/**
 * Keeps tab out of the text, whether it arrives as a character or as a key.
 */
public class TabBlockingFilter implements InputFilter {

    @Override
    public boolean acceptChar(CharSequence text, int caret, char ch) {
        return ch != '\t';
    }

    @Override
    public boolean acceptKey(CharSequence text, int caret, InputState state, Key key, boolean combo) {
        return key != Key.TAB;
    }

}
