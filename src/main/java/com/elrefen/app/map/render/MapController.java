/*
 * Buffered panel that owns one MapState and passes every view setting on to it. Each setter
 * compares by reference, stores the value in the MapState and calls invalidate2 so the buffered
 * image is redrawn. setGame also redraws when the same game object moves to a new turn, which it
 * detects through the current date's timestamp. Sizing is left to the game: preferred sizes are 0,
 * and column width and row height come from MapState's scaling for the given height or width.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.ai.MapView;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.BufferedPanel;

public final class MapController extends BufferedPanel {

	/**
	 * Timestamp of the last game's current date, or -1 when it had no date or no game was set yet.
	 */
	private long lastGameId = -1;
	
	public MapController(MapView context, MapTargetListener listener, boolean optimized) {
		super(new MapState(context,listener), optimized);
	}

	@Override
	public Element getChild() {
		// Exposes the MapState as the child. getInner reads it from super.getChild, which avoids
		// recursing into this override.
		return this.getInner();
	}
	
	public GameState getGame() {
		return this.getInner().getGame();
	}

	public void setGame(GameState game) {
		if (game != this.getInner().getGame()) {
			this.getInner().setGame(game);
			if (game!=null) {
				// Only a newly set non-null game notifies the parent; setting null just redraws.
				notifyParentChanged();
				this.lastGameId = game.getCurrentDate() != null ? game.getCurrentDate().getTimestamp() : -1;
			}
			invalidate2();
		} else if (game != null && lastGameId != (game.getCurrentDate() != null ? game.getCurrentDate().getTimestamp() : -1)) {
			// apply changes if we have a new turn...
			lastGameId = game.getCurrentDate() != null ? game.getCurrentDate().getTimestamp() : -1;
			// The same object with a different timestamp means a new turn, so only the stored
			// timestamp and the buffer are refreshed.
			invalidate2();
		}
	}

	public Province getOriginTile() {
		return this.getInner().getOriginTile();
	}

	public void setOriginTile(Province origin) {
		if (origin != this.getInner().getOriginTile()) {
			this.getInner().setOriginTile(origin);
			invalidate2();
		}
	}

	public Province getDestTile() {
		return this.getInner().getDestTile();
	}

	public void setDestTile(Province dest) {
		if (dest != this.getInner().getDestTile()) {
			this.getInner().setDestTile(dest);
			invalidate2();
		}
	}

	public Province getTargetTile() {
		return this.getInner().getTargetTile();
	}

	public void setTargetTile(Province target) {
		if (target != this.getInner().getTargetTile()) {
			this.getInner().setTargetTile(target);
			invalidate2();
		}
	}

	public Settlement getPathStyle() {
		return this.getInner().getPathStyle();
	}

	public void setPathStyle(Settlement value) {
		if (value != this.getInner().getPathStyle()) {
			this.getInner().setPathStyle(value);
			invalidate2();
		}
	}

	public MapLayer getOverlay() {
		return this.getInner().getOverlay();
	}

	public void setOverlay(MapLayer value) {
		if (value != this.getInner().getOverlay()) {
			this.getInner().setOverlay(value);
			invalidate2();
		}
	}

	public Province getHoverTile() {
		return this.getInner().getHoverTile();
	}

	public void setHoverTile(Province tile) {
		if (tile != this.getInner().getHoverTile()) {
			this.getInner().setHoverTile(tile);
			invalidate2();
		}
	}

	@Override
	public int getPreferredWidth() {
		// set no fixed value (but a scale-dependent value)
		return 0;
	}
	
	@Override
	public int getColumnWidth(int height) {
		GameState game = getGame();
		// Without a game the map has no extent in either direction.
		return game != null ? getScrollLimitX(game, height) : 0;
	}

	@Override
	public int getPreferredHeight() {
		// set no fixed value (but a scale-dependent value)
		return 0;
	}

	@Override
	public int getRowHeight(int width) {
		GameState game = getGame();
		return game != null ? getScrollLimitY(game, width) : 0;
	}

	public static int getScrollLimitX(GameState game, int height) {
		return MapState.getScrollLimitX(game, height);
	}

	public static int getScrollLimitY(GameState game, int width) {
		return MapState.getScrollLimitY(game, width);
	}

	public MapState getInner() {
		return (MapState)super.getChild();
	}
	
}
