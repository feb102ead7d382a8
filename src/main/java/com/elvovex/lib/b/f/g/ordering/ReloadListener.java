package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.ui.widget2.ActionCallback;

class ReloadListener implements ActionCallback {

    final PackageDownloadPresenter owner;

    ReloadListener(PackageDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs the same load-error path as the reload button for the current package.
        this.owner.showLoadError(this.owner.pkg);
    }

}
