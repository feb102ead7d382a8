/*
 * First stage of the redeem result. When the redeem call finishes, the store's cashier is started
 * with a RedeemSuccessCallback; on error, the wait text is closed and the error is shown.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class RedeemCallback extends ThreadedListener {
	
    final RedeemTask owner;
    final TextField waitIndicator;
    
    RedeemCallback(RedeemTask owner, TextField waitIndicator) {
        this.owner = owner;
        this.waitIndicator = waitIndicator;
    }

	@Override
	public void doProgress(float progress) {}

	@Override
	public void doDone() {
        // The wait text stays open here; RedeemSuccessCallback closes it once the cashier reports
        // back.
        this.owner.owner.owner.client.getDialogs().getStore().startCashier(new RedeemSuccessCallback(this));
	}

	@Override
	public void doError(TaskException error) {
        this.waitIndicator.close();
        Ui.showError(error);
	}

}
