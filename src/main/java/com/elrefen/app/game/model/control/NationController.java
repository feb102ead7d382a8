package com.elrefen.app.game.model.control;

import com.elrefen.app.game.rules.Percentage;

/**
 * The policies a player sets for the nation he plays: tax, levies and tribute rates, governors
 * and the distribution of money to the provinces. Changes are collected and sent with commit.
 */
public interface NationController {

	void setTaxPolicy(Percentage policy);

	void setLeviesPolicy(Percentage policy);

	void setTributePolicy(Percentage policy);

	void setEmployGovernors(boolean employ);

	/** Distributes money among the nation's provinces to raise their happiness. */
	void distributeMoney();

	/** Sends the changes made since the last commit; false when they could not be applied. */
	boolean commit();

}
