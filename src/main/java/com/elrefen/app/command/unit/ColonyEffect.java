package com.elrefen.app.command.unit;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.net.packet.Packet;
import com.elrefen.app.map.RuleSet;
import com.elrefen.app.map.Tile;
import com.elrefen.app.map.WorldMap;
import com.elrefen.app.climate.HexPosition;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.advice.stats.AdviceStats;
import com.elrefen.app.goal.StandingList;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elvovex.lib.suid.UnsignedInt;
import com.elvovex.lib.a.task.ObjectSerializer;

/**
 * Packet that gives one nation a new supply unit near one of its existing units.
 */
public final class ColonyEffect extends Packet {
	
	public static final ObjectSerializer serializer = new ColonyEffectSerializer();
	public static final ObjectSerializer SERIALIZER = serializer;
	
	UnsignedInt originId;
	
	UnsignedInt sourceId;
	
	UnsignedInt locationId;
	
	HexPosition resource;
	
	ColonyEffect() {
	}
	
	public static ColonyEffect create(GameState state, Province self) {
		RuleSet climate = state.getBoard().getClimate();
		
		ColonyEffect result = null;
		
		// Roll the dice for a check to see if it even fires...
		if (state.getElapsed().nextInt(10000) < climate.getColonyChance()) {
			// Load a ranking structure...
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
				if (ranking.passesRoll(victor, state)) {
					victor = null;
				}
			}

			ComputerPosition piece = null;
			
			if (victor != null) {
				// A nation has been selected - try to find a quality unit to spawn...
				for (int i = 0; (piece == null) && (i < 1000); i++) {
					// Try for a random piece...
					piece = state.getWonderAt(state.getElapsed().nextInt(state.getWonderCount()));

					// Screen out unsuitable unit types
					if (!piece.hasTransport() || !piece.hasSupply()) {
						piece = null;
					}
					else {
						// Ensure the unit can be accepted...
						if (!victor.accepts(piece.getTransport().getRequirement())) {
							piece = null;
						}
					}
				}
			}

			// Find a location to drop this bad boy...
			HexPosition location = null;

			if (piece != null) {
				// Determine the scale of the nation...
				int scale = victor.getFreeCapacity(state);

				// Go find a decent unit to match the source unit!
				if (scale > 0) {
					Unit recruit = null;
					
					for (int i=0; (recruit == null) && (i < 100); i++) {
						// Find an N'th unit of the nation...
						recruit = AdviceStats.findNthCity(state, victor, state.getElapsed().nextInt(scale));
						
						// Check for lousy units...
						if ((piece.getMovement().isNaval() && !state.getBoard().isCoastal(recruit.getMovement().getTerrain()))) {
							recruit = null;
						}
					}
					
					if (recruit != null) {
						// Try to find a location to place this guy...
						WorldMap world = state.getBoard();
						
						int x = recruit.getMovement().getPosition().getColumn();
						int y = recruit.getMovement().getPosition().getRow();
						
						for (int i=0; (location == null) && (i<100); i++) {
							// Try a random hex within three steps of the recruit...
							int row = x + state.getElapsed().nextInt(7) - 3;
							int col = y + state.getElapsed().nextInt(7) - 3;
							
							if (world.isInBounds(row, col)) {
								Tile tile = world.getTile(row, col);
								
								// Is it free?
								if (!tile.hasAnyUnit()) {
									// Can the unit enter it?
									if (piece.getMovement().canEnter(state, tile)) {
										// Is the location valid?
										if (!tile.isLand() || (victor.equals(tile.getOwner()))) {
											// It's a good spot!
											location = tile.getPosition();
										}
									}
								}
							}
						}
					}
				}
			}
			
			// All checks good?
			if ((victor != null) && (location != null)) {
				result = new ColonyEffect();
				result.originId = victor.getId();
				// The id is allocated on creation so every peer places the same id.
				result.sourceId = state.allocatePieceId();
				result.locationId = piece.getTarget();
				result.resource = location;
			}
		}
		
		return result;
	}
	
	@Override
	protected int getTypeId() {
		return 912;
	}
	
	/**
	 * Returns the tile the unit is placed on.
	 */
	public HexPosition getTile() {
		return this.resource;
	}
	
	/**
	 * Returns the nation receiving the unit.
	 */
	public Province getNation(GameState state) {
		return state.getNationById(this.originId);
	}
	
	/**
	 * Returns the selected unit type.
	 */
	public ComputerPosition getCity(GameState state) {
		return state.readRegion(this.locationId);
	}

	
	@Override
	protected void onPrepare(GameState state) {

	}

	@Override
	protected void onFinish(GameState state) {
		// Find the nation...
		Province victor = getNation(state);
		
		// Produce the requested unit...
		state.placePiece(this.sourceId, getCity(state), this.resource.getColumn(), this.resource.getRow()).getBattle().setOwner(victor);
	}

	/** The settlement's kind, as getCity. */
	public ComputerPosition getSettlement(GameState state) {
		return getCity(state);
	}
}
