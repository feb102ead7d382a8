/*
 * Produces an entry's text through its Card: describe and summarize pass the locale and the entry
 * itself to the card's format and summarize. The create factory is the only place shown that
 * attaches a card.
 */
package com.elrefen.app.diplomacy;

import com.elrefen.app.campaign.GameState;
import com.elvovex.lib.a.task.KeyValueCodec;
import com.elvovex.lib.choice.LocaleSettings;
import com.elvovex.lib.suid.UnsignedInt;

public final class TextProvince extends Order {

    public static final KeyValueCodec LABEL_FORMATTER = new EntrySerializer();

    Card formatter;

    /**
     * This constructor passes a null owner, turn 0 and no placement, and leaves formatter null. A
     * card must be set before describe or summarize is called.
     */
    TextProvince() {
        super(null, 0, null);
    }

    private TextProvince(UnsignedInt owner, long turn, Placement affected) {
        super(owner, turn, affected);
    }

    static TextProvince create(UnsignedInt owner, long turn, Card formatter, Placement affected) {
        TextProvince stats = new TextProvince(owner, turn, affected);
        stats.formatter = formatter;
        // we're done
        return (stats);
    }

    public Card getUnitStats() {
        return (formatter);
    }

    /** The kind of the notice, same as getUnitStats. */
    public Card getType() {
        return getUnitStats();
    }

    @Override
    public String describe(GameState g, LocaleSettings l) {
        // The card reads its text from this entry, so the result follows whatever owner, turn and
        // placement the card uses.
        return formatter.format(l, this);
    }

    @Override
    public String summarize(GameState g, LocaleSettings l) {
        return formatter.summarize(l, this);
    }
    /** Whether the entry has been acknowledged, as isActive. */
    public boolean isRelease() {
        return isActive();
    }

    /** Same as summarize. */
    public String getTitle(GameState g) {
        return summarize(g);
    }

    /** Same as describe. */
    public String getDescription(GameState g) {
        return describe(g);
    }

}
