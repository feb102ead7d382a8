/*
 * Builds the add-locale form: a language list and a country list inside a select group with Create
 * and Cancel. Each list puts 'n/a' at index 0, followed by every entry of its source array in
 * order, so list index i stands for array index i-1. AddLocaleListener reads both lists and the
 * bundle field that setBundle fills when Create is pressed.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Country;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SelectGroup;

public class AddLocaleDialogImpl extends AddLocaleDialog {
  
  LocaleCache bundle;
  SelectGroup dialog;
  
  public AddLocaleDialogImpl() {
    this(Registry.DEFAULT);
  }
  
  public AddLocaleDialogImpl(Resolver resolver) {
    super(resolver);
    
    // language/country
    WeightedLinearLayout localeLayout = Ui.verticalLayout(8);
    // Capacity covers the 'n/a' row plus one row per language, with one to spare.
    DropDownList languageList = new DropDownList(getStyles().getDropDownStyle(), Language.getAll().length + 2);
    // This row shifts every language down by one, and AddLocaleListener subtracts 1 to map back.
    languageList.addItem(Messages.translate("n/a"));
    for (int i = 0; i < Language.getAll().length; i++) {
      Language language = Language.getAll()[i];
      // Each row shows the local name, followed by the name as rendered for that language's own
      // settings.
      languageList.addItem(language.getLocalName() + " (" + language.getName(LocaleSettings.forLanguage(language)) + ")");
    }
    languageList.setSelectedIndex(0); //default
    localeLayout.append2(Ui.createSpannedRow("-.", Ui.createAligned(Ui.createPaddedLayout(new TextLine(getStyles().labelStyle(), Messages.translate("Language[i18n]: Language") + ": "))), Ui.createMinSize(languageList, 270)));
    // Same layout as the language list; here index 0 is a valid choice meaning no country.
    DropDownList countryList = new DropDownList(getStyles().getDropDownStyle(), Country.getCachedValues().length + 2);
    countryList.addItem(Messages.translate("n/a"));
    for (int i = 0; i < Country.getCachedValues().length; i++) {
      countryList.addItem(Country.getCachedValues()[i].getName());
    }
    countryList.setSelectedIndex(0); //default
    localeLayout.append2(Ui.createSpannedRow("-.", Ui.createAligned(Ui.createPaddedLayout(new TextLine(getStyles().labelStyle(), Messages.translate("Country[i18n]: Country") + ": "))), Ui.createMinSize(countryList, 270)));

    // main dialog
    dialog = new SelectGroup(getStyles().getDialogStyle());
    dialog.setLabel("Locale: ADD");
    dialog.setItems(new CharSequence[] { Messages.translate("Create[i18n]: Create"), Messages.translate("Cancel[i18n]: Cancel") });
    WeightedLinearLayout dialogLayout = Ui.padded(localeLayout, 8);
    // The form is held at 440 by 270 regardless of how many entries the lists have.
    dialog.setSelectedItem(Ui.createFixedSize(dialogLayout, 440, 270));
    // The listener gets the two lists directly, so it reads their live selection when a button is
    // pressed.
    dialog.setAction(new AddLocaleListener(this, languageList, countryList));
  }
  
  /**
   * Attaches the select group to the surface passed in; nothing else in this class adds it
   * anywhere.
   */
  public void onError(Surface source) {
    source.add(dialog);
  }
  
  public void setBundle(LocaleCache bundle) {
    this.bundle = bundle;
  }
 
}
