/*
 * Download button handler that passes the panel's RankGroup and the Rank at the select box's
 * current index to RankingLoader.downloadAll.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.text.editor.field.ButtonAdapter2;

class RankingDownloadAction extends ButtonAdapter2 {

    final RankingSelectorPanel panel;

    RankingDownloadAction(RankingSelectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick() {
        RankingLoader.downloadAll(panel.ranking, panel.rankingInfo.getKey(panel.selectBox.getSelectedIndex()));
    }
    
}
