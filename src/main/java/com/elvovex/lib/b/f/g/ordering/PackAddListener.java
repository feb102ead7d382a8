/*
 * Callback contract that is told when a bundle, identified by its key, is added or removed.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface PackAddListener {

    void onPackAdded(BundleKey bundle);
    void onPackRemoved(BundleKey bundle);

}
