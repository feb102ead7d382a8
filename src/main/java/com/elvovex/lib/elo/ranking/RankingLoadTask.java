/*
 * Callback for RankingLoader.downloadTo that finishes a RankingSelectorPanel load. On success the
 * result is cast to RankingQuery[] and shown in a new RankingListView placed in the panel's
 * loading area. On error the failure is logged and a message replaces the loading area. Both paths
 * re-enable the select box and download button that load disabled.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.ScrollBar;
import com.elvovex.lib.core.gui.element.type.ButtonState;

class RankingLoadTask extends ThreadedCallback {

    final RankingSelectorPanel panel;

    RankingLoadTask(RankingSelectorPanel panel) {
        this.panel = panel;
    }

    @Override
    public void doSuccess(Object result) {
        // The result must be a RankingQuery array, or the cast fails.
        onRankingsLoaded((RankingQuery[]) result);
    }

    @Override
    public void doProgress(float progress) {
        // ignore
    }
    
    public void onRankingsLoaded(RankingQuery[] rankingData) {
        // re-enable select
        panel.selectBox.setState(ButtonState.ENABLED);
        panel.downloadButton.setState(ButtonState.ENABLED);
        // Removes the loading label that load added.
        panel.loadingArea.removeAll();
        
        // still there?
        if (panel.container.isAttached()) {
            // create ranking display
            RankingListView ranking = new RankingListView((RankingDisplayBase) panel.resolve(RankingDisplayBase.factory));
            ranking.setFilter(panel.ranking.getUserManager());
            
            // listen to display updates
            ranking.setListener(new RankingLoadForwarder(this));
            
            if (panel.wrapped) {
                panel.loadingArea.addExpanding(new ScrollBar(panel.getAppContext().getDecoder(), ranking));
            } else {
                panel.loadingArea.addExpanding(ranking);
            }
            // Keys are registered before any showRanking call, because showRanking looks up the
            // key, view and secondary key among them.
            for (int i = 0; i < rankingData.length; i++) {
                ranking.addView(rankingData[i].getKey(), rankingData[i].getView(), rankingData[i].getSecondaryKey());
            }
            // refresh clears the display but keeps the addView entries, so it sits after
            // registration and before the rankings are shown.
            ranking.refresh();

            // display rankings
            if (rankingData.length > 0) {
                for (int i = 0; i < rankingData.length; i++) {
                    ranking.showRanking(rankingData[i].getRanking(), rankingData[i].getFilter());
                }
            }
        }
    }

    @Override
    public void doError(TaskException error) {
        // failed to download the rankings
        Log2.error("Error loading rankings.", error);
        
        // re-enable select
        panel.selectBox.setState(ButtonState.ENABLED);
        panel.downloadButton.setState(ButtonState.ENABLED);

        // clear display area and inform user
        panel.loadingArea.removeAll();
        panel.loadingArea.append2(new TextLine(panel.getAppContext().getAudio(), Messages.translate("ErrorLoadingRankingsETC[i18n]: Error loading rankings.")));
    }

}
