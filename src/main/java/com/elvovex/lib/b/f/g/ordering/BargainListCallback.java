/*
 * Callback for an asynchronous product request: on success it scans the returned products and, if
 * any deal is free, puts a translated free badge on the owning presenter's icon holder. Errors are
 * only logged, and progress reports are ignored. The owner's icon size picks both the badge text
 * and the badge image.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.inventory.Product2;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;

class BargainListCallback extends ThreadedCallback {

    final PackageDownloadPresenter owner;
    final ViewSpecParser content;

    BargainListCallback(PackageDownloadPresenter owner, ViewSpecParser content) {
        this.owner = owner;
        this.content = content;
    }

    @Override
    public void doSuccess(Object obj) {
        // The cast requires the task result to be a Product2 array; any other type throws
        // ClassCastException.
        Product2[] products = (Product2[]) obj;
        showFreeBadge(products);
    }

    @Override
    public void doProgress(float f) {
    }

    /**
     * The scan stops at the first free deal, and an empty array leaves free false, so no badge is
     * set. With iconSize 80 or more the upper-case text and the large badge are used; at 79 the
     * mixed-case text and the small badge are used.
     */
    public void showFreeBadge(Product2[] products) {
        boolean free;
        int i = 0;
        while (true) {
            if (i >= products.length) {
                free = false;
                break;
            } else if (products[i].getDeal().isFree()) {
                free = true;
                break;
            } else {
                i++;
            }
        }
        if (free) {
            String text = Messages.translate(this.owner.iconSize >= 80 ? "FREE[i18n]: FREE" : "Free[i18n]: Free");
            this.owner.iconHolder.setBadge(this.owner.iconSize >= 80 ? this.content.getBadgeLarge() : this.content.getBadgeSmall(), text, -1, -1488128);
        }
    }

    @Override
    public void doError(TaskException error) {
        Log2.error("Error loading bargain list for pack.", error);
    }

}
