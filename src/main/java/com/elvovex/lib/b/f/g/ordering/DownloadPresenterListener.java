/*
 * Turns the view's selection events into the presenter's add and remove events. The presenter's
 * listener field is read on every event, so a later setListener takes effect at once, and a null
 * listener silently drops the event.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

class DownloadPresenterListener
    implements PackSelectionListener
{
    final DownloadPresenter presenter;

    DownloadPresenterListener(DownloadPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onPackSelected(BundleKey key)
    {
        // redirect
        if (presenter.listener != null) {
            presenter.listener.onPackAdded(key);
        }
    }

    @Override
    public void onPackDeselected(BundleKey key)
    {
        // redirect
        if (presenter.listener != null) {
            presenter.listener.onPackRemoved(key);
        }

    }

}
