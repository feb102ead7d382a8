package com.elrefen.app.goal;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.properties.IndexedMap;

/**
 * One snapshot at a specific turn of the strength, support and threat of each nation, plus the trade value of each
 * settlement.
 */
public final class RelationsSnapshot {

	public static final KeyValueCodec SERIALIZER = new RelationsSnapshotSerializer();

	/**
	 * Every map is keyed by a game object (a nation or a settlement) and holds Integer values.
	 */
	long turn;
	IndexedMap strengths;
	IndexedMap supports;
	IndexedMap threats;
	/** Trade value of each settlement, keyed by the settlement. */
	IndexedMap tradeValues;

	RelationsSnapshot() {

	}

	/**
	 * Captures the current turn's strength / support / threat of every nation plus the trade value of each
	 * settlement.
	 *
	 * @param game the game to observe
	 * @return the snapshot for this turn
	 */
	static RelationsSnapshot create(GameState game) {
		StandingList standings = StandingList.fromContext(game.getSession());
		RelationsSnapshot snapshot = new RelationsSnapshot();
		snapshot.turn = game.getCurrentDate().getTurn();
		// Sized to the nation count, so each nation is expected to get exactly one entry per map.
		snapshot.strengths = new IndexedMap(game.getCount());
		snapshot.supports = new IndexedMap(game.getCount());
		snapshot.threats = new IndexedMap(game.getCount());
		for (int i = 0; i < game.getCount(); i++) {
			Province opponent = game.getNationAt(i);
			// Strength comes from the session's standings and not from the nation itself.
			snapshot.strengths.put(opponent, standings.findStanding(opponent).getStrength().getValue());
			snapshot.supports.put(opponent, opponent.getSupport(game));
			snapshot.threats.put(opponent, opponent.getThreat(game));
		}
		snapshot.tradeValues = new IndexedMap(game.getCharacterCount());
		for (int i = 0; i < game.getCharacterCount(); i++) {
			Settlement city = game.getCharacterAt(i);
			// The second argument true is passed unchanged to the market's trade value lookup.
			snapshot.tradeValues.put(city, game.getBoard().getMarket().getTradeValue(city, true));
		}
		return snapshot;
	}

	public long getTurn() { return turn; }
	/**
	 * Unlike the other getters, this has no null check, so a nation missing from strengths throws
	 * on unboxing.
	 */
	public int getStrength(Province province) { return (Integer) strengths.get(province); }
	/** The turn's support value of one nation, 0 if none was recorded. */
	public int getSupport(Province province) {
		Integer value = (Integer) supports.get(province);
		return value != null ? value.intValue() : 0;
	}
	/** The turn's threat value of one nation, 0 if none was recorded. */
	public int getThreat(Province province) {
		Integer value = (Integer) threats.get(province);
		return value != null ? value.intValue() : 0;
	}
	/** The turn's trade value of one settlement, 0 if none was recorded. */
	public int getTradeValue(Settlement settlement) {
		Integer value = (Integer) tradeValues.get(settlement);
		return value != null ? value.intValue() : 0;
	}
}
