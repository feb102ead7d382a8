/*
 * Copies a MenuTheme's panel and option settings into fields and small arrays, then hands out a
 * new helper object built on itself for each getter call. The arrays follow one fixed order: slots
 * 0, 1 and 2 hold the N, R and P variants. The f variants sit at the same indices in borders and
 * maximums, and alternate with the plain ones in insets. The parser constructor finds the theme by
 * KEY, and setContent stores the menu view in a field.
 */
package com.elvovex.lib.alert.skin;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.ui.select.Menu;
import com.elvovex.lib.ui.form.control.DrawHandle;
import com.elvovex.lib.ui.form.control.FontHandle;
import com.elvovex.lib.ui.form.control.PaintHandle;
import com.elvovex.lib.ui.form.control.TextControl;
import com.elvovex.lib.skin.TextMetrics;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.SizeLimit;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.animation.ease.Animation;
import com.elvovex.lib.animation.ease.AnimationFactory;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;

public class PanelTheme implements TextControl {
    /**
     * Shared key passed to parser.get to find the MenuTheme this theme is built from.
     */
    public static final TextMetrics KEY = new TextMetrics();

    private AnimationFactory font;
    /**
     * Six option font colours, each plain value followed by its f value: N, Nf, R, Rf, P, Pf; 1 *
     * 3 * 2 is 6.
     */
    int[] insets= new int[1 * 3 * 2];
    /**
     * Option offsets for N, R and P at indices 0, 1 and 2; the f offsets sit at the same indices
     * in maximums.
     */
    Padding[] paddings= new Padding[3];
    Padding[] maximums= new Padding[1 * 3];
    /**
     * Option views N, R and P; their f counterparts sit at the same indices in borders.
     */
    Picture[] panels= new Picture[3];
    Picture[] borders= new Picture[1 * 3];
    Picture background;
    Insets spacing;
    Dimension offset;
    SizeLimit limit;
    Sound2 border;
    Insets gap;
    Dimension inset;
    Indent indent;
    TextPlacement placement;
    TextLayout textColor;

    Menu view;

    public PanelTheme(MenuTheme myStyle) {
        this.font = myStyle.transition;
        this.background = myStyle.panel;
        this.spacing = myStyle.panelPadding;
        this.offset = myStyle.panelMinimum;
        this.limit = myStyle.panelMaximum;
        this.border = myStyle.frame;
        this.gap = myStyle.optionPadding;
        this.inset = myStyle.optionMinimum;
        this.indent = myStyle.optionGapping;
        this.placement = myStyle.optionAlign;
        this.textColor = myStyle.optionFont;
        // This order fixes how insets is read: even slots hold the plain colour and odd slots the
        // f colour of the same variant.
        this.insets[0] = myStyle.optionFontColorN;
        this.insets[1] = myStyle.optionFontColorNf;
        this.insets[2] = myStyle.optionFontColorR;
        this.insets[3] = myStyle.optionFontColorRf;
        this.insets[4] = myStyle.optionFontColorP;
        this.insets[5] = myStyle.optionFontColorPf;
        this.panels[0]= myStyle.optionViewN;
        this.panels[1]= myStyle.optionViewR;
        this.panels[2]= myStyle.optionViewP;
        this.borders[0]= myStyle.optionViewNf;
        this.borders[1]= myStyle.optionViewRf;
        this.borders[2]= myStyle.optionViewPf;
        // The products 0 * 1, 1 * 1 and 2 * 1 are just 0, 1 and 2, which matches the order used
        // for panels and borders.
        this.paddings[0 * 1]= myStyle.optionOffsetN;
        this.maximums[0 * 1]= myStyle.optionOffsetNf;
        this.paddings[1 * 1]= myStyle.optionOffsetR;
        this.maximums[1 * 1]= myStyle.optionOffsetRf;
        this.paddings[2 * 1]= myStyle.optionOffsetP;
        this.maximums[2 * 1]= myStyle.optionOffsetPf;
    }

    public PanelTheme(ViewSpecParser parser) {
        // The cast throws ClassCastException if the entry under KEY is not a MenuTheme. A null
        // entry passes the cast but fails in the other constructor when its first field is read.
        this((MenuTheme)parser.get(KEY));
    }

    @Override
    public void setContent(Surface view) {
        // The cast means only a Menu may be passed; any other Surface throws ClassCastException.
        this.setView((Menu)view);
    }
	
    public void setView(Menu view) {
        this.view= view;
    }

    @Override
    public Animation getBounds() {
        // Asks the transition factory, held in the field font, for an Animation on every call.
        return this.font.create();
    }

    @Override
    public DrawHandle getColors() {
        // This getter and the next two each build a new helper around this theme on every call.
        return new ButtonContent(this);
    }

    @Override
    public FontHandle getPalette() {
        return new VerticalSizer(this);
    }

    @Override
    public PaintHandle getTextStyle() {
        return new CenteredMenuLayer(this);
    }

    @Override
    public void paint(TimedMedia time) {
    }

}
