/*
 * Page host; the tab listener forwards refresh requests to onRefresh.
 */
package com.elrefen.app.diplomacy2;

public interface EconomyPageHost extends DealSource, BallotHost {
   void onRefresh();
}
