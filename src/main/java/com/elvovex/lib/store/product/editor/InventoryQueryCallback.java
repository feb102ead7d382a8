/*
 * First step of loadInBackground. It receives the user's inventory as a KeyedList, then queries
 * the products and hands both to ProductFilterCallback. The loading text, user and listener are
 * kept here so the next step can reach them through its parent reference. On error it closes the
 * loading text and shows the error.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.TextField;

final class InventoryQueryCallback extends ThreadedCallback
{
    final Components client;
    final TextField dialog;
    final Member user;
    final PurchaseCoinsCallback listener;

    InventoryQueryCallback(Components client, TextField dialog, Member user, PurchaseCoinsCallback listener)
    {
        this.client = client;
        this.dialog = dialog;
        this.user = user;
        this.listener = listener;
    }

    public void doSuccess(Object o)
    {
        onInventoryLoaded((KeyedList)o);
    }

    public void doProgress(float progress)
    {
    }

    public void onInventoryLoaded(KeyedList inventory)
    {
        // The loading text stays open here; ProductFilterCallback closes it once the products
        // arrive.
        client.getConnection().getScheduler().queryProducts(
            new ProductFilterCallback(this, inventory),
            0L,
            Long.MAX_VALUE,
            true);
    }

    public void doError(TaskException error)
    {
        dialog.close();
        Ui.showError(error);
    }
}
