/*
 * Turns a click on the adjust panel's apply button into an adjust request. The request is built
 * from the min and max fields and the panel's current rating state, and ApplyRatingTask receives
 * the outcome; showRating must have run first.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.Range;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.log.Log2;

class ApplyRatingAction extends ButtonAdapter2 {
  
  final RatingAdjustPanel panel;
  
  ApplyRatingAction(RatingAdjustPanel adjustPanel) {
    this.panel = adjustPanel;
  }

  @Override
  public void onClick() {
    try {
      // Both fields must hold plain integers: "1200" and "1600" give Range.of(1200, 1600), while
      // text such as "12a" throws and is caught below before any request is sent.
      Range detail = Range.of(Integer.parseInt(panel.minField.getText()), Integer.parseInt(panel.maxField.getText()));

      TextField progress = TextField.create(Messages.translate("adjusting[i18n]: adjusting") + "...");

      panel.session.getConnection().getRatingService().adjust(new ApplyRatingTask(this, progress), panel.rating.getRankKey(), panel.rating.getValue(), detail);
    } 
    catch(Exception e) {
      Log2.error("Error parsing the input.", e);
      Ui.showMessage(Messages.translate("ErrorParsingInputETC[i18n]: Error parsing the input."));
    }
  }
  
}
