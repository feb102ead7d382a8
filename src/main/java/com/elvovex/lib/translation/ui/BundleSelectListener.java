/*
 * Handles the chosen files for a bundle upload. Only the first handle is used; its root is
 * remembered as the last folder. If it is a bundle file, its locale is derived from it, a status
 * field is shown, and BundleTranslator loads it into UploadBundleCallback, which applies it to the
 * panel's bundle. Any other file gets a failure dialog.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.ui.widget2.SelectionHandler;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.i18n.BundleTranslator;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.handle.Handle;

class BundleSelectListener implements SelectionHandler {

  final UploadAction owner;
  
  BundleSelectListener(UploadAction owner) {
    this.owner = owner;
  }

  public void onSelect(Handle[] files) {
    // A null or empty selection does nothing and shows no message.
    if (files != null && files.length >= 1) { // note: we only use files[0]
      Handle file = files[0];
      
      // The folder is stored before the file type is checked, so a wrong file still updates it.
      owner.owner.locale.getBoard().setLastFolder(file.getRoot());

      if (BundleTranslator.isBundle(file)) {
        LocaleSettings locale = BundleTranslator.localeOf(file);
        
        // show status box
        TextField status = TextField.create(Messages.translate("uploading[i18n]: uploading") + "...");
        
        // load and upload file 
        BundleTranslator.loadFile(new UploadBundleCallback(this, locale, status), file);
        
      } else {
        // Nothing is loaded here, and no status field was created.
        Ui.showDialog(MessageType.FAILURE, "Wrong File", "You have selected the wrong file, please make sure you select a {BOLD}msg_bundle*.properties{/BOLD} file.");
      }
    }      
  }
  
}
