/*
 * Final stage of promo redemption, passed to the cashier that RedeemCallback starts. Either way it
 * first closes the wait text opened by RedeemTask. It then shows a success dialog with a
 * translated title and message, or shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.core.gui.element.type.MessageType;

class RedeemSuccessCallback extends ThreadedListener {
    
    final RedeemCallback owner;

    RedeemSuccessCallback(RedeemCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public void doProgress(float progress) {}

    @Override
    public void doDone() {
        this.owner.waitIndicator.close();
        String title = Messages.translate("Redeemed[i18n]: Redeemed");
        String msg = Messages.translate("RedeemedSuccessETC[i18n]: You have successfully redeemed the promo code.");
        Ui.showDialog(MessageType.SUCCESS, title, msg);
    }

    @Override
    public void doError(TaskException error) {
        this.owner.waitIndicator.close();
        Ui.showError(error);
    }

}
