/*
 * An Element whose text can be read as a CharSequence.
 */
package com.elvovex.lib.gui.component;

public interface TextNode extends Element {

    CharSequence getText();
}
