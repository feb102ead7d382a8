/*
 * Abstract base for staged competitions: Tournament, League and the UnknownStage placeholder. It
 * holds their shared serializer and the list of player counts a stage can be sized to.
 */
package com.elvovex.lib.game.reward;

import com.elvovex.lib.a.task.ObjectSerializer;

public abstract class Stage extends Scenario {
	
	// ==============================================================================
	// STATIC properties
	// ==============================================================================

	static final ObjectSerializer serializer = new StageSerializer();
	
	/**
	 * The allowed sizes ascend from 2 to 10000; the top value equals the upper bound that
	 * Tournament.validate enforces on getTimeLimit().
	 */
	public static final int[] SIZES = {
		2,
		3,
		4,
		5,
		6,
		7,
		8,
		9,
		10,
		11,
		12,
		13,
		14,
		15,
		16,
		18,
		20,
		21,
		24,
		25,
		27,
		28,
		30,
		32,
		35,
		40,
		50,
		60,
		64,
		80,
		100,
		128,
		200,
		250,
		256,
		300,
		400,
		500,
		512,
		600,
		800,
		1000,
		1024,
		2000,
		2048,
		2500,
		3000,
		4000,
		4096,
		5000,
		7500,
		8192,
		10000,
	};
	
	// ==============================================================================
	// CONSTRUCTORS
	// ==============================================================================
	
	protected Stage() {
	}
}
