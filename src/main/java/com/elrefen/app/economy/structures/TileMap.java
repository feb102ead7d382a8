package com.elrefen.app.economy.structures;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.ArrayList;
import java.util.List;

/**
 * A tile map of 18 columns with a list of entries.
 */
@Deprecated
public final class TileMap implements Retainable {

	public static final ObjectSerializer SERIALIZER = new TileMapSerializer();

	/**
	 * Creates a new tile map.
	 */
	public static TileMap create() {
		TileMap ret = new TileMap();
		// 162 tiles equals 18 columns by 9 rows; for example (x=3, y=2) maps to index 2*18+3 = 39.
		ret.tiles = new ItemId[162];
		ret.entries = new ArrayList(64);
		return ret;
	}

	TileMap() {
	}

	ItemId[] tiles;
	List entries;

	public ItemId getTile(int x, int y) {
		// Out-of-range x values wrap into the next row instead of throwing; only the flat index is
		// bounds-checked.
		return tiles[y * 18 + x];
	}

	public void setTile(int x, int y, ItemId item) {
		tiles[y * 18 + x] = item;
	}

	public MapMarker getEntry(int index) {
		return (MapMarker) entries.get(index);
	}

	public int getEntryCount() {
		return entries.size();
	}

	public void addEntry(MapMarker entry) {
		entries.add(entry);
	}

	@Override
	public void retain() {
	}

	@Override
	public void release() {
	}

	public void dispose() {
	}

	/**
	 * Same as retain(); used when a loaded bundle refreshes its parts.
	 */
	public void refresh() {
		retain();
	}

	/**
	 * Same as dispose(); used once the bundle is the active one.
	 */
	public void activate() {
		dispose();
	}

	// names the module parser (bundle.ModuleConfigParser) reads and writes an area under

	/** Same as setTile. */
	public void setPlanar(int x, int y, ItemId item) {
		setTile(x, y, item);
	}

	/** Same as getTile. */
	public ItemId getPlanar(int x, int y) {
		return getTile(x, y);
	}

	/** Same as addEntry. */
	public void addMarker(MapMarker marker) {
		addEntry(marker);
	}

	/** Same as getEntryCount. */
	public int getMarkerCount() {
		return getEntryCount();
	}

	/** Same as getEntry. */
	public MapMarker getMarker(int index) {
		return getEntry(index);
	}
}
