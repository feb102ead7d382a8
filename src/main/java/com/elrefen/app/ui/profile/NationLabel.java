/*
 * Draws one 24-high row for a nation: its trade good icon at the left, a faint horizontal line,
 * and the translated name at the right edge. setNation caches the translated name and its text
 * width, and draw uses only these stored values. A null nation falls back to the game's root
 * treaty for both the name and the icon.
 */
package com.elrefen.app.ui.profile;

import com.elrefen.app.diplomacy.TradeBundle;
import com.elrefen.app.diplomacy.TradeGood;
import com.elrefen.app.manual.GameContext;
import com.elrefen.app.sound.SoundBank;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.kit.ui.view.layout.base.AbstractPanel;

public class NationLabel extends AbstractPanel {

    private TradeBundle nation;						// the nation to display
    private String nationName;
    private int nameWidth;
    private GameContext game;

    public NationLabel(GameContext game) {
        this.game = game;
    }

    public TradeBundle getNation() {
        return this.nation;
    }

    public void setNation(TradeBundle nation) {
	    // Recomputes only when the nation object changes or no name is cached yet, so a first call
	    // with null still fills in the root treaty name.
	    if ((nation != this.nation) || (this.nationName == null)) {
            this.nation = nation;
            if (nation != null) {
                this.nationName = Messages.translate(nation.getTrade().getName());
            } else {
            	this.nationName = Messages.translate(game.getGame().getRootTreaty().getName());
            }
            // The width is measured with the same font that draw uses, so the name box fits the
            // text.
            this.nameWidth = SoundBank.getTrackSlot1().getTextWidth(this.nationName);
    	}
    }

    // AbstractPanel

    @Override
    public int getMinWidth() {
        return 0;
    }

    @Override
    public int getMinHeightForWidth(int width) {
        return 0;
    }

    @Override
    public int getRowHeight() {
	    return 24;
    }

    @Override
    public int getHeightForWidth(int width) {
    	return getRowHeight();
    }

    @Override
    public void draw(TimedMedia media) {
    	// load icon
        TradeBundle item = this.nation;
	    TradeGood trade = (item != null ? item.getTrade() : game.getGame().getRootTreaty());

        // draw name & icon
	    int w = this.getWidth();
	    int h = this.getHeight();
	    this.game.getIcons().tradeGoodIcon(trade).getPicture().drawScaled(media, 13, 2, 20, 20);
	    // The line runs from just right of the icon (drawn at x 13, 20 wide, ending at 33) to 6
	    // before the name; e.g. with w 200 and nameWidth 60 it ends at x 134.
	    media.drawLine(37, 12, w - this.nameWidth - 6, 12, 0x20FFFFFF);
	    // The name box starts at w - nameWidth - 2 and is nameWidth wide, so the text ends 2 from
	    // the right edge.
	    SoundBank.getTrackSlot1().drawText(media, this.nationName, 0xF0FFFFFF, Alignment.POPULAR, Alignment.CENTRED, w - this.nameWidth - 2, 0, this.nameWidth, h);
    }

}
