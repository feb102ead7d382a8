/*
 * Shows one player's reading as two tinted text columns inside a clickable label, whose attached
 * text lists the rating level classifications. update fills the columns from a Reading, or shows
 * n/a when there is none.
 */
package com.elvovex.lib.elo.ranking;

import com.elvovex.lib.calendar.RatingLevel;
import com.elvovex.lib.calendar.Reading;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.ClickableLabel;
import com.elvovex.lib.text.editor.field.TextLine;

public class RatingLegend extends PanelBase {
    /**
     * Built once in the static initializer from the RatingLevel constants, each followed by its
     * level name.
     */
    private static final String LEGEND_TEXT;

    private TextLine rankColumn;
    private TextLine ratingColumn;
    private ClickableLabel table;

    static {
        LEGEND_TEXT="ELO-Rating Classifications:\n\n"+
                RatingLevel.LEVEL_0+": Level 0\n"+
                RatingLevel.LEVEL_1+": Level 1\n"+
                RatingLevel.LEVEL_2+": Level 2\n"+
                RatingLevel.LEVEL_3+": Level 3\n"+
                RatingLevel.LEVEL_4+": Level 4\n"+
                RatingLevel.LEVEL_5+": Level 5\n"+
                RatingLevel.LEVEL_6+": Level 6\n"+
                RatingLevel.LEVEL_7+": Level 7\n\n"+
                "A player is considered UNCLASSIFIED if less than 7 competitions have been completed";
    }

    public RatingLegend() {
        super(Registry.DEFAULT);

        WeightedLinearLayout layout = Ui.row(4);

        rankColumn = new TextLine(getTheme().labelStyle());
        layout.append2(rankColumn);

        ratingColumn = new TextLine(getTheme().labelStyle());
        // The second column is wrapped with a minimum size of 38 before it joins the row.
        layout.append2(Ui.createMinSize(ratingColumn, 38));

        // The row becomes the label's content and LEGEND_TEXT its attached text; getKey returns
        // this label.
        table = new ClickableLabel(getTheme().getScheduler(), layout, LEGEND_TEXT);
    }

    @Override
    public Element getKey() {
        return table;
    }

    @Override
    public void update(Reading reading) {
        if (reading!=null) {
            RatingLevel level = reading.getLevel();
            String rank = reading.getVolatility().format(0);
            // The volatility, formatted with no decimals, is capped and zero-padded to three
            // characters: "7" becomes "007" and "1234" becomes "999".
            if (rank.length()>3) rank = "999";
            while (rank.length()<3) rank = "0"+rank;
            // Despite its name, rankColumn shows the rating, bold and tinted with the level's
            // color as hex, followed by the padded volatility under a fixed tint.
            rankColumn.setText(StringDecorated.parse(
                    "{BOLD}{TINT:"+ Integer.toHexString(level.getColor()) +"}"+ reading.getRating().format(3) +"{/TINT}{/BOLD}{TINT:ff909090} : "+ rank +"{/TINT}"
            ));

            // Despite its name, ratingColumn shows the games count, capped to "999" above three
            // digits but not padded, so 42 stays "42".
            String rating = String.valueOf(reading.getGames());
            if (rating.length()>3) rating = "999";
            ratingColumn.setText(StringDecorated.parse(
                    "{TINT:ff909090} : "+ rating +"{/TINT}"            ));
        } else {
            // Without a reading, the first column reads n/a and the second is cleared.
            rankColumn.setText(Messages.translate("na[i18n]: n/a"));
            ratingColumn.setText((CharSequence)null);
        }
    }
}
