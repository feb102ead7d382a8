/*
 * Trade refresh callback for the trading panel. It only redraws the trade statistics chart, and
 * does nothing when that panel was not built, rather than refreshing the whole page.
 */
package com.elrefen.app.diplomacy2;

import com.elrefen.app.ui.ballot.TradeRefreshListener;

class TradingListener implements TradeRefreshListener {
   final EconomyPage page;

   TradingListener(EconomyPage page) {
      this.page = page;
   }

   @Override
   public void refresh() {
      if (this.page.tradeStatisticsPanel != null) {
         this.page.tradeStatisticsPanel.updateChart();
      }

   }
}
