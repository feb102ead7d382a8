/*
 * Callback contract for nation actions: select by index, report a unit change on a tile, or
 * request a refresh.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.formation.Unit;
import com.elrefen.app.map.Tile;

/**
 * Listens for actions on nations.
 */
public interface NationActionListener {

	public void selectIndex(int index);
	
	/**
	 * The destroyed flag tells the receiver whether the unit on the tile was lost.
	 */
	public void updateNation(Tile tile, Unit unit, boolean destroyed);

	public void refresh();

}
