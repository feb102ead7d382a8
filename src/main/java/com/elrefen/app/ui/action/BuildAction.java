/*
 * Handles a press of the build dialog's Build button. When the chosen option carries an upgrade,
 * it opens the naming dialog with a suggested name filled in; otherwise it reports a null name
 * straight to the naming listener, so the build goes ahead unnamed.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.options.ActionIcon;
import com.elrefen.app.map.Tile;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.tutorial.Tutorials;

class BuildAction extends ButtonAdapter2 {

    final BuildScreen screen;

    BuildAction(BuildScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onClick() {
        if (screen.selection.hasUpgrade()) {
            // A unit being built for has no bare tile set, so this falls back to the tile the unit
            // currently stands on.
            Tile tile = screen.tile != null ? screen.tile : screen.piece.getMovement().getTile();
            String qualifiedName = tile.getName();
            // The tile's own name is kept; only an unnamed tile asks the upgrade for a default
            // name.
            String recommendedName = qualifiedName == null ? screen.selection.getUpgrade().getDefaultName(tile) : qualifiedName;
            screen.naming.showNaming(screen.selection, Messages.translate(recommendedName));
            screen.showDialog(screen.naming);
        } else {
            Tutorials.registerWith(ActionIcon.SELECTION, screen.selection);
            screen.naming.getListener().onName(null);
        }
    }
}
