/*
 * Wraps a MapController in a padded layout and paints two extras on top of the map: a rectangle
 * given in fractions of the view size, and a blinking four-arm marker around a cursor hex. Each
 * setter forwards to the controller only when the value differs by reference. The controller then
 * stores the value in its MapState and invalidates its buffer. setGame also forwards when the same
 * game object reaches a new turn, which it detects through the current date's timestamp. The named
 * aliases at the end map screen-level names onto the origin, destination, target and hover
 * setters.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.ai.MapView;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.map.WorldMap;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.app.config.core.CountedResource;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.view.layout.PaddedLayout2;

public final class HighlightMapView extends PaddedLayout2 {

	/**
	 * Set by setHighlight and never cleared in this class, so once set the rectangle is painted on
	 * every frame.
	 */
	private boolean highlighting;
	/**
	 * Fractions of the view's width and height, converted to pixels at paint time so the rectangle
	 * follows resizes.
	 */
	private float highlightX, highlightY, highlightWidth, highlightHeight;
	/**
	 * Timestamp of the current date at the last forward, or -1 for a game without a date; it
	 * starts at 0.
	 */
	private long lastTurn;
	private HexPosition cursor;
	/**
	 * Screen time when the cursor was set; the blink phase is counted from it.
	 */
	private long cursorTime;

	public HighlightMapView() {
		this(null);
	}
	
	public HighlightMapView(MapView context) {
		this(context, null);
	}
	
	public HighlightMapView(MapView context, MapActionTarget handler) {
		super(new MapController(context, handler, true));
	}
	
	public CountedResource getScreen() {
		return this.getController().getRefresher();
	}

	@Override
	public Element getChild() {
		return this.getController();
	}

	public GameState getGame() {
		return this.getController().getGame();
	}

	public void setGame(GameState game) {
		// Forwards when the game object changed, or when it is the same object but its date
		// timestamp differs from lastTurn. The controller repeats the turn check with its own
		// lastGameId, so this pass-through is what lets a new turn reach it.
		if (game != this.getController().getGame() || game != null && lastTurn != (game.getCurrentDate() != null ? game.getCurrentDate().getTimestamp() : -1)) {
			this.getController().setGame(game);
			// Passing null still clears the controller's game, but lastTurn keeps its old value.
			if (game!=null) {
				lastTurn = game.getCurrentDate() != null ? game.getCurrentDate().getTimestamp() : -1;
			}
		}
	}

	public void setOriginTile(Province origin) {
		if (origin != this.getController().getOriginTile()) {
			this.getController().setOriginTile(origin);
		}
	}

	public void setDestTile(Province dest) {
		if (dest != this.getController().getDestTile()) {
			this.getController().setDestTile(dest);
		}
	}

	public void setTargetTile(Province target) {
		if (target != this.getController().getTargetTile()) {
			this.getController().setTargetTile(target);
		}
	}

	public void setPathStyle(Settlement value) {
		if (value != this.getController().getPathStyle()) {
			this.getController().setPathStyle(value);
		}
	}

	public void setCursor(HexPosition position) {
		this.cursor=position; 
		// Restarting the blink clock makes the marker show at once after each move.
		this.cursorTime = Services.getScreen().getTime();
	}
	
	/** Same as setOverlay. */
	public void setLayer(MapLayer value) {
		setOverlay(value);
	}

	public void setOverlay(MapLayer value) {
		if (value != this.getController().getOverlay()) {
			this.getController().setOverlay(value);
		}
	}

	public void setHoverTile(Province tile) {
		if (tile != this.getController().getHoverTile()) {
			this.getController().setHoverTile(tile);
		}
	}

	public static int getScrollLimitX(GameState game, int height) {
		return MapController.getScrollLimitX(game, height);
	}

	public static int getScrollLimitY(GameState game, int width) {
		return MapController.getScrollLimitY(game, width);
	}

	public MapController getController() {
		// The child is the MapController given to super in the constructor, so this cast holds;
		// getChild is overridden to return the same object.
		return (MapController)super.getChild();
	}
	
	public void setHighlight(float x, float y, float width, float height) {
		this.highlighting = true;
		this.highlightX = x;
		this.highlightY = y;
		this.highlightWidth= width;
		this.highlightHeight = height;
	}
	
	@Override
	public void paint(TimedMedia stream) {
		super.paint(stream);
		if (this.highlighting) {
			int width = this.getWidth();
			int height = this.getHeight();
			// Example: width 800, highlightX 0.9 and highlightWidth 0.2 give x 720 and w 160. 880
			// reaches the edge, so w becomes 800-720-1 = 79, which keeps the rectangle one pixel
			// inside.
			int x = MathUtil.roundHalfUp(this.highlightX*width);
			int y = MathUtil.roundHalfUp(this.highlightY*height);
			int w = MathUtil.roundHalfUp(this.highlightWidth*width);
			if (x+w>=width) w = width-x-1;
			int h = MathUtil.roundHalfUp(this.highlightHeight*height);
			if (y+h >= height) h = height-y-1;
			stream.fillRect(x, y, w, h, 0xFFFFFFFF);
		}
		// Visible while the elapsed screen time divided by 600 is even: elapsed 0-599 shows the
		// marker, 600-1199 hides it, and 1200 shows it again.
		if (this.cursor!=null && (Services.getScreen().getTime()-cursorTime)/600L % 2L ==0L) {
			// draw blinking markers around the cursor hex...
			int width = this.getWidth();
			int height = this.getHeight();
			// A game must be set while a cursor exists, since the board is read here without a
			// null check.
			WorldMap map = getGame().getBoard();
			int n = map.getWidth();
			int m = map.getHeight();
			int col=cursor.getColumn();int row=cursor.getRow();
			int x = MathUtil.roundHalfUp(
					1.000f*col*width
					/ n
			);
			// Columns divide the width evenly, rows divide the height by m-1, and even columns are
			// lifted half a row. Example: width 800, n 40 and col 5 give x 100; with height 600
			// and m 31, row 4 of that odd column gives y 80.
			int y = MathUtil.roundHalfUp(1.000f*((row+((col&1)!=0?0.000f:-0.500f))*height) / (m-1.000f));
			// hw and hy are one cell's width and height; hh and vh are their halves, the centre
			// lines the arms are drawn on.
			int hw=width/n;
			int hh=hw/2;
			int hy=height/m;
			int vh=hy/2;
			// Four 16-pixel arms, each starting 2 pixels outside the cell: left, right, above and
			// below.
			stream.drawLine(x-16-2, y+vh, x-2, y+vh, 0xFFFFFFFF);
			stream.drawLine(x+hw+2, y+vh, x+hw+2+16, y+vh, 0xFFFFFFFF);
			stream.drawLine(x+hh, y-16-2, x+hh, y-2, 0xFFFFFFFF);
			stream.drawLine(x+hh, y+hy+2, x+hh, y+hy+2+16, 0xFFFFFFFF);
		}
	}
	

	// names the map screen (MapScreen) sets the provinces under; the painter takes them as the
	// current selection, the recent selection, the preview and the viewer (overlord)

	/** The province selected on the map; same as setOriginTile. */
	public void setProvince(Province province) {
		setOriginTile(province);
	}

	/** The province selected before; same as setDestTile. */
	public void setOwnedProvince(Province province) {
		setDestTile(province);
	}

	/** The province previewed (e.g. as a target); same as setTargetTile. */
	public void setHostileProvince(Province province) {
		setTargetTile(province);
	}

	/** The province the map is viewed with, whose visibility applies; same as setHoverTile. */
	public void setCurrentProvince(Province province) {
		setHoverTile(province);
	}

	/** The province selected on the map, as setProvince. */
	public void setSelection(Province province) {
		setProvince(province);
	}

	/** The controller that scrolls and zooms the map, as getController. */
	public MapController getCamera() {
		return getController();
	}
}
