/*
 * Adapts world digests to SettingFlags. parse packs four rule-set flags into a bit array, and
 * serialize returns the serialized WorldDigest of the world. The describe methods turn stored
 * notes or a stored digest back into localized text.
 */
package com.elrefen.app.campaign;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.i18n.Localizer;
import com.elvovex.lib.format.quantity.BitArray;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.game.reward.GameSettings;
import com.elvovex.lib.game.reward.SettingBit;
import com.elvovex.lib.game.reward.SettingFlags;

final class WorldDigestCodec extends SettingFlags {

    WorldDigestCodec(SettingBit... bits) {
    	super(bits);
    }
    
    @Override
    public BitArray parse(Object settings) {
    	return toDigestData((GameState)settings);
    }
    
    @Override
    public byte[] serialize(Object settings) {
    	return computeDigest((GameState)settings);
    }
    
    /**
     * Any failure while building or serializing the digest is logged and yields null instead of an
     * exception.
     */
    public byte[] computeDigest(GameState world) {
		try {
			WorldDigest data = WorldDigest.fromWorld(world);
			return WorldDigest.serializer.serialize(data);
		} catch (Exception e) {
			Log2.error("Error obtaining world digest.", e);
			return null;
		}
    }
    
    public BitArray toDigestData(GameState world) {
		// Only bits 0 to 3 are set: fog of war, trade disabled, allDisabled and dynamic borders
		// off. Bits 1 and 3 store negated getters.
		BitArray data = new BitArray(8);
		
		data.set(0, world.getRuleSet().getFogOfWar());
		data.set(1, !world.getRuleSet().getTradeEnabled());
		data.set(2, world.getRuleSet().allDisabled());
		data.set(3, !world.getRuleSet().getDynamicBorders());
		
		return data;
    }
    
	@Override
	public String describe(GameSettings settings, LocaleSettings locale) {
		if (settings.getNotes() != null) {
			return Localizer.NONE.translateFor2(locale, settings.getNotes());
		} else {
			return null;
		}
	}

	@Override
	public String describe(GameSettings settings, boolean abbr, LocaleSettings locale) {
		// Deserializes the stored bytes as a WorldDigest and returns its campaign's abbreviation
		// or full name. Missing data or any failure gives null.
		byte[] data = settings.getData();
		try {
			if (data != null) {
				WorldDigest world = (WorldDigest)WorldDigest.serializer.deserialize(settings.getData());
				if (abbr) {
					return Localizer.NONE.translateFor2(locale, world.getCampaign().getAbbreviation());
				} else {
					return Localizer.NONE.translateFor2(locale, world.getCampaign().getName());
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			Log2.error("Error parsing world digest.", e);
			return null;
		}
	}
	
}
