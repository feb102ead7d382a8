package com.elrefen.app.campaign;

import com.elrefen.app.core.game.net.event.EventLog;
import com.elrefen.app.diplomacy.Province;
import com.elvovex.lib.suid.Suid;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.time.Time;
import com.elvovex.lib.account.access.MailAddress;
import com.elvovex.lib.account.access.MailAddressList;
import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.game.result.Ranking;
import com.elvovex.lib.game.result.Report;
import com.elvovex.lib.players.AiDifficulty;
import com.elvovex.lib.players.HumanPlayer;

/**
 * Data attached to game.
 */
public final class MatchState implements Report {
    /**
     * Shared serializer for MatchState instances.
     */
    public static final ObjectSerializer SERIALIZER = new GameStateSerializer();

    ///////////////////////////////////////////////////////////////////////////

    volatile GameState realm;
    volatile EventLog turn;
    MailAddressList accounts;
    Time lastOrders, nextOrders;
    final Object lock = new Object();

    ///////////////////////////////////////////////////////////////////////////

    MatchState() {
    }

    /**
     * Creates a game state based on a copy of the provided realm with the
     * last available nation assigned to a new player account.
     *
     * @param realmTemplate A realm.
     * @return A game state.
     */
    public static MatchState createFromRealm(GameState realmTemplate) {
        // The template is copied first, so the nation resets below leave the caller's realm
        // unchanged.
        GameState realmCopy = (GameState) GameState.registry.copy(realmTemplate);

        // create player account and reset all nations
        MailAddress playerAddress = HumanPlayer.createNumbered(0);
        MailAddressList accounts = new MailAddressList(1L);
        accounts.add(playerAddress);

        // Every nation is reset to NORMAL AI with no owner or data; the last nation that reports
        // itself available becomes the player's nation.
        Province playerRealm = null;
        for (int i = 0; i < realmCopy.getCount(); i++) {
            Province realmNation = realmCopy.getNationAt(i);
            realmNation.setDifficulty(AiDifficulty.NORMAL.getTypeId());
            realmNation.setOwner((Member) null);
            realmNation.setData((byte[]) null);

            if (realmNation.isAvailableIn(realmCopy)) {
                playerRealm = realmNation;
            }
        }
        // A NullPointerException is thrown here when no nation is available in the copy.
        playerRealm.assignAccount(playerAddress.getAccount());

        // create the state.
        return createWithAccounts(realmCopy, accounts);
    }

    /**
     * Fails when there are more accounts than nations; an empty list is allowed.
     */
    public static MatchState createWithAccounts(GameState realmTemplate, MailAddressList accounts) {
        // check accounts
        if (accounts.size() > realmTemplate.getCount()) {
            throw new RuntimeException("More accounts than actors.");
        }

        MatchState state = new MatchState();

        // remember and keep reference.
        if (realmTemplate.getContext().getId() == null) {
            realmTemplate.getContext().setId(Suid.createDefault());
        }
        synchronized (state.lock) {
            state.realm = realmTemplate;
            state.turn = null;
        }

        // keep accounts.
        state.accounts = accounts;

        state.lastOrders = Time.now();
        // At creation the last and next order times are the same instant.
        state.nextOrders = state.lastOrders;

        return state;
    }

    @Override
    public Ranking getRanking() {
        // The realm itself serves as the ranking.
        return getRealm();
    }

    public GameState getRealm() {
        synchronized (lock) {
            return realm;
        }
    }

    public void setRealm(GameState realm) {
        synchronized (lock) {
            this.realm = realm;
        }
    }

    // pseudo - report:

    @Override
    public Member getItem(int index) {
        // A pseudo-report: item i is the account behind mail address i.
        return ((MailAddress) accounts.get(index)).getAccount();
    }

    @Override
    public int size() {
        return (int) accounts.size();
    }

    @Override
    public MailAddress convert(Member source) {
        return (MailAddress) accounts.find(source);
    }

    ///////////////////////////////////////////////////////////////////////////

    // turn stuff:

    public boolean hasTurn() {
        synchronized (lock) {
            return turn != null;
        }
    }

    public EventLog getTurn() {
        synchronized (lock) {
            return turn;
        }
    }

    public void setTurn(EventLog turn) {
        synchronized (lock) {
            this.turn = turn;
        }
    }

    @Override
    public void setHandler(Time handler) {
        // Only nextOrders is updated; lastOrders stays as it was.
        this.nextOrders = handler;
    }

    // names the local director (ai.SetupScreen) reads the seats under

    /** The number of seats, as size. */
    public int getPlayerCount() {
        return size();
    }

    /** The member at the seat, as getItem. */
    public Member getMember(int index) {
        return getItem(index);
    }
}
