/*
 * Action that syncs the owning presenter's package source with one pack: a pending pack is added
 * with true as the second argument, and any other status removes it. The status is read when run
 * executes, not when the action is built.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.account.Account;
import com.elvovex.lib.account.Status;
import com.elvovex.lib.boot.schedule.Action;

class PackStateListener implements Action {

    final PackageDownloadPresenter owner;
    final Account pack;

    PackStateListener(PackageDownloadPresenter owner, Account pack) {
        this.owner = owner;
        this.pack = pack;
    }

    @Override
    public void run() {
        if (this.pack.getStatus() == Status.PENDING) {
            this.owner.pkgSource.add(this.pack, true);
        } else {
            this.owner.pkgSource.remove(this.pack);
        }
    }

}
