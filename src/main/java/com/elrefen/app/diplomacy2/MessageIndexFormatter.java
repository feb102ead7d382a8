/*
 * Formats the support amount spinner's value as plain decimal digits; for example, 250 becomes
 * "250". The held dialog is never read.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.IntFormatter;

class MessageIndexFormatter implements IntFormatter {
    final DiplomacyMessageDialog dialog;
    MessageIndexFormatter(DiplomacyMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public CharSequence format(int value) {
        return String.valueOf(value);
    }
}
