/*
 * Acts on the remove dialog's buttons. Remove requires a selection, looks the locale up in the
 * parallel locales list and starts the removal with RemoveLocaleCallback. Any other option closes
 * the dialog.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;

class RemoveLocaleListener implements SelectGroupListener {
  
  final RemoveLocaleDialogImpl owner;
  
  RemoveLocaleListener(RemoveLocaleDialogImpl owner) {
    this.owner = owner;
  }
  
  public void onSelect(int option) {
    if (option == 0) {
      // remove locale
      if (owner.localeList.getSelectedIndex() < 0) {
        Ui.showMessage(Messages.translate("NoLocaleSelected[i18n]: No locale selected."));
      } else {
        // The list index doubles as the locales index because setBundle adds to both in the same
        // order.
        LocaleSettings locale = (LocaleSettings)owner.locales.get(owner.localeList.getSelectedIndex());

        // show status box
        TextField status = TextField.create(Messages.translate("removing[i18n]: removing") + "...");
  
        owner.bundle.removeLocale(new RemoveLocaleCallback(this, status), locale);
      }
    } else {
      // cancel
      owner.dialog.close();
    }
  }

  public void update() {
  }

}
