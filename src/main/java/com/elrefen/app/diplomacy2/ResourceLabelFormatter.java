/*
 * Formats integer amounts by delegating entirely to NationalIncome.format, unlike
 * IntegerLabelFormatter, which prints plain decimal text.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.diplomacy.NationalIncome;
import com.elvovex.lib.text.editor.field.IntFormatter;

class ResourceLabelFormatter implements IntFormatter {

   final DiplomacyMessageDialog screen;
   
   ResourceLabelFormatter(final DiplomacyMessageDialog screen) {
      this.screen = screen;
   }

   @Override
   public CharSequence format(int amount) {
      return NationalIncome.format(amount);
   }
}
