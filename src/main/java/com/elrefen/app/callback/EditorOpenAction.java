/*
 * When the new-map confirmation dialog is confirmed, opens the bundle file selector. The
 * selector's choice goes to an OpenDocumentAction that holds this object.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elvovex.lib.b.f.g.ordering.BundleConfirmCallback;
import com.elvovex.lib.b.f.g.ordering.BundleController;

class EditorOpenAction implements BundleConfirmCallback {

    final MapEditorActions actions;

    EditorOpenAction(MapEditorActions actions) {
        this.actions = actions;
    }

    //LISTENER
    @Override
    public void onConfirm() {

        //present the bundle map file selector
        BundleController.generate(GameApp.getInstance(), new OpenDocumentAction(this)); 
    }

}
