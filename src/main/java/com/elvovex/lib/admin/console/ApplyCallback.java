package com.elvovex.lib.admin.console;

/**
 * Callback the controller invokes whenever the edited content changes.
 */
public interface ApplyCallback {

    /**
     * Invoked any time if an 'apply' action was triggered.
     */
    void onApply();
}
