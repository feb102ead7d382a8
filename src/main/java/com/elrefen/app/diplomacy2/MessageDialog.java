/*
 * Builds a fixed-size dialog titled with the mail address text, showing a description of the
 * account behind it and an OK button. A known AI difficulty id gives that difficulty's info, and
 * any other account gets the human player description. The chosen text passes through translation
 * before it is shown.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.profile.ColorLabel;
import com.elrefen.app.ui.profile.Frame;
import com.elrefen.app.ui.profile.HighlightButton;
import com.elrefen.app.ui.profile.IconButton;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.players.HumanPlayer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

public final class MessageDialog extends IconButton {
   public MessageDialog(MailAddress address) {
      super(null, 400, 290, Messages.translate(address.getAddress()));
      WeightedLinearLayout content = Ui.vertical();
      this.setContent(content);
      WeightedLinearLayout body = Ui.vertical();
      content.addExpanding(new Frame(body));
      String description;
      // The account id decides the text: findById is only reached after isKnownId confirms the id.
      if (AiDifficulty.isKnownId(address.getAccount())) {
         description = AiDifficulty.findById(address.getAccount()).getInfo();
      } else {
         description = HumanPlayer.getDescription();
      }

      description = Messages.translate(description);
      body.addExpanding(new ColorLabel(description));
      // The body variable is reused for the footer's horizontal button row.
      body = Ui.horizontal();
      content.append2(Ui.footer(body));
      HighlightButton okButton = new HighlightButton(Messages.translate("OK[i18n]: OK"), true);
      // The listener keeps this dialog so a click can close it.
      okButton.setListener(new OkButtonListener(this));
      body.append2(Ui.fixedWidth(okButton, 120));
   }
}
