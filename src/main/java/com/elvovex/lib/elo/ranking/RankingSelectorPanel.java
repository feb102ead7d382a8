/*
 * Ranking panel with a select box listing the ranks of a TimeLimitTable, a download button shown
 * only when RankingLoader is connected at construction, and a loading area. Choosing an item calls
 * load, which disables the controls, shows a loading label and starts RankingLoader.downloadTo
 * with a RankingLoadTask. That task later restores the controls and fills the loading area.
 * setRanking must run before any load, since load reads ranking and rankingInfo.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.DropDownList;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ranking.RankGroup;
import com.elvovex.lib.game.reward.TimeLimitTable;

public class RankingSelectorPanel extends RankingPanelBase {

    /**
     * Receives Member events from loaded ranking lists through RankingLoadForwarder.
     */
    RankingPanelEventListener listener;
    RankGroup ranking;
    TimeLimitTable rankingInfo;

    /**
     * Read by RankingLoadTask: true wraps each loaded list in a ScrollBar.
     */
    boolean wrapped;
    WeightedLinearLayout container;
    DropDownList selectBox;
    Button2 downloadButton;
    /**
     * Holds the loading label, then the loaded list or an error line; cleared on each load and
     * each result.
     */
    WeightedLinearLayout loadingArea;
    private TextLabel loadingLabel;

    public RankingSelectorPanel() {
        this(Registry.DEFAULT);
    }
    
    public RankingSelectorPanel(Resolver resolver) {
        this(resolver, false);
    }

    /**
     * Create a ranking selector panel.
     * @param resolver A lookup resolver access to needed ui dependencies.
     * @param wrapped If set true the loaded rankings are displayed in a scroll bar.
     */
    public RankingSelectorPanel(Resolver resolver, boolean wrapped) {
        super(resolver);
        
        // settings
        this.wrapped = wrapped;

        // layout
        container = Ui.createLayout(2);
        
        // select combobox
        selectBox = new DropDownList(getAppContext().getAccount(), Messages.translate("Select[i18n]: Select") + "...");
        selectBox.setChangeListener(new RankingSelectorListener(this));
        
        // download button
        downloadButton = new Button2(getAppContext().getSettings(), Messages.translate("Download[i18n]: Download"));
        // The action is set even when RankingLoader is not connected; in that case the layout uses
        // a spacer in its place and the button is never shown.
        downloadButton.setListener(new RankingDownloadAction(this));

        loadingArea = Ui.createLayout(2);
        loadingLabel = new TextLabel(getAppContext().getCrypto(), Messages.translate("loading[i18n]: loading") + "...");

        // layout
        container.append2(Ui.createLayoutWith("-..", new Element[] {
                Ui.createMargin(Ui.createCenter(Ui.createFrame(new TextLine(getAppContext().getAudio(), Messages.translate("SelectRankings[i18n]: Select Rankings") + ":"))), 10),
                Ui.createWidth(selectBox, 200),
                RankingLoader.isConnected() ? Ui.createMinSize(downloadButton, 162) : Ui.createSpacer(0)
        }));
        container.append2(new OrientedBox(Orientation.HORIZONTAL));
        container.addExpanding(loadingArea);
    }

    @Override
    public Element getKey() {
        return container;
    }

    @Override
    public void setListener(RankingPanelEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void setRanking(RankGroup ranking, TimeLimitTable rankingInfo) {
        // set rankings
        this.ranking = ranking;
        this.rankingInfo = rankingInfo;
        
        // load
        selectBox.clearItems();
        // Item i of the select box matches key i of rankingInfo; load and RankingDownloadAction
        // rely on this to map the selected index back to a Rank.
        for (int i = 0; i < rankingInfo.size(); i++) {
            Rank rank = rankingInfo.getKey(i);
            selectBox.addItem(Messages.translate(rankingInfo.nameOf(rank)));
        }
        // Stays disabled until a load finishes and RankingLoadTask re-enables it.
        downloadButton.setState(ButtonState.DISABLED);
        
        // select
        selectBox.setSelectedIndex(0);
    }
    
    /**
     * Package-visible so RankingSelectorListener can start it; each call replaces the loading
     * area's content.
     */
    final void load() {
        // disable while we load
        selectBox.setState(ButtonState.DISABLED);
        // Both controls stay disabled until RankingLoadTask re-enables them, on success or on
        // error.
        downloadButton.setState(ButtonState.DISABLED);
        loadingArea.removeAll();
        loadingArea.addExpanding(loadingLabel);
        
        // which rank do we query
        Rank rank = rankingInfo.getKey(selectBox.getSelectedIndex());
        
        // number of entries to load
        int max = Services.getScreen().isCompact() ? 100 : 50;
        // max is 100 on a compact screen, otherwise 50; the task gets this panel so it can update
        // it when the download ends.
        RankingLoader.downloadTo(new RankingLoadTask(this), ranking, rank, 0L, max);
    }

}
