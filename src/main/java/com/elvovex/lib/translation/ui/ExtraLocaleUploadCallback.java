package com.elvovex.lib.translation.ui;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedListener;

import java.util.List;

/**
 * Counts finished extra-locale uploads and reports success once every one has ended, failed or
 * not.
 */
class ExtraLocaleUploadCallback extends ThreadedListener {
  
  final LocaleApplyCallback parent;
  final int[] counter;
  final List locales;
  
  ExtraLocaleUploadCallback(LocaleApplyCallback parent, int[] counter, List locales) {
    this.parent = parent;
    this.counter = counter;
    this.locales = locales;
  }

  public void doProgress(float progress) {
    // we ignore progress
  }

  public void doDone() {
    // success is reported once all extra locales are counted
    counter[0]++;
    // Example: with 3 locales, success fires on the third doDone, whichever order the results
    // arrive in.
    if (counter[0] >= locales.size()) {
      parent.uploader.onUploadSuccess();
    }
  }

  /**
   * A failure counts as done, so one failed locale cannot keep the success report from firing.
   */
  public void doError(TaskException e) {
    Log2.error("Error uploading extra locale.", e);
    // we ignore this one and remember to count through
    doDone();
  }
  
}
