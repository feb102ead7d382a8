/*
 * Called by TileHoverOverlay when a press-and-release ends over a tile.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.economy.structures.Estate;

public interface TileSelectListener {

  public void onTileSelected(Estate tile);
  
  
}
