/*
 * Renders one settlement as a fixed 720 by 360 pixel scene of 40-pixel ground tiles, with
 * buildings and map markers drawn back to front by Y position, and turns pointer input into
 * building picks. The constructor sorts each tile map's markers and all building types by
 * ascending Y. draw walks both lists together, so anything lower on screen covers what lies above
 * it. Hover and press set the selected building, which is drawn untinted and gets a hand cursor;
 * releasing over it reports it to the listener. Nothing is drawn or hit until setSettlement
 * supplies a settlement.
 */
package com.elrefen.app.ui.action;

import com.elrefen.app.game.GameApp;
import com.elrefen.app.campaign.GameState;
import com.elrefen.app.campaign.WorldData;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Estate;
import com.elrefen.app.economy.structures.MapMarker;
import com.elrefen.app.economy.structures.TileMap;
import com.elrefen.app.economy.structures.UnitSprite;
import com.elrefen.app.ai.MapView;
import com.elrefen.app.options.GameSettings;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.account.avatar.AccountScreenHolder;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.graphics.Shading;
import com.elvovex.lib.boot.input.Measured;
import com.elvovex.lib.boot.input.ResourceLoader;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.color.ColorMath;
import com.elvovex.lib.display.transform.DelegatingDrawable;
import com.elvovex.lib.display.transform.LayeredDrawable;
import com.elvovex.lib.display.transform.NineCellLayout;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.shape.Mesh;
import com.elvovex.lib.font.shape.Polyline;
import com.elvovex.lib.math2.Vector2;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.ui.layout.BaseLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettlementMapView extends BaseLayout {
	
	/**
	 * Multiplicative tint for unselected buildings by day; at night draw uses HOVER_COLOR instead.
	 */
	public static final int BASE_COLOR = ColorMath.scaleRgb(0xffffffff, 0.8333333f);
	public static final int HOVER_COLOR = ColorMath.scaleRgb(0xffffffff, 0.952381f);
	
	private MapView game;
	private Unit settlement;
	private SettlementMapListener listener;

	/**
	 * Maps each tile map to its markers sorted by ascending Y; filled once in the constructor and
	 * looked up in draw.
	 */
	private Map layoutMap;
	/**
	 * Every building type from the state, sorted by ascending base Y for back-to-front drawing.
	 */
	private List buildings;
	/**
	 * True from a press until its release; it decides how handleKey and handleMouse route input.
	 */
	private boolean pressed = false;
	/**
	 * The building under the pointer during a hover or press, or null when there is none.
	 */
	private Estate selectedBuilding = null;

	/**
	 * These stay null when the high-quality setting is off at construction; draw reads them only
	 * behind the same setting check.
	 */
	private Mesh outlineShape;
	private Polyline arrowShape;
	private Shading background;
	private DelegatingDrawable shadow;
	
	/**
	 * Text drawn at the bottom of the view; rebuilt by setSettlement.
	 */
	private String typeLabel;
	
	public SettlementMapView(MapView game, SettlementMapListener listener) {
		this.game = game;
		this.listener = listener;
		
		// determine drawing order for objects
		layoutMap = new HashMap();
		for (int i=0; i<game.getState().getWonderCount(); i++) {
			ComputerPosition element = game.getState().getWonderAt(i);
			TileMap overlay = game.getWorld().findObjekt(element);
			
			// we render the overlays in a specific sorted order
			if (overlay != null) {
	    		// Insertion sort by Y: each marker goes before the first existing marker with
	    		// equal or greater Y. Example: Ys [10, 30] plus a new 30 gives [10, new 30, 30].
	    		List drawingOrder = new ArrayList(overlay.getEntryCount());
	    		for (int j=0; j<overlay.getEntryCount(); j++) {
	    			MapMarker marker = overlay.getEntry(j);
	    			int posY = marker.getPosY();
	    			
	    			int pos = 0;
	    			for (int k=0; k<drawingOrder.size(); k++) {
	    				MapMarker item = (MapMarker)drawingOrder.get(k);
		    			if (item.getPosY() >= posY) {
		    				break;
		    			}
		    			
	    				pos++;
	    			}
	    			
	    			drawingOrder.add(pos, marker);
	    		}
	    		
	    		// Tile maps that findObjekt does not return get no entry; draw then falls back to
	    		// an empty list.
	    		layoutMap.put(overlay, drawingOrder);
			}
    	}
		
		// determine drawing orders for buildings
		buildings = new ArrayList(game.getState().getCityCount());
		GameState gameState = game.getState();
    	for (int i=0; i<gameState.getCityCount(); i++) {
			Estate city = gameState.getCityAt(i);
			// Same insertion sort as for the markers, keyed on each building's base Y from its
			// estate data.
			int cityY = game.getWorld().getEstateData(city).getBaseY();
			
			int pos = 0;
			for (int j=0; j<buildings.size(); j++) {
				Estate item = (Estate)buildings.get(j);
				int buildingY = game.getWorld().getEstateData(item).getBaseY();
				if (buildingY >= cityY) {
					break;
				}
				
				pos++;
			}
			
			buildings.add(pos, city);
		}

    	// building outline
    	if (((GameSettings)GameApp.releaseAudio().getSettings()).isHighQuality()) {
	    	// Closed eight-point outline in a unit square: a diamond with its tips flattened
	    	// between 0.45 and 0.55. draw scales it to each building's footprint.
	    	Polyline work = Polyline.create(8, true);
	    	work.addPoint(new Vector2(0, 0.45f));
	    	work.addPoint(new Vector2(0.45f, 0));
	    	work.addPoint(new Vector2(0.55f, 0));
	    	work.addPoint(new Vector2(1, 0.45f));
	    	work.addPoint(new Vector2(1, 0.55f));
	    	work.addPoint(new Vector2(0.55f, 1));
	    	work.addPoint(new Vector2(0.45f, 1));
	    	work.addPoint(new Vector2(0, 0.55f));
	    	outlineShape = work.getMesh();
	    	
	    	// line shape for the building sides
	    	arrowShape = Polyline.create(4, false);
	    	// Four placeholder points; draw overwrites their coordinates for each outline edge.
	    	arrowShape.addPoint(new Vector2());
	    	arrowShape.addPoint(new Vector2());
	    	arrowShape.addPoint(new Vector2());
	    	arrowShape.addPoint(new Vector2());
	    	
	    	// Sized from this view's fixed 720 by 360, not from the laid-out size.
	    	background = Services.getResources().createShading(0f, 0f, 0, this.getWidth(), this.getHeight(), 0x40000000);
	    	
	    	// generate the shadow
	    	shadow = new LayeredDrawable(new NineCellLayout(AccountScreenHolder.getInstance().getFrameImage(), 0, 7, 9, 16, 0, 7, 9, 16), 0x50000000);
    	}
    	
    	// no settlement yet
    	this.settlement = null;
	}
	
	/**
	 * No equality check here. Setting null clears the label and makes draw and the hit test do
	 * nothing.
	 */
	public void setSettlement(Unit item) {
		this.settlement = item;
		if (settlement != null) {
			// The settlement's position, through toString, supplies the type name in the label.
			typeLabel = Messages.translateFormat("SettlementTypeX[i18n]: Settlement Type: {0}", settlement.getPosition().toString());
		} else {
			typeLabel = null;
		}
	}
	
	@Override
	public int getWidth() {
		// Fixed logical size of 18 tiles of 40 pixels across and 9 down; the tile loop in draw
		// depends on these values.
		return 18*40;
	}

	@Override
	public int getColumnWidth(int y) {
		return getWidth();
	}

	@Override
	public int getHeight() {
		return 9*40;
	}

	@Override
	public int getRowHeight(int x) {
		return getHeight();
	}

	/** The width the layout gave the view. */
	public int getActualWidth() {
		// Needed because getWidth is overridden here to return the fixed 720.
		return super.getWidth();
	}

	/** The height the layout gave the view. */
	public int getActualHeight() {
		return super.getHeight();
	}
	
 	/**
 	 * Hit test over the building types the current upgrade supports. It uses a box 4/5 the size of
 	 * the base image, centred on base X and ending at base Y. Example: a 100 by 60 image at base
 	 * (200, 300) gives 80 by 48, hit for x in [160, 240) and y in [252, 300). The first match in
 	 * state order wins; returns null when nothing matches or no settlement is set.
 	 */
 	private Estate buildingAt(int x, int y) {
 		GameState gameState = game.getState();
 		for (int i=0; i<gameState.getCityCount(); i++) {
	    	Estate building = gameState.getCityAt(i);
	    	
	    	// does this settlement support such a building?
	    	if (settlement != null && settlement.getUpgrade().supports(building)) {
	    		UnitSprite item = game.getWorld().getEstateData(building);
	    		Pict image = item.getBaseImage();
	    		
	    		// get position (icon is approx. 80% of original size)
	    		int buildingWidth = (image.width()*4)/5;
	    		int buildingHeight = (image.height()*4)/5;
	    		int buildingX = item.getBaseX()-(buildingWidth/2);
	    		int buildingY = item.getBaseY()-buildingHeight;
	    		
	    		// does it contain the request location?
	    		if (x >= buildingX && x < buildingX+buildingWidth && y >= buildingY && y < buildingY+buildingHeight) {
	    			return building;
	    		}
	    	}
	    }
 		
 		// nothing found
 		return null;
 	}
 	
 	/**
 	 * Changes the cursor only on a switch between no building and some building: hand on entering,
 	 * reset on leaving. Moving straight from one building to another keeps the hand. Without
 	 * cursor control only the field changes.
 	 */
 	private void selectBuilding(Estate item) {
 		if (item != selectedBuilding) {
 			ResourceLoader ctrl = getRoot().getCursorControl();
 	 		if (ctrl != null) {
 	 			if (item != null && selectedBuilding == null) {
 	 	 			ctrl.setCursor(((ViewSpecParser)AppContextHolder.getContext()).getHandCursor());
 	 			} else if (item == null && selectedBuilding != null) {
 	 				ctrl.resetCursor();
 	 			}
 	 		}
 	 		
 	 		this.selectedBuilding = item;
 		}
	}

	@Override
	public boolean handleKey(boolean prim, boolean sec, int x, int y) {
		boolean result = false;
		
		// pointer (mouse)
		if (pressed || prim) {
			// simulate touch
			result = handleMouse(0, prim, 1.0f, x, y, null);
		} else {
			// hover
			Estate building = buildingAt(x, y);
    		selectBuilding(building);
    		
    		result = true;
		}
		
		return result;
	}
	
    @Override
	public boolean handleMouse(int id, boolean touch, float pressure, int x, int y, Measured rect) {
    	if (pressed) {
    		if (touch) {
    			// is still selected?
    	    	Estate building = buildingAt(x, y);
    	    	// Dragging off the building clears the selection for the rest of the press:
    	    	// afterwards any building differs from the null selection and only clears it
    	    	// again, so moving back does not reselect it.
    	    	if (building != selectedBuilding) {
    	    		// not selected anymore
    	    		selectBuilding(null);
    	    	}
    		} else {
    			// notify if a building is still selected
    			if (selectedBuilding != null) {
    				// Fires only when the release ends a press that stayed on its building.
    				listener.onBuildingSelected(selectedBuilding);
    			}

    			// done for now
    			pressed = false;
    			selectBuilding(null);
    		}
    	} else {
    		if (touch) {
    			// on screen
    			pressed = true;
    	    	
    	    	// selected?
    	    	Estate building = buildingAt(x, y);
    	    	// A press on empty ground still sets pressed but selects nothing, so its release
    	    	// reports nothing.
    	    	selectBuilding(building);
    		}
    	}
    	
    	return true;
    }
	
    @Override
    public void onFocusLost() {
   		// Ends any press and clears the selection and cursor, so a later release does nothing.
   		pressed = false;
		selectBuilding(null);
    }
    
	@Override
	public void draw(TimedMedia media) {
		// Nothing is drawn while no settlement is set.
		if (settlement != null) {
			WorldData world = game.getWorld();
			// Night decides which tile, building and marker images are used and whether the ground
			// is darkened.
			boolean night = this.settlement.getMovement().getMap().getSky().isDark();
				
			// draw the ground tiles
			TileMap mission = world.findMelody(this.settlement);
			// 9 rows by 18 columns of 40-pixel tiles, taken from the fixed getHeight and getWidth.
			for (int y=0; y<getHeight()/40; y++) {
				int posY = y*40;
				for (int x=0; x<getWidth()/40; x++) {
					int posX = x*40;
						
					// draw the tile image matching the lighting
					world.getTileData(mission.getTile(x, y)).getImage(night).draw(media, posX, posY);
				}
			}
				
			// darken the ground and outline the buildings of the next upgrade
			if (((GameSettings)GameApp.releaseAudio().getSettings()).isHighQuality()) {
				// The darkening shading is skipped at night.
				if (!night) {
    				media.drawShading(0f, 0f, getActualWidth(), getActualHeight(), background);
    			}
				
				// outline the buildings only available after the upgrade
				for (int i=0; i<buildings.size(); i++) {
					Estate building = (Estate)buildings.get(i);
					// Outlines only the buildings the current upgrade lacks but the next upgrade
					// supports.
					if (!this.settlement.getUpgrade().supports(building)  && this.settlement.getUpgrade().getNext().supports(building)) {
			    		UnitSprite data = world.getEstateData(building);
				    	Pict image = data.getImage(night);
				    	int iconX = data.getIconX(night);
			    		int iconY = data.getIconY(night);
		    			
		    			// The footprint is 3/4 of the image width and half that high. Example: an
		    			// image 80 wide gives 60 by 30, translated to (iconX-30, iconY-40), since
		    			// the Y shift uses half the image width.
		    			int buildWidth = (image.width()*3)/4;
		    			int buildHeight = buildWidth/2;
		    	    	media.pushTranslate(iconX-(buildWidth/2), iconY-image.width()/2);
		    	    	// The scale maps the unit-square outline mesh onto the footprint; it is
		    	    	// popped before the edges, whose points are set in pixels.
		    	    	media.pushScale(buildWidth, buildHeight);
		    	    	
		    	    	// outline shape
		    			media.fillMesh(outlineShape, 0x18000000);
						media.popScale();
						
						// base
						arrowShape.getPoint(0).set((0)*buildWidth, buildHeight*0.45f);
						arrowShape.getPoint(1).set((0.45f)*buildWidth, (0)*buildHeight);
						arrowShape.getPoint(2).set((0.55f)*buildWidth, (0)*buildHeight);
						arrowShape.getPoint(3).set((1)*buildWidth, buildHeight*0.45f);
		    			media.drawLine(arrowShape, 0x40000000);
		    			
		    			// base shadow one pixel below
		    			media.pushOffset(0, 1);
		    			media.drawLine(arrowShape, 0x20000000);
		    			media.popTransform();
		    				    			
		    			// bottom side
		    			arrowShape.getPoint(0).set((1)*buildWidth, buildHeight*0.55f);
						arrowShape.getPoint(1).set((0.55f)*buildWidth, (1)*buildHeight);
						arrowShape.getPoint(2).set((0.45f)*buildWidth, (1)*buildHeight);
						arrowShape.getPoint(3).set((0)*buildWidth, buildHeight*0.55f);
						media.drawLine(arrowShape, 0x50ffffff);
		    			// Pops the translate pushed for this building, so pushes and pops stay
		    			// balanced for each building.
		    			media.popTransform();
					}
				}
			}
	    	
	    	// draw all overlays and buildings
			List drawingOrder = (List)layoutMap.get(mission);
			// When the settlement's tile map has no sorted markers, only buildings are drawn.
			if (drawingOrder == null) {
				drawingOrder = new ArrayList();
			}
			int markerPos = 0;
			for (int i=0; i<buildings.size(); i++) {
				Estate building = (Estate)buildings.get(i);
				if (this.settlement.getUpgrade().supports(building)) {
					// get the building position
		    		UnitSprite data = world.getEstateData(building);
		    		Pict image = data.getImage(night);
		    		int iconX = data.getIconX(night);
		    		int iconY = data.getIconY(night);
		    		
		    		// draw any overlay to this building first
		    		markerPos = drawBuildings(media, night, iconY, drawingOrder, markerPos);
		    		
		    		// draw the building
		    		if (!building.equals(selectedBuilding)) {
			    		// tint the image unless it is selected
		    			media.pushColor(night ? HOVER_COLOR : BASE_COLOR);
		    		}
	    			// The bottom centre of the image sits on the icon point.
	    			image.draw(media, iconX-image.width()/2, iconY-image.height());
		    		if (!building.equals(selectedBuilding)) {
		    			media.popColor();
		    		}
				}
			}
				
			// draw the remaining overlays on top
			drawBuildings(media, night, Integer.MAX_VALUE, drawingOrder, markerPos);
				
			// draw the label at the end
			if (((GameSettings)GameApp.releaseAudio().getSettings()).isHighQuality()) {
				int marginVertical = 7;
				getActualWidth();
				// Uses the height the layout assigned rather than the fixed 360, so the label
				// follows the view's real bottom edge.
				int height = getActualHeight();
				
				// label at the bottom
				SoundBank.getTrackSlot2().drawText(media, typeLabel, 0xff000000, Alignment.POPULAR, Alignment.POPULAR, 
						marginVertical, height-20, 400, 20);
			}
		}
	}

	/**
	 * Draws markers in order from pos until one lies below y; relies on the list being sorted by
	 * ascending Y. Returns the index of the first marker not drawn.
	 */
	private int drawBuildings(TimedMedia media, boolean night, int y, List drawingOrder, int pos) {
		while (pos < drawingOrder.size()) {
			MapMarker item = (MapMarker)drawingOrder.get(pos);
    		if (item.getPosY() <= y) {
    			Pict image = game.getWorld().getTargetData(item.getTarget()).getImage(night);
    			// Markers are drawn bottom-centred on their position, the same way as buildings.
    			image.draw(media, item.getPosX()-(image.width()/2), item.getPosY()-image.height());
    			
    			pos++;
    		} else {
    			break;
    		}
		}
		return pos;
	}

	/** The panel the view is shown in, whose pointer shows the cursor. */
	private com.elvovex.lib.ui.pane.Panel getRoot() {
		return getPanel();
	}
}
