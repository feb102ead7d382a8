package com.elvovex.lib.game.reward;

final class DefaultSpeedClassifier extends SpeedClassifier {

	@Override
	public TimeSpeed classify(long initialMs, long incrementMs) {
		// Only the increment decides the speed; initialMs is ignored. Checks run from the largest
		// threshold down, so 300000 ms gives LIVE_RAPID.
		if (incrementMs >= 4 * 3600000) return TimeSpeed.SLOW;  // Slow if increment is >= 4 hr.
		if (incrementMs >= 5 * 60000) return TimeSpeed.LIVE_RAPID;  // LiveRapid if increment is >= 5 min.
		if (incrementMs >= 1 * 60000) return TimeSpeed.LIVE_BLITZ;  // LiveBlitz if increment is >= 1 min.
		
		// otherwise, LiveFlash
		return TimeSpeed.LIVE_FLASH;
	}

}
