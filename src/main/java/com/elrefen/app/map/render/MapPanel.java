/*
 * Scrolling pane that hosts the zoomable map and moves the view over it. The constructor wires a
 * MapInputController's BattleMotion, a ZoomView around the input handler, and zoom and scroll
 * listeners to one MapRenderer. Most public methods then delegate selection and animation to that
 * BattleMotion. The focus methods turn a column and row into content coordinates through toScreenX
 * and toScreenY, then either jump there or start a 0.25-second eased scroll. update drives that
 * eased scroll and adds edge-of-window and arrow or WASD scrolling, scaled by frame time.
 */
package com.elrefen.app.map.render;

import com.elrefen.app.action.codec.EventAction;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.game.GameApp;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.core.game.net.event.Event;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.options.ActionIcon;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.boot.input.InputState;
import com.elvovex.lib.boot.input.Key;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.gui.component.Window;
import com.elvovex.lib.gui.scroll.TilingScrollPane;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.tutorial.Tutorials;
import com.elvovex.lib.text.editor.field.TextEditor;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.pane.Panel;
import com.elvovex.lib.view.layout.ZoomView;

public final class MapPanel extends TilingScrollPane {

	/** Initial zoom scale of the map, smaller on compact screens. */
	public final static float TILE_SIZE = Services.getScreen().isCompact() ? 0.8125f : 7.0f/8.0f ;

	/**
	 * scrolling, startX/Y, targetTileX/Y and startTime together hold one eased scroll; startTime
	 * is -1 until the first update after centerAt.
	 */
	private boolean scrolling = false;
	private int startX,startY;
	private int targetTileX,targetTileY;
	private double startTime;
	BattleMotion controller;
	ZoomView camera;
	/**
	 * Blocks only the manual edge and key scrolling in update; centerAt and scrollTo still move
	 * the view.
	 */
	private boolean locked;
	private GameContext context;
	/**
	 * Seconds at the end of the previous update, used as the frame interval for manual scrolling.
	 */
	private double lastTime;
	/**
	 * The first update skips all scrolling, because lastTime still holds its initial 0 and the
	 * interval would span all elapsed time.
	 */
	private boolean firstFrame;
	
	public MapPanel(GameContext c, MapRenderer artist) {
		MapInputController inputController = new MapInputController(c,artist);
		controller=inputController.getBattleMotion();
		camera=new ZoomView(Tutorials.wrapWithListener(ActionIcon.SELECT,inputController,new ClickHandler(this)),TILE_SIZE,0.25f,1.00f);
		camera.setListener(new ZoomListener(this,artist));
		// Non-wrapping maps get 350 as the first two values, matching the 350 added in toScreenX;
		// wrapping maps get 0 and leave the x axis unbounded.
		setChild(Ui.createPositioned(camera,((GameState)c.getGame()).getBoard().isWrapping()?0:350,((GameState)c.getGame()).getBoard().isWrapping()?0:350,200,200));
		// Gives the renderer the current zoom and the camera's scale limits before the first
		// paint.
		artist.drawTile(camera.getScale(), camera.getMinScale(), camera.getMaxScale());
		this.locked=false;
		this.context=c;
		setBoundedX(!((GameState)c.getGame()).getBoard().isWrapping());
		setListener(new ScrollListener(this,artist));
		this.firstFrame=true;
	}
	
	public float getZoom() {
		return camera.getScale();
	}
	
	public void setZoom(float amount) {
		camera.setScale(amount);
	}
	
	public void reset() { controller.clear(); }
	
	public void setLocked(boolean locked) {
		this.locked=locked;
	}
	
	public void setInteractive(boolean interactive) { controller.setInteractive(interactive); }

	public HexPosition getSelected() {
		return controller.getSelected();
	}

	public void selectTile(HexPosition position) {
		controller.selectTile(position);
	}

	public void clearSelection() {
		controller.clearSelection();
	}
	
	public Unit getFocus() { return controller.getFocus(); }

	public void select(Unit unit) {
		controller.selectUnit(unit);
	}

	public void refresh() {
		controller.refresh();
	}
	
	public void setEnabled(boolean enabled) { controller.setEnabled(enabled); }

	public void stop() { controller.stop(); }
	
	public int getCount() { return controller.getCount(); }
	
	public boolean isBusy() {
		return controller.isBusy();
	}

	public void flush() {
		controller.flush();
	}
	
	/**
	 * finishAnimation calls the motion's reset, while reset above calls its clear.
	 */
	public void finishAnimation() {
		controller.reset();
	}

	public boolean isAnimating() {
		return controller.isActive();
	}

	public void setShowGrid(boolean b) {
		controller.setShowGrid(b);
	}
	
	public boolean canSelect(HexPosition position) {
		return controller.canSelect(position);
	}

	public void markMoved(HexPosition position) {
		controller.markMoved(position);
	}

	/** The province last opened from the map, or null. */
	private Province lastProvince;

	/** Remembers the province last opened from the map, so it can be opened again. */
	public void remember(Province province) {
		this.lastProvince = province;
	}

	/** The province last remembered, or null. */
	public Province getLastProvince() {
		return lastProvince;
	}

	/** Same as focusProvince: centers the view on the province. */
	public void handleProvince(Province province, boolean animated) {
		focusProvince(province, animated);
	}

	/** Same as focusObject: centers the view on where the unit is heading. */
	public void handleUnit(Unit unit, boolean animated) {
		focusObject(unit, animated);
	}

	/** Same as clearSelection. */
	public void clearHighlight() {
		clearSelection();
	}

	/** Centers the view on the tile at column x and row y, scrolling there smoothly. */
	public void moveView(int x, int y) {
		centerAt(x, y, true);
	}

	public void jumpTo(HexPosition position) {
		focusTile(position,false); 
	}

	public void focusTile(HexPosition position, boolean animated) {
		centerAt(position.getColumn(),position.getRow(),animated);
	}

	/** Centers the view on where the unit is heading: its order's destination, else its own tile. */
	public void focusTile(Unit unit, boolean animated) {
		HexPosition heading=unit.hasSupply() ? unit.getSupply().getDestination() : null;
		focusTile(heading!=null ? heading : unit.getMovement().getTerrain(),animated);
	}

	public void focusCell(Tile cell, boolean animated) {
		focusTile(cell.getPosition(),animated);
	}
	
	public void focusObject(Unit obj, boolean animated) {
		if (obj!=null) focusTile(obj.getMovement().getDestination(),animated);
	}
	
	public void focusProvince(Province province) {
		this.focusProvince(province,false);
	}

	public void focusProvince(Province province, boolean animated) {
		if (province!=null) focusTile(province.getCenter(),animated);
		else {
			// no province: center on the middle of the map
			WorldMap map = ((GameState)context.getGame()).getBoard();
			// Example: a 40 by 30 board centres on the tile at (20, 15). Integer halves round
			// down, so a 41-wide board also uses column 20.
			Tile tile = map.getTile(map.getWidth()/2, map.getHeight()/2);
			focusTile(tile.getPosition(),animated); 
		}
	}
	
	public void animateEvent(Event event) {
		// start returns the position to show, or null when the event cannot be animated, which
		// throws. Only EventAction events also pull the view there.
		HexPosition m_pos = controller.start(event);
		if (m_pos!=null) {
			if (event instanceof EventAction) { 
				focusTile(m_pos,true);
			}
			return;
		} else {
			throw new RuntimeException("Action cannot be animated: " + event);
		}
	}


	public void centerAt(int x, int y, boolean smooth) {
		if (smooth) {
			stopFling();
			// The current view centre in content coordinates, so the eased scroll starts from
			// where the user is looking.
			startX=-getChild().getX()+getWidth()/2;
			startY=-getChild().getY()+getHeight()/2;
			scrolling=true;
			targetTileX=x;targetTileY=y;
			// update fills in startTime on its next call, so the 0.25 seconds count from the first
			// frame that sees the request.
			startTime=-1;
		}
		else super.scrollTo(toScreenX(x, y), toScreenY(x, y));
	}
	
	@Override
	public void scrollTo(int x, int y) {
		centerAt(x,y,false);
	}
	
	private int toScreenX(int col, int row) {
		boolean wrapping=((GameState)context.getGame()).getBoard().isWrapping();
		// Columns are 96 wide with a 64 offset; non-wrapping maps add one more 96 plus the 350
		// margin. Example at scale 1: column 3 gives 350+448 = 798, or 352 when wrapping.
		int x=96*col+96-(wrapping?96:0)+64;
		return (wrapping?0:350)+MathUtil.roundHalfUp(camera.getScale()*x);
	}
	
	private int toScreenY(int col, int row) {
		// odd columns are shifted down by half a tile
		int y=(((col & 1)==0)?32:64)+(32+row*64);
		return 200+MathUtil.roundHalfUp(y*camera.getScale());
	}
	
	public int getScreenX(HexPosition position) {
		// Adding the child's offset turns content coordinates into positions on this pane.
		return toScreenX(position.getColumn(),position.getRow())+getChild().getX();
	}

	public int getScreenY(HexPosition position) {
		return toScreenY(position.getColumn(),position.getRow())+getChild().getY();
	}

	@Override
	public void update(Timing app) {
		super.update(app);
		int mx = 0, my = 0;
		if (firstFrame) {
			firstFrame=false;
		} else {
			if(scrolling) {
				if (startTime==-1) startTime=app.getSeconds();
				else {
					// The target is recomputed each frame, so a zoom change during the scroll
					// still lands on the tile.
					int x=toScreenX(targetTileX,targetTileY);int y=toScreenY(targetTileX,targetTileY);
					float deltaTime=(float)(app.getSeconds()-startTime);
					if (deltaTime>0.250f) {
						scrolling=false;
						deltaTime=0.250f;
					}
					// Square-root easing moves fast at first: at 0.0625 seconds sqrt(0.25) = 0.5,
					// so the view is halfway. The clamp makes the last frame land exactly on the
					// target.
					float average = MathUtil.sqrt(deltaTime/0.250f);
					super.scrollTo(MathUtil.roundHalfUp(x*average+(1-average)*startX), MathUtil.roundHalfUp((1-average)*startY+y*average));
				}
			}
			// lastTime comes from the previous update, so this is the real gap between frames.
			float timeInterval=(float)(app.getSeconds()-lastTime);
			Panel panel = getPanel();
			// check if key scrolling is active (only if no overlay is active)
			if(panel != null && !panel.hasOverlay()) {
				// check for mouse scrolling
				if (Services.getInput().hasTarget() && GameApp.getInstance().getSettings().isScrollEnabled() && !Services.getSettings().getOptions().isPaused()) {
					// see where the pointer is
					ResourceLoader focus = Services.getInput().getFocus();
					// A pointer on or past a window edge scrolls at the configured speed; the
					// value is multiplied by timeInterval below, so it is a speed per second.
					if(focus.getX() <= 0) mx = -GameApp.getInstance().getSettings().getScrollSpeed();
					else if(focus.getX() >= this.getRootWindow().getWidth()-1) mx = GameApp.getInstance().getSettings().getScrollSpeed();
					if(focus.getY() <= 0) my = -GameApp.getInstance().getSettings().getScrollSpeed();
					else if(focus.getY() >= this.getRootWindow().getHeight()-1) my = GameApp.getInstance().getSettings().getScrollSpeed();
				}
				// check if there's a scroller (requesting focus) and there's no other editor that has focus
				if(panel.getHorizontalBar().isFocusable()) {
					Window rootWindow = this.getRootWindow();
					Element childFocus = rootWindow == null ? null : rootWindow.getFocus();
					// Skipped while a TextEditor has focus, so typing W, A, S or D does not move
					// the map.
					if(rootWindow != null && !(childFocus instanceof TextEditor)) {
						// check if the arrow keys are pressed
						InputState keyboard = panel.getHorizontalBar().getInput();
						// Keys are checked after the pointer, so a held key overrides edge
						// scrolling on that axis.
						if(keyboard.isDown(Key.ARROW_LEFT) || keyboard.isDown(Key.A)) mx = -GameApp.getInstance().getSettings().getScrollSpeed();
						else if(keyboard.isDown(Key.ARROW_RIGHT) ||keyboard.isDown(Key.D)) mx = GameApp.getInstance().getSettings().getScrollSpeed();
						if(keyboard.isDown(Key.ARROW_UP) || keyboard.isDown(Key.W)) my = -GameApp.getInstance().getSettings().getScrollSpeed();
						else if(keyboard.isDown(Key.ARROW_DOWN) || keyboard.isDown(Key.S)) my = GameApp.getInstance().getSettings().getScrollSpeed();
					}
				}	        	
			}
				// now scroll... (if required)
				if (mx != 0 || my != 0) {
					// if locked, disable manual scrolling
					if (!locked) this.scrollBy(MathUtil.roundHalfUp(mx*timeInterval), MathUtil.roundHalfUp(my*timeInterval));
                }
			
		}
		// Recorded on every call, the first included, so the next interval measures exactly one
		// frame.
		lastTime=app.getSeconds();
	}
	
}
