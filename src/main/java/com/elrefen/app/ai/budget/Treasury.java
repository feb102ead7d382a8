package com.elrefen.app.ai.budget;

import com.elrefen.app.campaign.GameState;
import com.elrefen.app.diplomacy.Province;
import com.elrefen.app.economy.pricing.Settlement;
import com.elrefen.app.formation.ComputerPosition;
import com.elrefen.app.formation.Unit;
import com.elrefen.app.economy.structures.Building;
import com.elrefen.app.economy.structures.Estate;
import com.elvovex.lib.properties.OrderedMap;

/**
 * Budget of a computer nation for an AI turn, kept as cash and as amounts
 * per settlement.
 */
public final class Treasury {

	/** Cash money available to the AI. */
	private int cash;

	/** Amounts available per settlement. */
	private OrderedMap<Settlement, int[]> amounts;

	/**
	 * Initialise the budget from the nation's stockpiles, scaled by
	 * {@code percent} (100 = full budget). Negative values start at 0.
	 *
	 * @param screen  provides the state and the nation.
	 * @param percent  budget scale.
	 */
	public Treasury(final SetupScreen screen, final int percent) {
		// The budget is a snapshot: later changes to the nation's stockpiles are not reflected
		// here.
		final GameState allGuis = screen.getState();
		final Province nation = screen.getProvince();

		// Example: army 250 at percent 40 gives 250 * 40 / 100 = 100. Integer division truncates,
		// so 3 at 40 gives 1.
		final int startCash = nation.getArmy() * percent / 100;
		this.cash = startCash < 0 ? 0 : startCash;

		// Each settlement gets a one-element array so its amount can be changed in place through
		// get() without a new put().
		this.amounts = new OrderedMap<>(allGuis.getCharacterCount());
		for (int i = 0; i < allGuis.getCharacterCount(); i++) {
			this.amounts.put(allGuis.getCharacterAt(i), new int[1]);

			final int amount = nation.getAmount(allGuis.getCharacterAt(i)) * percent / 100;
			// Negative scaled amounts are clamped to 0, the same as cash.
			this.amounts.get(allGuis.getCharacterAt(i))[0] = amount < 0 ? 0 : amount;
		}
	}

	/**
	 * Copies all amounts from another treasury.
	 * 
	 * @param copy (copy)
	 * 
	 */
	public void copyFrom(final Treasury copy) {
		copyScaled(copy, 100);
	}

	/**
	 * Unlike the constructor, this does not clamp, so negative amounts stay negative after
	 * scaling. The arrays are new, so the two treasuries do not share amounts.
	 */
	public void copyScaled(final Treasury from, final int percent) {
		this.cash = from.cash * percent / 100;

		this.amounts = new OrderedMap<>(from.amounts.size());
		for (int i = 0; i < from.amounts.size(); i++) {
			final Settlement s = from.amounts.keyAt(i);
			this.amounts.put(s, new int[] { from.amounts.get(s)[0] * percent / 100 });
		}
	}

	/**
	 * Returns whether the provided treasury is still in the black or not.
	 *
	 * @return boolean
	 */
	public boolean isSolvent() {
		// Spending can push any amount below zero. This reports false as soon as cash or any
		// settlement is negative.
		if (this.cash < 0) {
			return false;
		}
		for (int i = 0; i < this.amounts.size(); i++) {
			if (this.amounts.get(this.amounts.keyAt(i))[0] < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns how much the provided treasury is in the red. In case the treasury
	 * is in the black at all, 0 is returned.
	 *
	 * @return int
	 */
	public int getDebt() {
		// When cash is negative, only the cash debt is returned and settlement debts are not
		// added.
		if (this.cash < 0) {
			return 0 - this.cash;

		} else {
			// Otherwise the negative settlement amounts are summed as a positive value. Example:
			// -5 and -3 give 8.
			int debt = 0;
			for (int i = 0; i < this.amounts.size(); i++) {
				if (this.amounts.get(this.amounts.keyAt(i))[0] < 0) {
					debt -= this.amounts.get(this.amounts.keyAt(i))[0];
				}
			}
			return debt;
		}
	}

	/**
	 * Returns the cash money.
	 * 
	 * @return int
	 */
	public int getCash() {
		return cash;
	}

	/**
	 * Sets the cash money.
	 * 
	 * @param cash (cash)
	 * 
	 */
	public void setCash(final int cash) {
		this.cash = cash;
	}

	/**
	 * No bounds check, so the cash can become negative.
	 */
	public void addCash(final int cash) {
		this.cash += cash;
	}

	/**
	 * Returns the amount for the provided settlement, or the cash if the
	 * settlement is null or the default.
	 *
	 * @param data (data)
	 * @return int
	 */
	public int getAmount(final Settlement data) {
		// Null and the default settlement both map to cash. Any other settlement is looked up in
		// the map.
		if (data != null && !data.isDefault()) {
			return this.amounts.get(data)[0];

		} else {
			return getCash();
		}
	}

	/**
	 * Sets the amount for the provided settlement, or the cash if the
	 * settlement is null or the default.
	 *
	 * @param settlement (settlement)
	 * @param amount (amount)
	 */
	public void setAmount(final Settlement settlement, final int amount) {
		if (settlement != null && !settlement.isDefault()) {
			this.amounts.get(settlement)[0] = amount;

		} else {
			setCash(amount);
		}
	}

	/**
	 * Adds the specified amount to the provided settlement, or to the cash if
	 * the settlement is null or the default.
	 *
	 * @param settlement (settlement)
	 * @param amount (amount)
	 */
	public void addAmount(final Settlement settlement, final int amount) {
		// Updates the stored array in place.
		if (settlement != null && !settlement.isDefault()) {
			final int[] get = this.amounts.get(settlement);
			get[0] += amount;

		} else {
			addCash(amount);
		}
	}

	public String describe() {
		String text = "Cash=" + this.cash;
		for (int i = 0; i < this.amounts.size(); i++) {
			text += ", " + this.amounts.keyAt(i) + "=" + this.amounts.valueAt(i)[0];
		}
		return text;
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for a compute position; {@link Integer#MAX_VALUE}
	 * if something required is not available.
	 *
	 * @return int
	 */
	public int affordableCount(final SetupScreen screen, final ComputerPosition compute) {
		// Same ratio rule as the other affordable methods. The result is required / available with
		// integer division, raised to 1 when it is 0. Example: required 30 with 100 available
		// gives 1; required 250 with 100 available gives 2.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = compute.getTransport().amountFor(state.getDefaultUnit());
		// When nothing is required, found stays 0.
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				// Something is required but nothing is available, so this reports the largest
				// possible value.
				found = Integer.MAX_VALUE;
			} else {
				// A negative requirement with nothing available counts as 0.
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = compute.getTransport().amountFor(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the costs of the compute position from this treasury.
	 */
	public void spend(final SetupScreen screen, final ComputerPosition compute) {
		// Deducts without checking whether the amount is affordable. Amounts may go negative,
		// which isSolvent and getDebt then report.
		final GameState state = screen.getState();
		this.setCash(this.getCash() - compute.getTransport().amountFor(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);

			// The default settlement is routed to cash by setAmount, so its cost is only
			// subtracted here if it is also listed among the settlements.
			this.setAmount(human, this.getAmount(human) - compute.getTransport().amountFor(human));
		}
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for a unit's cargo; {@link Integer#MAX_VALUE}
	 * if something required is not available.
	 *
	 * @return int
	 */
	public int affordableCount(final SetupScreen screen, final Unit formation) {
		// Same computation as the compute-position version, using the unit's cargo.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = formation.getCargo().amountFor(state.getDefaultUnit());
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				found = Integer.MAX_VALUE;
			} else {
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = formation.getCargo().amountFor(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the cargo costs of the unit from this treasury.
	 */
	public void spend(final SetupScreen screen, final Unit formation) {
		final GameState state = screen.getState();
		this.setCash(this.getCash() - formation.getCargo().amountFor(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);

			this.setAmount(human, this.getAmount(human) - formation.getCargo().amountFor(human));
		}
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for an estate; {@link Integer#MAX_VALUE} if
	 * something required is not available.
	 *
	 * @return int
	 */
	public int affordableBuild(final SetupScreen screen, final Estate estate) {
		// Same ratio rule, using the estate's input amounts.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = estate.getInputAmount(state.getDefaultUnit());
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				found = Integer.MAX_VALUE;
			} else {
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = estate.getInputAmount(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the costs of the estate from this treasury.
	 */
	public void spendOnBuild(final SetupScreen screen, final Estate estate) {
		final GameState state = screen.getState();
		this.setCash(this.getCash() - estate.getInputAmount(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);
			this.setAmount(human, this.getAmount(human) - estate.getInputAmount(human));
		}
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for a building; {@link Integer#MAX_VALUE} if
	 * something required is not available.
	 *
	 * @return int
	 */
	public int affordableGrant(final SetupScreen screen, final Building building) {
		// Same ratio rule, using the building's amounts.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = building.getAmount(state.getDefaultUnit());
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				found = Integer.MAX_VALUE;
			} else {
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = building.getAmount(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the costs of the building from this treasury.
	 */
	public void spendOnGrant(final SetupScreen screen, final Building building) {
		final GameState state = screen.getState();
		this.setCash(this.getCash() - building.getAmount(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);

			this.setAmount(human, this.getAmount(human) - building.getAmount(human));
		}
	}

	/**
	 * Checks whether a use could be bought for the provided formation or not.
	 *
	 * @return boolean
	 */
	public boolean canUse(final SetupScreen screen, final Unit formation) {
		final GameState state = screen.getState();
		final Province nation = screen.getProvince();

		// Use is allowed only when not locked, available, located at this nation, and the ratio is
		// below 100.
		return !formation.getRepair().isLocked() && formation.getRepair().isAvailable(state) && formation.getRepair().isAt(nation) && affordableUses(screen, formation) < 100;
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for a use; {@link Integer#MAX_VALUE} if
	 * something required is not available.
	 *
	 * @return int
	 */
	public int affordableUses(final SetupScreen screen, final Unit formation) {
		// Same ratio rule, using the repair use cost.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = formation.getRepair().getUseCost(state.getDefaultUnit());
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				found = Integer.MAX_VALUE;
			} else {
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = formation.getRepair().getUseCost(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the use costs of the formation from this treasury.
	 */
	public void spendOnUse(final SetupScreen screen, final Unit formation) {
		final GameState state = screen.getState();
		this.setCash(this.getCash() - formation.getRepair().getUseCost(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);

			this.setAmount(human, this.getAmount(human) - formation.getRepair().getUseCost(human));
		}
	}

	/**
	 * Checks whether a trade could be bought for the provided formation or not.
	 *
	 * @return boolean
	 */
	public boolean canTrade(final SetupScreen screen, final Unit formation) {
		final Province nation = screen.getProvince();

		// Trade needs the repair to be idle and tradable at this nation, and the ratio must be
		// below 100.
		return !formation.getRepair().isBusy() && formation.getRepair().isTradable() && formation.getRepair().isTradableAt(nation) && affordableTrade(screen, formation) < 100;
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for a trade; {@link Integer#MAX_VALUE} if
	 * something required is not available.
	 *
	 * @return int
	 */
	public int affordableTrade(final SetupScreen screen, final Unit formation) {
		// Same ratio rule, using the trade cost.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = formation.getRepair().getTradeCost(state.getDefaultUnit());
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				found = Integer.MAX_VALUE;
			} else {
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = formation.getRepair().getTradeCost(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the trade costs of the formation from this treasury.
	 */
	public void spendOnTrade(final SetupScreen screen, final Unit formation) {
		final GameState state = screen.getState();
		this.setCash(this.getCash() - formation.getRepair().getTradeCost(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);

			this.setAmount(human, this.getAmount(human) - formation.getRepair().getTradeCost(human));
		}
	}

	/**
	 * Checks whether a train could be bought for the provided formation or not.
	 *
	 * @return boolean
	 */
	public boolean canTrain(final SetupScreen screen, final Unit formation) {
		final Province nation = screen.getProvince();

		// Training needs no train lock, trainability at this nation, and a ratio below 100.
		return !formation.getRepair().isTrainLocked() && formation.getRepair().isTrainable() && formation.getRepair().isTrainableAt(nation) && affordableTrain(screen, formation) < 100;
	}

	/**
	 * Returns the highest ratio of the required to the available amount over
	 * cash and all settlements for a train; {@link Integer#MAX_VALUE} if
	 * something required is not available.
	 *
	 * @return int
	 */
	public int affordableTrain(final SetupScreen screen, final Unit formation) {
		// Same ratio rule, using the train cost.
		final GameState state = screen.getState();

		// check the money...
		final int cashReq = formation.getRepair().getTrainCost(state.getDefaultUnit());
		int found = cashReq;
		if (cashReq != 0) {
			if (this.getCash() > 0) {
				found = cashReq / this.getCash();
				if (found == 0) {
					found = 1;
				}
			} else if (cashReq > 0) {
				found = Integer.MAX_VALUE;
			} else {
				found = 0;
			}
		}

		// check all other settlements
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement settlement = state.getCharacterAt(i);

			final int req = formation.getRepair().getTrainCost(settlement);
			int count = req;
			if (req != 0) {
				if (this.getAmount(settlement) > 0) {
					count = req / this.getAmount(settlement);
					if (count == 0) {
						count = 1;
					}
				} else if (req > 0) {
					count = Integer.MAX_VALUE;
				} else {
					count = 0;
				}
			}

			// keep the higher of the two
			if (count > found) {
				found = count;
			}
		}

		return found;
	}

	/**
	 * Deducts the train costs of the formation from this treasury.
	 */
	public void spendOnTrain(final SetupScreen screen, final Unit formation) {
		final GameState state = screen.getState();
		this.setCash(this.getCash() - formation.getRepair().getTrainCost(state.getDefaultUnit()));
		for (int i = 0; i < state.getCharacterCount(); i++) {
			final Settlement human = state.getCharacterAt(i);

			this.setAmount(human, this.getAmount(human) - formation.getRepair().getTrainCost(human));
		}
	}

	/**
	 * Cash less what the settlements are in the red; a forecast with a higher balance leaves more
	 * to spend.
	 *
	 * @return int
	 */
	public int getBalance() {
		return this.cash < 0 ? this.cash : this.cash - this.getDebt();
	}

	/** Same as affordableCount for the unit's cargo. */
	public int affordableRemoval(final SetupScreen screen, final Unit formation) {
		return affordableCount(screen, formation);
	}

	/** Same as spend for the unit's cargo. */
	public void spendOnRemoval(final SetupScreen screen, final Unit formation) {
		spend(screen, formation);
	}

	/** Same as spend for a compute position. */
	public void spendOnBuild(final SetupScreen screen, final ComputerPosition compute) {
		spend(screen, compute);
	}

	/** Same as spendOnBuild for an estate. */
	public void spendOnAssign(final SetupScreen screen, final Estate estate) {
		spendOnBuild(screen, estate);
	}
}
