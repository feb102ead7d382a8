/*
 * Callback the build dialog uses to report a confirmed build, split by whether it targets a bare
 * tile or a unit. It receives the chosen option and the entered name.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;

public interface BuildListener extends RelationPanelListener {

    void onBuildTile(final Tile tile, final ComputerPosition selection, final String recommendedName);

    void onBuildPiece(Unit piece, final ComputerPosition selection, final String recommendedName);
}
