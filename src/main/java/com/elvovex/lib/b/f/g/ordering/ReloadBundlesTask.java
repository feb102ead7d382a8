/*
 * Button adapter whose click makes the owning presenter load previews again for its current
 * package.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class ReloadBundlesTask extends ButtonAdapter2 {

    final PackageDownloadPresenter owner;

    ReloadBundlesTask(PackageDownloadPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.loadPreviews(this.owner.pkg);
    }

}
