/*
 * Demo layout that draws seven one-word labels down the left edge, each through its own styled
 * wrapper around one shared text layout. The constructor builds every wrapper once, and paint only
 * draws with them. Like the shapes demo, it reports zero for all column, row and preferred sizes.
 */
package com.elvovex.lib.demo;

import com.elrefen.app.user.rom.fhp.R;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.StyledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.layout.BaseLayout;

class TextStyleDemo extends BaseLayout {

    /**
     * One wrapper per style; all seven wrap the same layout passed to the constructor, so they
     * differ only in their text style.
     */
    private TextLayout plainLabel;
    private TextLayout shadowLabel;
    private TextLayout boldLabel;
    private TextLayout outlineLabel;
    private TextLayout embossLabel;
    private TextLayout engraveLabel;
    private TextLayout glowLabel;

    public TextStyleDemo(TextLayout textLayout) {
        plainLabel = new StyledTextLayout(textLayout, TextStyle.plain());
        shadowLabel = new StyledTextLayout(textLayout, TextStyle.shadow());
        boldLabel = new StyledTextLayout(textLayout, TextStyle.bold());
        // The outline style takes the negated value of a resource attribute as its argument.
        outlineLabel = new StyledTextLayout(textLayout, TextStyle.outline(-R.attr.imageAspectRatioAdjust));
        embossLabel = new StyledTextLayout(textLayout, TextStyle.emboss(false));
        engraveLabel = new StyledTextLayout(textLayout, TextStyle.engrave(true));
        glowLabel = new StyledTextLayout(textLayout, TextStyle.glow());
    }

    @Override
    public int getColumnWidth(int column) {
        return 0;
    }

    @Override
    public int getPreferredWidth() {
        return 0;
    }

    @Override
    public int getRowHeight(int row) {
        return 0;
    }
    
    @Override
    public int getPreferredHeight() {
        return 0;
    }

    @Override
    public void paint(TimedMedia canvas) {
        // Rows step by 30 from y=5, matching the 30-pixel box height, so the boxes touch without
        // overlapping: the seventh starts at 5+6*30=185 and ends at 215. Color and both alignments
        // are the same for every row, so only the style changes from label to label.
        plainLabel.drawText(canvas, "Plain", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 5, 100, 30);
        shadowLabel.drawText(canvas, "Shadow", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 35, 100, 30);
        boldLabel.drawText(canvas, "Bold", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 65, 100, 30);
        outlineLabel.drawText(canvas, "Outline", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 95, 100, 30);
        embossLabel.drawText(canvas, "Emboss", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 125, 100, 30);
        engraveLabel.drawText(canvas, "Engrave", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 155, 100, 30);
        glowLabel.drawText(canvas, "Glow", 0xFF808080, Alignment.POPULAR, Alignment.POPULAR, 5, 185, 100, 30);
    }

}
