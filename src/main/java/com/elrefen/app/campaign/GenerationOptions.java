package com.elrefen.app.campaign;

import com.elrefen.app.map.GameDate;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.math.random.SeededRandom;
import com.elvovex.lib.pict.Pict;

/**
 * The choices a new map is generated with: the scenario's description, the board's size and
 * shape, and the amounts (in percent of the standard amount) of the map's features.
 */
public final class GenerationOptions {

	/** The owner, name, description and icon of the generated scenario. */
	final Member owner;
	final String name;
	final String description;
	final Pict icon;

	final SeededRandom random;
	final int width;
	final int height;
	final boolean wrapping;

	/** The date the map's climate is taken from. */
	final GameDate climate;
	final LandShape shape;
	final RegionFilter region;

	final int floraDensity;
	final int mountainAmount;
	final int riverAmount;
	final int volcanism;
	final int natureAmount;

	/** The number of nations and of coalitions (0 for none). */
	final int actorCount;
	final int ownerCount;
	/** How many settlements are placed for each nation, in percent. */
	final int actorRatio;
	/** The start resources each nation gets, in percent. */
	final int resourcePercent;

	public GenerationOptions(Member owner, String name, String description, Pict icon, SeededRandom random, int width, int height,
			boolean wrapping, GameDate climate, LandShape shape, RegionFilter region, int floraDensity, int mountainAmount,
			int riverAmount, int volcanism, int natureAmount, int actorCount, int ownerCount, int actorRatio, int resourcePercent) {
		this.owner = owner;
		this.name = name;
		this.description = description;
		this.icon = icon;
		this.random = random;
		this.width = width;
		this.height = height;
		this.wrapping = wrapping;
		this.climate = climate;
		this.shape = shape;
		this.region = region;
		this.floraDensity = floraDensity;
		this.mountainAmount = mountainAmount;
		this.riverAmount = riverAmount;
		this.volcanism = volcanism;
		this.natureAmount = natureAmount;
		this.actorCount = actorCount;
		this.ownerCount = ownerCount;
		this.actorRatio = actorRatio;
		this.resourcePercent = resourcePercent;
	}
}
