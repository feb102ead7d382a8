/*
 * Forwards the editor view's change notices to the controller's apply callback, dropping them
 * while none is set.
 */
package com.elvovex.lib.admin.console;

class BanEditorControllerListener implements BanEditorListener {
    final BanEditorController owner;

    BanEditorControllerListener(BanEditorController owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged() {
        if (owner.listener != null) {
            owner.listener.onApply();
        }
    }

}
