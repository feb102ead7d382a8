/*
 * Acts on the add dialog's buttons. On Create it validates both lists, builds one locale and
 * starts a background load on the dialog's bundle, with AddLocaleCallback handling the result. Any
 * other option closes the dialog.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.ui.select.SelectGroupListener;

class AddLocaleListener implements SelectGroupListener {
  
  final AddLocaleDialogImpl addDialog;
  final DropDownList languages; final DropDownList countries;
  
  AddLocaleListener(AddLocaleDialogImpl addDialog, DropDownList languages, DropDownList countries) {
    this.addDialog = addDialog;
    this.languages = languages;
    this.countries = countries;
  }
  
  public void onSelect(int option) {
    // Option 0 is the first item, Create; every other value is treated as Cancel.
    if (option == 0) {
      // create locale
      if (languages.getSelectedIndex() <= 0) {
        // Index 0 ('n/a') is rejected along with -1, because a locale must have a language.
        Ui.showMessage(Messages.translate("NoLanguageSelected[i18n]: No language selected."));
      } else if (countries.getSelectedIndex() < 0) {
        // A country index of 0 passes and becomes a null country below. For example, language
        // index 3 with country index 0 gives Language.getAll()[2] and no country.
        Ui.showMessage(Messages.translate("NoCountryOrNASelected[i18n]: No country or 'n/a' selected."));
      } else {
        // index 0 of both lists is 'n/a'
        LocaleSettings locale = LocaleSettings.of(Language.getAll()[languages.getSelectedIndex()-1], 
            countries.getSelectedIndex() >= 1 ? Country.getCachedValues()[countries.getSelectedIndex()-1] : null);
  
        // show status box
        TextField status = TextField.create(Messages.translate("creating[i18n]: creating") + "...");

        // Only the new locale is loaded. The bundle must already be set through setBundle, or this
        // call fails.
        addDialog.bundle.loadAll(new AddLocaleCallback(this, status), new LocaleSettings[] { locale });
      }
      
    } else {
      // cancel
      addDialog.dialog.close();
    }
  }

  public void update() {
  }

}
