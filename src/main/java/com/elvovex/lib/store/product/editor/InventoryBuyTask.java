/*
 * Callback for the store purchase started by InventoryBuyScreen. On success it closes the progress
 * text; for a true result it then shows a status-bar message and calls the listener's onConfirm,
 * otherwise onCancel. On error it closes the progress text and shows the error with an
 * InventoryBuyFailure, whose cancel also ends in the listener's onCancel.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

class InventoryBuyTask extends ThreadedCallback
{
    final InventoryBuyScreen view;
    final TextField progressDialog;

    InventoryBuyTask(InventoryBuyScreen view, TextField progressDialog)
    {
        this.view = view;
        this.progressDialog = progressDialog;
    }

    public void doSuccess(Object data)
    {
        // The purchase result has to be a Boolean; another type throws ClassCastException, and a
        // null result throws NullPointerException when unboxed in handleResult.
        handleResult((Boolean)data);
    }

    public void doProgress(float progress)
    {
        // NOP
    }

    public void handleResult(Boolean result)
    {
        // debug
        Log2.debug("XUInventoryBuy.open(...)/workerCompleteSuccess(result=" + result + ")");
        // Closing comes first so the progress text goes away whichever branch follows.
        progressDialog.close();
        if (result) {
            // print success:
            SettingsHolder.getCurrent().getUndoManager().getStatusBar().show(Messages.translate("PurchaseCompletedEXC[i18n]: Purchase Completed!"));
            // purchase completed
            view.listener.onConfirm();
        } else
            // cancel/failed processing:
            view.listener.onCancel();
    }

    public void doError(TaskException e)
    {
        // debug
        Log2.debug("XUInventoryBuy.open(...)/workerCompleteFailure(e=" + e + ")");
        progressDialog.close();
        Ui.showError(e, new InventoryBuyFailure(this));
    }
}
