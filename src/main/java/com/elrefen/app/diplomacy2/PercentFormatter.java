/*
 * Labels spending slider values as percentages by appending a percent sign, so 25 becomes "25%".
 */
package com.elrefen.app.diplomacy2;

import com.elvovex.lib.text.editor.field.IntFormatter;

class PercentFormatter implements IntFormatter {
  final ResearchPanel panel;

  PercentFormatter(ResearchPanel arg) {
    this.panel = arg;
  }

  @Override
  public CharSequence format(int percent) {
    return percent + "%";
  }
}
