package com.elrefen.app.formation;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.config.core.Retainable;

/**
 * A formation of placements.
 */
public final class Formation implements Retainable {
	
	/**
	 * Shared stateless serializer. Its typeTag 3 identifies formations in the stream.
	 */
	public static final ObjectSerializer serializer = new FormationSerializer();

	Placement lead;
	Placement escort;
	Placement support;
	Placement reserve;
	boolean visible;
	boolean active;
	int percent;
	int count;
	int hp;
	int attack;
	int defense;
	int morale;
	boolean flag;
	int xp;
	int level;
	int rank;
	
	Formation() {
	}

	/**
	 * Placements may be null. Every method that touches them checks for null first.
	 */
	public static Formation create(Placement lead, Placement escort, Placement support, Placement reserve, boolean visible, boolean active, int percent, int count, int hp, int attack, int defense, int morale, boolean flag, int xp, int level, int rank) {
		Formation formation = new Formation();
		formation.lead = lead;
		formation.escort = escort;
		formation.support = support;
		formation.reserve = reserve;
		formation.visible = visible;
		formation.active = active;
		formation.percent = percent;
		formation.count = count;
		formation.hp = hp;
		formation.attack = attack;
		formation.defense = defense;
		formation.morale = morale;
		formation.flag = flag;
		formation.xp = xp;
		formation.level = level;
		formation.rank = rank;
		return formation;
	}

	public Placement getLead() {
		return lead;
	}

	public boolean hasEscort() {
		return escort != null;
	}

	public Placement getEscort() {
		return escort;
	}

	public Placement getSupport() {
		return support;
	}

	public Placement getReserve() {
		return reserve;
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * A formation counts as modified when percent is not 100 or count is not 1. Those are the
	 * values readFormation fills in for version 1 data.
	 */
	public boolean isModified() {
		return (percent != 100) || (count != 1);
	}

	public int getPercent() {
		return percent;
	}

	public int getCount() {
		return count;
	}

	public int getHp() {
		return hp;
	}

	public boolean isFlag() {
		return flag;
	}

	public int getXp() {
		return xp;
	}

	public int getLevel() {
		return level;
	}

	public int getRank() {
		return rank;
	}
	
	/**
	 * Passes retain to each placement that is present, and so to that placement's picture.
	 */
	@Override
	public void retain() {
		if (lead != null) {
			lead.retain();
		}
		if (escort != null) {
			escort.retain();
		}
		if (support != null) {
			support.retain();
		}
		if (reserve != null) {
			reserve.retain();
		}
	}
	
	/**
	 * Mirrors retain over the same four placements, so each retain should be balanced by one
	 * release.
	 */
	@Override
	public void release() {
		if (lead != null) {
			lead.release();
		}
		if (escort != null) {
			escort.release();
		}
		if (support != null) {
			support.release();
		}
		if (reserve != null) {
			reserve.release();
		}
	}
	
	/**
	 * Disposes the picture of each present placement. The placement objects themselves stay
	 * referenced.
	 */
	public void reset() {
		//reset the placements
		if (lead != null) {
			lead.reset();
		}
		if (escort != null) {
			escort.reset();
		}
		if (support != null) {
			support.reset();
		}
		if (reserve != null) {
			reserve.reset();
		}
	}
	

	// names the board renderer (map.render.BattleMotion) reads the formation under

	/** The scale of the formation in percent, as getPercent. */
	public int getScalePercent() {
		return getPercent();
	}

	/** When the city is drawn relative to the unit sprites (0 to 3), as getLevel. */
	public int getCityLayer() {
		return getLevel();
	}

	/** Whether a garrisoned unit of this formation is shown, as isVisible. */
	public boolean showsInGarrison() {
		return isVisible();
	}

	/** The vertical offset of a unit in a string of units, and its progress towards the next hex in percent; 0 unless set. */
	int offsetY;

	int progress;

	public int getOffsetY() {
		return offsetY;
	}

	public int getProgress() {
		return progress;
	}

	/** The lead placement, which the formation is shown by; as getLead. */
	public Placement getIcon() {
		return getLead();
	}
}
