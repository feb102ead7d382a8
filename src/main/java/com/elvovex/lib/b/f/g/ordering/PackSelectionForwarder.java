/*
 * Item event handler registered by PackBrowser that passes each event's bundle key to the
 * browser's window listener.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

class PackSelectionForwarder implements ItemEventHandler {

    final PackBrowser owner;

    PackSelectionForwarder(PackBrowser owner) {
        this.owner = owner;
    }

    @Override
    public void onItemEvent(BundleKey bundle) {
        // The listener is read when the event arrives, so one set after construction still gets
        // events; with none set, the event is dropped.
        if (this.owner.listener != null) {
            this.owner.listener.onItemChanged(bundle);
        }
    }

}
