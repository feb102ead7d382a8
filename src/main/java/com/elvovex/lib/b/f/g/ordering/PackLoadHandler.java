package com.elvovex.lib.b.f.g.ordering;

/**
 * Turns approve and reject answers from a bundle action dialog into selected or deselected events
 * for the stored bundle, sent to the listener of the owning presenter.
 */
class PackLoadHandler implements BundleActionHandler {

    final PackLoadListener owner;

    PackLoadHandler(PackLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onApprove() {
        // The presenter is reached through two owner hops, and its listener must be set before the
        // dialog is answered.
        this.owner.owner.listener.onPackSelected(this.owner.bundle);
    }

    @Override
    public void onReject() {
        this.owner.owner.listener.onPackDeselected(this.owner.bundle);
    }

}
