/*
 * Callback for a pack request made for GenerateBundleTask. On success it resets the text field and
 * hands the returned key to the task's bundle through onStatus. On error it resets the field and
 * shows the error. Progress is ignored.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class PackLoadCallback extends ThreadedCallback {

    final GenerateBundleTask owner;
    final TextField view;

    PackLoadCallback(GenerateBundleTask owner, TextField view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void doSuccess(Object obj) {
        onPackLoaded((PackKey) obj);
    }

    @Override
    public void doProgress(float f) {
    }

    public void onPackLoaded(PackKey key) {
        // The field is reset on both the success and error paths, so it returns to its reset state
        // however the request ends.
        this.view.reset();
        this.owner.bundle.onStatus(key);
    }

    @Override
    public void doError(TaskException error) {
        this.view.reset();
        Ui.showError(error);
    }

}
