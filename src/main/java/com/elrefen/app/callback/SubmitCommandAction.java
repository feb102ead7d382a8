/*
 * Once the menu's verify check passes, builds a MapSetup from the map data's source and loads it
 * with the map data's module through the shared BundleLoader. It then shows an ItemEditor for the
 * result together with the value GameApp.releaseAudio returns. Nothing happens when verification
 * fails.
 */
package com.elrefen.app.callback;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.bundle.BundleLoader;
import com.elrefen.app.campaign.MapSetup;
import com.elvovex.lib.b.f.g.ordering.ItemEditor;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class SubmitCommandAction extends ButtonAdapter2 {

    final EditorMenu owner;

    SubmitCommandAction(EditorMenu owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick() {
        if (owner.verify()) {
            ItemEditor.showFor(
                    GameApp.releaseAudio(),
                    BundleLoader.getInstance()
                            .loadModule(
                                    MapSetup.fromMapData(owner.mapData.getSource()),
                                    owner.mapData.getModule()
                            )
            );
        }
    }
}
