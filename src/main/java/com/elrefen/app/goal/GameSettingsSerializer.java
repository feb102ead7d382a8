package com.elrefen.app.goal;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.codec.stream.SerialDecoder;
import com.elvovex.lib.codec.stream.Writer;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.game.reward.TurnSchedule;

/**
 * Field order is fixed: readSettings must consume the values in exactly the order writeSettings
 * produces them.
 */
final class GameSettingsSerializer extends ObjectSerializer {

	@Override
	protected void writeBody(Writer enc, Object obj) {
		writeSettings(enc, (GameSettings) obj);
	}

	@Override
	protected Object readBody(SerialDecoder dec, int version) throws TaskException {
		return readSettings(dec, version);
	}

	@Override
	protected int typeTag() { return 9; }

	/**
	 * Writes the settings payload.
	 */
	protected void writeSettings(Writer enc, GameSettings o) {
		final int schemaVersion = 1;
		enc.writeCount(schemaVersion);
		TurnSchedule.serializer.writeNullable(enc, o.schedule);
		enc.writeBoxedBoolean(o.diplomacy);
		enc.writeBoxedBoolean(o.peaceTreaties);
		// tradeEnabled since version 2
		enc.writeCount(2);
		enc.writeBoxedBoolean(o.tradeEnabled);
		// dynamicBorders + unitStacking since version 8
		enc.writeCount(8);
		enc.writeBoxedBoolean(o.dynamicBorders);
		enc.writeBoxedBoolean(o.unitStacking);
		// resourceRegen since version 7
		enc.writeCount(7);
		enc.writeBoxedBoolean(o.resourceRegen);
		// cityGrowth since version 6
		enc.writeCount(6);
		enc.writeBoxedBoolean(o.cityGrowth);
		enc.writeCount(1);
		enc.writeBoxedBoolean(o.researchEnabled);		
		// victory conditions
		final int versionConds = 3;
		enc.writeCount(versionConds);
		// Always written so that version 3 readers still find one combined condition flag.
		enc.writeBoxedBoolean(o.allEnabled());	// combined flag (skipped when reading version 4 and later)
		enc.writeCount(4);
		// then list the actual conditions
		enc.writeBoxedBoolean(o.open);
		enc.writeBoxedBoolean(o.ranked);
		enc.writeBoxedBoolean(o.publicGame);
		enc.writeBoxedBoolean(o.verified);
		enc.writeBoxedBoolean(o.fastStart);
		// hardcore since version 5
		enc.writeCount(5);
		enc.writeBoxedBoolean(o.hardcore);
		// some specials...
		final int versionSpecial = 1;
		enc.writeCount(versionSpecial);
		enc.writeBoxedBoolean(o.neutralCities);
		enc.writeBoxedBoolean(o.allowDefectors);
		enc.writeBoxedBoolean(o.endlessMode);
		enc.writeBoxedBoolean(o.diplomacyLocked);
		AiDifficulty.SERIALIZER.writeNullable(enc, o.mapConfig);
		enc.writeBoxedBoolean(o.fogOfWar);
		// legacy totalWar/totalPeace flags (skipped when reading version 9 and later)
		enc.writeCount(8);
		enc.writeBoxedBoolean(o.goal == StartingRelation.TOTAL_WAR ? Boolean.TRUE : Boolean.FALSE);
		enc.writeBoxedBoolean(o.goal == StartingRelation.TOTAL_PEACE ? Boolean.TRUE : Boolean.FALSE);
		// the starting relation as a single enum value since version 9
		enc.writeCount(9);
		// This can be null, and readers before version 9 then see both legacy flags as false.
		StartingRelation.SERIALIZER.writeNullable(enc, o.goal);
		enc.writeCount(1);
		enc.writeBoxedBoolean(o.turnTimer);
		enc.writeBoxedBoolean(o.anonymous);
	}

	/**
	 * Reads the settings payload back, defaulting the fields an older stream never wrote.
	 */
	protected GameSettings readSettings(SerialDecoder dec, int version) throws TaskException {
		// Every field that the stream does not supply is given an explicit default below.
		GameSettings o = new GameSettings();
		o.schedule = (TurnSchedule) TurnSchedule.serializer.readNullable(dec);
		o.diplomacy = dec.readBooleanOrNull();
		o.peaceTreaties = dec.readBooleanOrNull();
		// tradeEnabled: false when read from an older stream.
		if (version >= 2) {
			o.tradeEnabled = dec.readBooleanOrNull();
		} else {
			o.tradeEnabled = Boolean.FALSE;
		}
		// dynamicBorders + unitStacking: both on when read from an older stream.
		if (version >= 8) {
			o.dynamicBorders = dec.readBooleanOrNull();
			o.unitStacking = dec.readBooleanOrNull();
		} else {
			o.dynamicBorders = Boolean.TRUE;
			o.unitStacking = Boolean.TRUE;
		}
		// resourceRegen: on when read from an older stream.
		if (version >= 7) {
			o.resourceRegen = dec.readBooleanOrNull();
		} else {
			o.resourceRegen = Boolean.TRUE;
		}
		// cityGrowth: on when read from an older stream.
		if (version >= 6) {
			o.cityGrowth = dec.readBooleanOrNull();
		} else {
			o.cityGrowth = Boolean.TRUE;
		}
		o.researchEnabled = dec.readBooleanOrNull();
		if (version >= 3) {
			// version 4 and later store each condition on its own
			if (version >= 4) {
				dec.readBooleanOrNull(); // combined flag (ignored)
				o.open = dec.readBooleanOrNull();
				o.ranked = dec.readBooleanOrNull();
				o.publicGame = dec.readBooleanOrNull();
				o.verified = dec.readBooleanOrNull();
				o.fastStart = dec.readBooleanOrNull();
			} else {	
				// just one for all conditions
				Boolean all = dec.readBooleanOrNull();
				o.open = all;
				o.ranked = all;
				o.publicGame = all;
				o.verified = all;
				o.fastStart = Boolean.FALSE;
			}
		} else {
			// default to ALL true
			o.open = Boolean.TRUE;
			o.ranked = Boolean.TRUE;
			o.publicGame = Boolean.TRUE;
			o.verified = Boolean.TRUE;
			o.fastStart = Boolean.FALSE;
		}
		// hardcore: on when read from an older stream.
		if (version >= 5) {
			o.hardcore = dec.readBooleanOrNull();
		} else {
			o.hardcore = Boolean.TRUE;
		}
		// specials
		o.neutralCities = dec.readBooleanOrNull();
		o.allowDefectors = dec.readBooleanOrNull();
		o.endlessMode = dec.readBooleanOrNull();
		o.diplomacyLocked = dec.readBooleanOrNull();
		o.mapConfig = (AiDifficulty) AiDifficulty.SERIALIZER.readNullable(dec);
		o.fogOfWar = dec.readBooleanOrNull();
		// the starting relation: the enum field when present, otherwise the legacy totalWar/totalPeace booleans.
		if (version >= 9) {
			dec.readBooleanOrNull(); // legacy totalWar (ignored)
			dec.readBooleanOrNull(); // legacy totalPeace (ignored)
			o.goal = (StartingRelation) StartingRelation.SERIALIZER.readNullable(dec);
		} else if (version >= 8) {
			// These Boolean values are unboxed into boolean, so a null stored in the stream throws
			// here.
			boolean totalWar = dec.readBooleanOrNull();
			boolean totalPeace = dec.readBooleanOrNull();
			// If both legacy flags are set, war wins over peace.
			if (totalWar) {
				o.goal = StartingRelation.TOTAL_WAR;
			} else if (totalPeace) {
				o.goal = StartingRelation.TOTAL_PEACE;
			} else {
				o.goal = null;
			}
		} else {
			o.goal = null;
		}
		o.turnTimer = dec.readBooleanOrNull();
		o.anonymous = dec.readBooleanOrNull();
		return o;
	}
}
