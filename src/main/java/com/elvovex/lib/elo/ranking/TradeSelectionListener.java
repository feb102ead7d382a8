/*
 * A callback that a TradeEditor invokes with the Member chosen in its selector.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface TradeSelectionListener {

	void onSelect(Member trade);

}
