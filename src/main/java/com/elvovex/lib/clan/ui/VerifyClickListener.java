/*
 * Click handler for the Verify button. It opens a wait dialog, asks the connection's verifier for
 * a request for the panel's account, and executes it with a VerifyRequestCallback.
 */
package com.elvovex.lib.clan.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.admin.access.AdminAccess;

class VerifyClickListener extends ButtonAdapter2 {
    final AccountPanel panel;
    final Button2 button;

    VerifyClickListener(AccountPanel panel, Button2 button) {
        this.panel = panel;
        this.button = button;
    }

    @Override
    public void onClick() {
        final TextField waitDialog = TextField.create(Messages.translate("requesting[i18n]: requesting") + "...");
        // Requires update to have stored components; the wait dialog is carried through both later
        // handlers until one closes it.
        panel.components.getConnection().getVerifier()
                .requestVerification(panel.account)
                .execute(new VerifyRequestCallback(this, waitDialog), AdminAccess.crewEnd);
    }

}
