/*
 * Handles the load of a user for an existing translation. On success the result is cast to
 * MailAddress. When its account equals the user recorded on the panel's current translation, the
 * translator row is made visible and given that address. Load errors are only logged.
 */
package com.elvovex.lib.translation.ui;

import com.elvovex.lib.localized.LocalizedValue;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.core.gui.element.type.Visibility;

class UserLoadCallback extends ThreadedCallback {

    final TranslationEditorPanel panel;

    UserLoadCallback(TranslationEditorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void doSuccess(Object object) {
        // A result that is not a MailAddress throws ClassCastException; null passes the cast and
        // is ignored in onUserLoaded.
        MailAddress mailAddress = (MailAddress)object;
        onUserLoaded(mailAddress);
    }

    @Override
    public void doProgress(float progress) {
    }

    @Override
    public void doError(TaskException error) {
        Log2.error("Error loading user for existing translation text.");
    }

    /**
     * Called when the user has been loaded.
     * @param mailAddress the loaded user
     */
    public void onUserLoaded(MailAddress mailAddress) {
        if (mailAddress != null) {
            LocalizedValue translation = panel.translation;

            if (translation != null) {
                if (translation.getUser() != null) {
                    // If the loaded account belongs to another user, or any step here is null, the
                    // translator row is left unchanged.
                    if (translation.getUser().equals(mailAddress.getAccount())) {
                        panel.translatorRow.setVisibility(Visibility.VISIBLE);
                        panel.translatorWidget.setUser(mailAddress);
                    }
                }
            }
        }
    }

}
