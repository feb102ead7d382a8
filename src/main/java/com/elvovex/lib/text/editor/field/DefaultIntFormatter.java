/*
 * Formats ints in decimal, e.g. -42 becomes "-42".
 */
package com.elvovex.lib.text.editor.field;

/*package*/ final class DefaultIntFormatter implements IntFormatter {

    @Override
    public CharSequence format(int value) {
        return String.valueOf(value);
    }

}
