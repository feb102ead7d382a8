/*
 * Receives selection and deselection of a bundle, identified by its key.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.module.content.download.bundle.BundleKey;

public interface PackSelectionListener {

    void onPackSelected(BundleKey bundle);
    void onPackDeselected(BundleKey bundle);

}
