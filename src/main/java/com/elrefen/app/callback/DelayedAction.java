/*
 * A delayed task that, once its delay has passed, loads a bundle through BundleLoader. It hands
 * BundleLoader a ReceiverTask built from this action, together with the callback handle. The
 * action's package-private fields carry the text field, view and handle.
 */
package com.elrefen.app.callback;

import com.elrefen.app.bundle.BundleLoader;
import com.elvovex.lib.text.editor.field.TextField;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.schedule.DelayedTask;

final class DelayedAction extends DelayedTask {

    final TextField store;
    final ThemedView view;
    final Handle callback;

    DelayedAction(long delay, TextField store, ThemedView view, Handle callback){
        super(delay);
        this.store = store;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void run() {
        BundleLoader.loadBundle(
                new ReceiverTask(this),
                callback);
    }

}
