/*
 * Formats integers as plain decimal text, e.g. 1500 becomes "1500", with no grouping or units.
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.IntFormatter;

class IntegerLabelFormatter implements IntFormatter {

   final DiplomacyMessageDialog screen;

   IntegerLabelFormatter(DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public CharSequence format(int value) {
      return String.valueOf(value);
   }
}
