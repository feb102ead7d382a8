/*
 * Receives the confirmed name and forwards the build to the handler for the dialog's unit or tile.
 * It also decides whether the build dialog closes or stays open for another choice.
 */
package com.elrefen.app.ui.action;

import com.elvovex.lib.tutorial.Tutorials;
import com.elrefen.app.options.ActionIcon;

class NamingCallback implements NameListener {

    final BuildListener handler;
    final BuildScreen screen;

    NamingCallback(BuildScreen screen, BuildListener handler) {
        this.screen = screen;
        this.handler = handler;
    }

    @Override
    public void onName(String name) {
        Tutorials.registerWith(ActionIcon.SELECTION, screen.selection);
        if (screen.piece != null) {
            boolean keep;

            // the dialog closes once the piece reaches the last step of its path
            if (screen.piece.getGarrison().getStep() + 1 >= screen.piece.getGarrison().getPath().size()) {
                screen.close();
                keep = false;
            } else {
                keep = true;
            }

            this.handler.onBuildPiece(screen.piece, screen.selection, name);

            if (keep) {
                screen.resetChooser();
            }
        } else if (screen.tile != null) {
            screen.close();
            this.handler.onBuildTile(screen.tile, screen.selection, name);
        } else {
            throw new RuntimeException("Both piece and tile cannot be null!");
        }
    }

    @Override
    public void onCancel() {}
}
