/*
 * Builds the remove-locale form: a single locale list inside a select group with Remove and
 * Cancel. setBundle fills the list and the locales field in parallel, so list index i always names
 * locales.get(i). RemoveLocaleListener relies on this when Remove is pressed.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.domain.cache.LocaleCache;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.select.SelectGroup;

import java.util.ArrayList;
import java.util.List;

public class RemoveLocaleDialogImpl extends RemoveLocaleDialog {
  
  LocaleCache bundle;
  List locales; DropDownList localeList;
  SelectGroup dialog;
  
  public RemoveLocaleDialogImpl() {
    this(Registry.DEFAULT);
  }
  
  public RemoveLocaleDialogImpl(Resolver resolver) {
    super(resolver);
    WeightedLinearLayout localeLayout = Ui.verticalLayout(8);

    // language/country
    locales = new ArrayList(256);
    // Initial capacity of 256 matches the locales list; neither one is a limit on the number of
    // pages.
    localeList = new DropDownList(getStyles().getDropDownStyle(), 256);
    // No row is added here, so there is no 'n/a' entry and indices match locales directly.
    localeList.setTitle(Messages.translate("Select[i18n]: Select") + "...");
    localeLayout.append2(Ui.createSpannedRow("-.", Ui.createAligned(Ui.createPaddedLayout(new TextLine(getStyles().labelStyle(), Messages.translate("Locale[i18n]: Locale") + ": "))), Ui.createMinSize(localeList, 270)));

    // main dialog
    dialog = new SelectGroup(getStyles().getDialogStyle());
    dialog.setLabel("Locale: DEL");
    dialog.setItems(new CharSequence[] { Messages.translate("Remove[i18n]: Remove"), Messages.translate("Cancel[i18n]: Cancel") });
    WeightedLinearLayout dialogLayout = Ui.padded(localeLayout, 8);
    dialog.setSelectedItem(Ui.createFixedSize(dialogLayout, 440, 270));
    dialog.setAction(new RemoveLocaleListener(this));
  }
  
  public void onError(Surface source) {
    source.add(dialog);
  }
  
  public void setBundle(LocaleCache bundle) {
    this.bundle = bundle;
    
    // load locales
    locales.clear();
    localeList.clearItems();
    for (int i = 0; i < bundle.size(); i++) {
      LocaleSettings locale = bundle.getPage(i).getLocale();
      locales.add(locale);
      // Each row shows the display name in the current locale and the language's name in its own
      // settings.
      localeList.addItem(locale.getDisplayName(LocaleSettings.current()) + " (" + locale.getLanguage().getName(LocaleSettings.forLanguage(locale.getLanguage())) + ")");
    }
    // Starting with no selection makes the listener's check require an explicit pick.
    localeList.setSelectedIndex(-1);
  }
 
}
