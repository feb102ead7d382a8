package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.game.rules.Elevation;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.formation.ComputerPosition;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;
import java.util.ArrayList;
import java.util.List;

/**
 * Packet that gives one nation a new unit on a free hex it owns, matching the building type the
 * unit's transport needs.
 */
public final class SpawnEffect extends Packet {

	public static final ObjectSerializer serializer = new SpawnEffectSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;
	
	UnsignedInt nationId;
	
	UnsignedInt originId;
	
	UnsignedInt locationId;
	
	HexPosition resource;
	
	SpawnEffect() {
	}
	
	public static SpawnEffect create(GameState state, Province self) {
		RuleSet climate = state.getBoard().getClimate();
		
		SpawnEffect result = null;
		
		// Roll the dice for a check to see if it even fires...
		if (state.getElapsed().nextInt(10000) < climate.getSpawnChance()) {
			StandingList ranking = null;
			if (state.getRuleSet().isRanked()) {
				ranking = StandingList.fromContext(state.getSession());
			}
			// Basic rules fulfilled - time to figure out who might win...
			Province victor = self;

			// Check if he's still active...
			if (!victor.isActive()) {
				victor = null;
			}

			// Roll to see if he even gets it...
			if ((ranking != null) && (victor != null)) {
				// When the roll passes, the nation is dropped and gets nothing.
				if (ranking.passesRoll(victor, state)) {
					victor = null;
				}
			}

			ComputerPosition piece = null;

			// With no nation left there is no piece, so location stays null and the result is
			// null.
			if (victor != null) {
				// A nation has been selected - try to find a quality unit to spawn...
				for (int i = 0; (piece == null) && (i < 1000); i++) {
					// Try for a random piece...
					piece = state.getWonderAt(state.getElapsed().nextInt(state.getWonderCount()));

					// Screen out unsuitable unit types
					if (!piece.hasTransport() || !piece.hasUpgrade()) {
						piece = null;
					}
				}
			}

			// Find a location to drop this bad boy...
			HexPosition location = null;
			
			if (piece != null) {
				com.elrefen.app.climate.Province pieceOrigin = piece.getTransport().getTileType();
				
				// Grab a list of suitable locations...
				List<HexPosition> options = new ArrayList<HexPosition>(64);
				
				WorldMap world = state.getBoard();
				int worldWidth = world.getWidth();
				int worldHeight = world.getHeight();
				
				// Search the whole map for suitable hexes...
				for (int y=0; y<worldHeight; y++) {
					for (int x=0; x<worldWidth; x++) {
						Tile tile = world.getTile(x, y);
						
						// Can the unit enter that hex?
						if (piece.getMovement().canEnter(state, tile)) {
							// The type comes from the piece, so it is the same for every tile; a
							// null type rules out every hex.
							com.elrefen.app.climate.Province type = pieceOrigin;
							
							// Are units of this type supported there?
							if ((type != null) && type.equals(tile.getBuildingType())) {
								// Is the location valid?
								if ((tile.hasOwner() && tile.getOwner().equals(victor)) ||
									(world.isLandAt(x, y) && (victor.equals(world.getOwnerAt(x, y))))){
									
									// Is it free?
									boolean ok = true;
									// A hex counts as free only if it describes nothing at any
									// elevation.
									for (int j=0; j<Elevation.getAll().length; j++) {
										if (tile.describeIn(Elevation.getAll()[j]) != null) {
											ok = false;
										}
									}
									// if it is...
									if (ok) {
										// It's a good spot - add it to the list!
										options.add(tile.getPosition());
									}
								}
							}
						}
					}
				}
				
				// An empty list leaves location null, so no packet is made.
				if (options.size() > 0) {
					location = options.get(state.getElapsed().nextInt(options.size()));
				}
			}

			// All checks good?
			if ((victor != null) && (location != null)) {
				result = new SpawnEffect();
				result.nationId = victor.getId();
				// The piece id is allocated on creation, not on finish, so every peer applying the
				// packet uses the same id.
				result.originId = state.allocatePieceId();
				result.locationId = piece.getTarget();
				result.resource = location;
			}
		}
		
		return result;
	}
	
	@Override
	protected int getTypeId() {
		return 913;
	}
	
	/**
	 * Returns the nation receiving the unit.
	 */
	public Province getNation(GameState state) {
		return state.getNationById(this.nationId);
	}
	
	/**
	 * Returns the selected unit type.
	 */
	public ComputerPosition getCity(GameState state) {
		return state.readRegion(this.locationId);
	}

	
	/**
	 * Returns the tile the unit is placed on.
	 */
	public HexPosition getTile() {
		return this.resource;
	}
	
	@Override
	protected void onPrepare(GameState state) {

	}

	@Override
	protected void onFinish(GameState state) {
		// Find the nation...
		Province nation = getNation(state);
		
		// Produce the requested unit...
		state.placePiece(this.originId, getCity(state), this.resource.getColumn(), this.resource.getRow()).getBattle().setOwner(nation);
	}

	/** The settlement's kind, as getCity. */
	public ComputerPosition getSettlement(GameState state) {
		return getCity(state);
	}
}
