/*
 * A callback that receives the newly chosen Member. TradePanel calls it when its editor's
 * selection changes.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.account.access.Member;

public interface TradeChangeListener {

	void onChange(Member trade);

}
