package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.game.director.GameContextHolder;
import com.elvovex.lib.calendar.RatingCalculator;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.boot.capture.Timing;
import com.elvovex.lib.suid.KeyList;
import com.elvovex.lib.elo.ranking.RankingQuery;
import com.elvovex.lib.game.reward.SpeedSetting;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.properties.ObjectMap;

/**
 * Keeps the live ELO rankings in sync with the players of the current game.
 */
public class LiveEloUpdater extends DelegatingView {

    /**
     * Source of the current game's players and their addresses; a player whose address is null
     * counts as gone.
     */
    private GameContextHolder ratingsSource;
    Components components;
    /**
     * ratings, keys and volatilities are keyed by Member and must hold an entry for every item in
     * the view, or recalculate reads nulls.
     */
    ObjectMap ratings;
    // the remaining properties are kept in sync with the view
    ObjectMap keys;
    ObjectMap volatilities;
    SelectionListener listener;


    public LiveEloUpdater(Components components, GameContextHolder ratingsSource) {
        this((RankingView) DelegatingView.resolver.create(RankingView.factory), components, ratingsSource);
    }

    public LiveEloUpdater(RankingView impl, Components components, GameContextHolder ratingsSource) {
        super(impl);

        this.components = components;
        this.ratingsSource = ratingsSource;

        // Sized for up to 256 players before the maps grow.
        this.ratings = new ObjectMap(256);
        this.keys = new ObjectMap(256);
        this.volatilities = new ObjectMap(256);

        // The view receives the client options and a relay for selection events before any update
        // runs.
        impl.setOptions(components.getClient().getOptions());
        impl.setListener(new LiveEloUpdaterListener(this));
    }

    @Override
    public ViewHost getImpl() {
        return getModelImpl();
    }

    public RankingView getModelImpl() {
        return (RankingView)super.getImpl();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public static LiveEloUpdater create(final GameContextHolder ratingsSource) {
        // Uses the current global settings, and selecting a player opens their profile.
        LiveEloUpdater updater = new LiveEloUpdater(SettingsHolder.getCurrent(), ratingsSource);
        updater.setListener(new LiveEloPublisher());
        return updater;
    }

    /**
     * Each tick adds new players with default readings, queries their real ratings in one bulk
     * request, and drops players who left.
     */
    @Override
    public void draw(Timing timing) {
        super.draw(timing);

        // if any players don't exist in the view, then add them
        KeyList query = null;
        for (int i=0; i<ratingsSource.getPreferences().getCount(); i++) {
            // poll a player
            Member poll = ratingsSource.getPreferences().getEntry(i).getContent();
            if (poll!=null) {
                MailAddress key = ratingsSource.getAddress(poll);
                // if the player exists
                if (key!=null) {
                    // Anything addItem reports false for is treated as new, seeded with defaults,
                    // and queued for the bulk query.
                    if (!getModelImpl().addItem(poll)) {
                        // get list of players to query
                        if (query==null) query = new KeyList(32L);
                        // push default
                        getModelImpl().setGame(key, Permissions.none);
                        ratings.put(poll, Reading.createDefault());
                        keys.put(poll, key);
                        volatilities.put(poll, Permissions.none);
                        // remember for querying
                        query.add(poll);
                    }
                }
            }
        }

        // query new players for better info in bulk
        if (query!=null) queryRankings(query);

        // remove players no longer playing
        boolean recalculate = false;
        // Removing while the index advances skips the element that shifts into slot i; it is
        // caught on a later tick.
        for (int i=0; i<getModelImpl().size(); i++) {
            Member poll = getModelImpl().getItem(i);
            MailAddress value = ratingsSource.getAddress(poll);
            if (value==null) {
                getModelImpl().removeItem(poll);
                ratings.remove(poll);
                keys.remove(poll);
                volatilities.remove(poll);
                recalculate = true;
            }
        }

        // if removed any, recalulate
        if (recalculate) recalculate();
    }

    /**
     * Queries the rankings of newly added players.
     */
    private void queryRankings(KeyList newKeys) {
        // The query uses the speed rank of the current game's settings.
        Rank query = SpeedSetting.withTeams.limitFor(ratingsSource.getGameSession().getManager().getRoomInfo().getMeta());

        components.getClient().getRankingService().publishEntries(new RankingQueryCallback(this, newKeys), query, newKeys);
    }

    /**
     * Recalculates win probability and expected rank of every player.
     */
    final void recalculate() {
        // fill the array of others
        Reading[] others = new Reading[getModelImpl().size()];
        for (int i=0; i<getModelImpl().size(); i++) {
            Member other = getModelImpl().getItem(i);
            others[i] = (Reading)ratings.get(other);
        }

        // finally, recalculate everyone!
        for (int i=0; i<getModelImpl().size(); i++) {
            Member player = getModelImpl().getItem(i);
            Reading opponent = (Reading)ratings.get(player);
            // Each player is compared against the full array, which includes the player's own
            // reading.
            double wp = RatingCalculator.DEFAULT.calcTotalExpectedScore(opponent, others);
            double er = RatingCalculator.DEFAULT.calcExpectedScore(opponent, others);

            getModelImpl().setGameAt((MailAddress) keys.get(player), (Permissions) volatilities.get(player), opponent, wp, er);
        }
    }
}
