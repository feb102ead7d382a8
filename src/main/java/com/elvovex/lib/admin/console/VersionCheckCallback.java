package com.elvovex.lib.admin.console;

import com.elvovex.lib.boot.config.UpdateCheck;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.text.layout.LabelSkin;

/**
 * Receives the result of the asynchronous server version check registered by VersionCheckView. A
 * successful result is cast to UpdateCheck and either logged or turned into a warning label placed
 * in the owner's content layout; errors and a null result are only logged, so the view stays
 * empty.
 */
class VersionCheckCallback extends ThreadedCallback {

    final VersionCheckView owner;

    VersionCheckCallback(VersionCheckView owner) {
        this.owner = owner;
    }

    @Override
    public void doProgress(float progress) {
        // not needed here
    }


    public void onVersionReceived(UpdateCheck versionCheck) {
        if (versionCheck == null) {
            Log2.warn("Error loading server version: 'null'");
        } else {
            // check version
            if (versionCheck.isUpdateRequired()) {
                // we're good
                Log2.info("Server Version: we have an at least matching version!");
            } else {
                // warn about outdated version
                LabelSkin skin = ((ViewSpecParser)owner.getSkin()).createLabelSkin();
                // The text colour uses the same constant as the border drawn by
                // OutdatedVersionLabel.
                skin.setColor(-40960);
                OutdatedVersionLabel info = new OutdatedVersionLabel(this, skin, Messages.translateFormat("VersionOldUpgradeToX[i18n]: You are running an outdated version. Please upgrade to {0} or higher.", versionCheck.getPattern()));
                // Replaces the view content with the label padded by 10; the version pattern from
                // the check fills the {0} in the message.
                owner.view.setContent(Ui.createPaddedLayout(info, 10));
            }
        }
    }



    @Override
    public void doSuccess(Object result) {
        onVersionReceived((UpdateCheck) result);
    }

    @Override
    public void doError(TaskException error) {
        Log2.error("Error loading server version.", error);
        // simply won't display version information
    }

}
