/*
 * Second step of loadInBackground. Given the queried products and the user's inventory, it closes
 * the loading text, keeps the products worth offering and opens the product list for the user with
 * no currency ledger. Free products are always dropped. Products whose item type is CONSUMABLE_NOT
 * are dropped only when the inventory holds a valid entry for the same item, and every other
 * product is kept.
 */
package com.elvovex.lib.store.product.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.inventory.Deadline;
import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.inventory.ProductType;
import com.elvovex.lib.ui.Ui;

import java.util.ArrayList;
import java.util.List;

class ProductFilterCallback extends ThreadedCallback
{
    final InventoryQueryCallback parent;
    final KeyedList inventory;

    ProductFilterCallback(InventoryQueryCallback parent, KeyedList inventory)
    {
        this.parent = parent;
        this.inventory = inventory;
    }

    public void doSuccess(Object o)
    {
        filterUnowned((KeyedList)o);
    }

    public void doProgress(float progress)
    {
    }

    public void filterUnowned(KeyedList products)
    {
        parent.dialog.close();
        List list = new ArrayList((int)products.size());
        for (int i = 0; i < products.size(); i++)
        {
            Product2 product = (Product2)products.get(i);
            if (product.isFree()) {
                continue;
            }
            if (product.getItem().getType() == ProductType.CONSUMABLE_NOT)
            {
                boolean found = false;
                // Only the first inventory entry whose value equals the item decides. If that
                // entry is not valid, found stays false and the product is still offered.
                for (int j = 0; j < inventory.size(); j++)
                {
                    Deadline entry = (Deadline)inventory.get(j);
                    if (entry.getValue().equals(product.getItem()))
                    {
                        found = entry.isValid();
                        break;
                    }
                }

                if (!found) {
                    list.add(product);
                }
            } else
            {
                list.add(product);
            }
        }

        // A null ledger means ProductSelectionScreen shows no coin price labels, since it adds
        // them only when a ledger is given.
        ProductLoader2.showProducts((Product2[])list.toArray(new Product2[list.size()]), null, parent.user, parent.listener);
    }

    public void doError(TaskException error)
    {
        parent.dialog.close();
        Ui.showError(error);
    }
}
