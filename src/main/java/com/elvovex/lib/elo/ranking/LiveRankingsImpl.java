/*
 * Keeps one TradePanel per account in a column layout. A panel is created on the first update for
 * an account and refreshed on later ones, and the column is re-sorted with EloRankingComparator
 * after each update. Removed panels move to a side list, and the stored ranking function is given
 * to both existing and later panels.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.d.g.callback.UserManager;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.ChildOrder;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveRankingsImpl extends LiveRankingsBase {

    /**
     * Holds no state, so one instance serves every list.
     */
    private final static ChildOrder comparator = new EloRankingComparator();

    private WeightedLinearLayout list;
    RankingChangeListener listener;

    private UserManager rankingFunction;
    // panels removed from the list
    private List removed;

    {
        this.list = Ui.column(64);
        // Receives each panel that remove takes out of the column.
        this.removed = new ArrayList(64);
    }

    public LiveRankingsImpl() {
        this(Registry.DEFAULT);
    }

    public LiveRankingsImpl(Resolver resolver) {
        super(resolver);
    }

    @Override
    public Element getKey() {
        return list;
    }

    @Override
    public void setListener(RankingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public Member getRanking(int index) {
        // Casts the child to TradePanel, so the column must hold only panels; index runs from 0 to
        // size()-1.
        return ((TradePanel)list.getChildAt(index)).getTradeState();
    }

    @Override
    public int size() {
        return list.getChildCount();
    }

    @Override
    public void update(MailAddress username, Permissions permissions, Reading rating, double winProbability, double expectedRank) {
        // find existing or create if not found
        TradePanel panel = null;
        for (int i=0; i<list.getChildCount(); i++) {
            // A linear search compares each panel's trade state with the account of username. An
            // update for an account already shown reuses its panel instead of adding a duplicate.
            if (((TradePanel) list.getChildAt(i)).getTradeState().equals(username.getAccount())) {
                panel = (TradePanel) list.getChildAt(i);
                break;
            }
        }
        if (panel==null) {
            // A new panel gets the current ranking function and a removal listener before it joins
            // the column, so it behaves like panels created earlier.
            panel = new TradePanel((TradeEditor)create(TradeEditor.factory));
            panel.setRankingFunction(rankingFunction);
            panel.setListener(new RankingRemovalListener(this));
            // Appended at the end of the column; the sort that follows the update moves it to its
            // place.
            list.append2(panel);
        }

        // update
        panel.update(username, permissions, rating, winProbability, expectedRank);

        // order properly
        list.sort(comparator);
    }

    @Override
    public void remove(Member user) {
        for (int i=0; i<list.getChildCount(); i++) {
            // Removes only the first panel whose trade state equals user; with no match, nothing
            // changes.
            if (((TradePanel)list.getChildAt(i)).getTradeState().equals(user)) {
                removed.add(list.getChildAt(i));
                list.removeAt(i);
                break;
            }
        }
    }

    @Override
    public void setRankingFunction(UserManager rankingFunction) {
        this.rankingFunction = rankingFunction;
        // Existing panels receive the new function here; panels created later receive it in
        // update.
        for (int i=0; i<list.getChildCount(); i++) {
            TradePanel trade = (TradePanel) list.getChildAt(i);
            trade.setRankingFunction(rankingFunction);
        }
    }
}
