/*
 * Turns an int into display text; DEFAULT is a shared decimal formatter.
 */
package com.elvovex.lib.text.editor.field;

public interface IntFormatter {

    public final static IntFormatter DEFAULT = new DefaultIntFormatter();

    public CharSequence format(int value);

}
