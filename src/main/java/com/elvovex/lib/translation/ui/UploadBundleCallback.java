/*
 * Receives the string loaded by BundleTranslator and applies it to the panel's bundle under the
 * file's locale, with LocaleApplyCallback handling the result. onUploadSuccess and onUploadError
 * are the two endpoints; both close the status field and are called from the apply callbacks.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class UploadBundleCallback extends ThreadedCallback {

  final BundleSelectListener listener;
  final LocaleSettings locale;
  final TextField progress;
  
  UploadBundleCallback(BundleSelectListener listener, LocaleSettings locale, TextField progress) {
    this.listener = listener;
    this.locale = locale;
    this.progress = progress;
  }
  
  public void doSuccess(Object t) {
    // The loaded result must be a String, otherwise the cast throws.
    uploadBundle((String)t);    
  }

  public void doProgress(float progress) {
    // we ignore progress
  }

  public void uploadBundle(String bundle) {
    // upload file into application
    listener.owner.owner.bundle.applyBundle(new LocaleApplyCallback(this, bundle), bundle, locale);
  }
  
  public void doError(TaskException e) {
    onUploadError(e);
  }
  
  /**
   * With English variants this is called by the extra callback only once the count reaches the
   * number of matches.
   */
  final void onUploadSuccess() {
    progress.close();
    Ui.showDialog(MessageType.SUCCESS, Messages.translate("UploadSuccessful[i18n]: Upload Successful"), 
       Messages.translate("UploadSuccessfulMessageBundleETC[i18n]: The message bundle file has been successfully uploaded and applied."));
  }
  
  final void onUploadError(TaskException e) {
    progress.close();
    Ui.showError(e);
  }

}
