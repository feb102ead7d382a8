/*
 * Finishes an apply started by UploadBundleCallback. With a specific locale, or with none while
 * the current language is not English, it reports success straight away. With no locale under
 * English, it also applies the same string to every English page of the bundle. One shared
 * ExtraLocaleUploadCallback counts these results, errors included, and reports success after the
 * last one.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.country.Language;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;

import java.util.ArrayList;
import java.util.List;

class LocaleApplyCallback extends ThreadedListener {
  
  final UploadBundleCallback uploader;
  final String path;
  
  LocaleApplyCallback(UploadBundleCallback uploader, String path) {
    this.uploader = uploader;
    this.path = path;
  }

  public void doProgress(float progress) {
    // we ignore progress
  }

  public void doDone() {
    // A locale is present when BundleTranslator derived one from the file name.
    if (uploader.locale != null) {
      Log2.info("Locale " + uploader.locale + " successfully applied.");
      uploader.onUploadSuccess();
    } else {
      // The current language decides whether English variants receive the bundle as well.
      if (LocaleSettings.getCurrent().getLanguage() != Language.EN) {
        // not english, so we are done
        Log2.info("Locale 'null' successfully applied.");
        uploader.onUploadSuccess();
      } else {
        Log2.info("Locale 'null' successfully applied. Looking for Language.EN matches...");
      
        // see if we find more matching locales that are english
        List matches = new ArrayList(5);
        // The bundle is reached through the chain listener, upload action, panel.
        for (int i = 0; i < uploader.listener.owner.owner.bundle.size(); i++) {
          if (uploader.listener.owner.owner.bundle.getPage(i).getLocale().getLanguage() == Language.EN) {
            matches.add(uploader.listener.owner.owner.bundle.getPage(i).getLocale());
          }
        }
        // No English pages means the first apply was the only one, so success is reported here.
        if (matches.size() == 0) {
          Log2.info("No matching Language.EN found, we are done!");
          uploader.onUploadSuccess();
        } else {
          // we will upload to all english variants as well.
          final int[] counter = new int[1];
          ExtraLocaleUploadCallback extraCallback = new ExtraLocaleUploadCallback(this, counter, matches);
          for (int i = 0; i < matches.size(); i++) {
            Log2.info("Locale '" + matches.get(i) + "' found. We are uploading as well...");
            // path is the same string that uploadBundle applied first.
            uploader.listener.owner.owner.bundle.applyBundle(extraCallback, path, (LocaleSettings)matches.get(i));
          }
        }
      }
    }
  }

  /**
   * Only the first apply's error reaches the user; errors from the extra applies are logged and
   * counted.
   */
  public void doError(TaskException e) {
    uploader.onUploadError(e);
  }
  
}
