/*
 * Builds a theme by registering a fixed set of toast, scroll bar, view, tab, label, button,
 * divider, menu item and toggle button configurations in the constructor, then answers the
 * parser's theme queries from three text layouts held in fields. Field initializers create those
 * layouts with scales 3, 2 and 1, so they exist before the constructor passes them into the
 * configurations, and they are later returned as the large, normal and small fonts. The painter
 * and style getters return null or Sound2.SILENT, and retain and release forward to the same three
 * layouts.
 */
package com.elvovex.lib.skin;

import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.animation.ease.PauseFactory;
import com.elvovex.lib.font.Alignment;
import com.elvovex.lib.font.ScaledTextLayout;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.ui.media.Picture;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.font2.TextSurface;
import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.display.transform.EmptyDrawable;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.toast.ui.BoardProvider;
import com.elvovex.lib.toast.ui.ToastConfig;
import com.elvovex.lib.toast.ui.ToastListenerProvider;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.scrollbar.FixedScrollBarLayoutConfig;
import com.elvovex.lib.scrollbar.NoTabStyle;
import com.elvovex.lib.scrollbar.ScrollBarLayoutConfig;
import com.elvovex.lib.scrollbar.TabAreaStyle;
import com.elvovex.lib.scrollbar.ViewBoxStyle;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.layout.ButtonSkinData;
import com.elvovex.lib.text.layout.DividerFactory;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.ToggleButtonStyle;

public class DefaultTheme extends ViewSpecParser {

    /**
     * Scale 3 layout, shared by the toast and tab area configurations and returned by
     * getLargeFont, so replacing it changes all three.
     */
    private TextLayout outerBorder = new ScaledTextLayout(FontFactory.getFont(), 3);
    /**
     * Scale 2 layout, used by the label, menu item (twice) and toggle button configurations and
     * returned by getNormalFont.
     */
    private TextLayout middleBorder = new ScaledTextLayout(FontFactory.getFont(), 2);
    /**
     * Scale 1 layout, used only by the button configuration and returned by getSmallFont.
     */
    private TextLayout innerBorder = new ScaledTextLayout(FontFactory.getFont(), 1);


    @Override
    public Picture getPreviewPainter() {
        // Delegates to createPreviewPainter, which returns null here, so callers get no preview
        // picture unless a subclass overrides that public method.
        return createPreviewPainter();
    }

    @Override
    public Picture getDefaultBackground() {
        // Passes through the null from createBackgroundPainter.
        return createBackgroundPainter();
    }

    /**
     * Each register call hands one configuration object to the parser; getScrollStyle,
     * getTextAlignment and getLabelAlignment are called during construction, so a subclass
     * override of them runs before that subclass's own fields are initialized.
     */
    public DefaultTheme() {
        
    	
        // toast
        this.register(new ToastConfig(
            new PauseFactory(), null, Insets.zero(), outerBorder, 0xFFFF0000, 0.25f, 0.4f, 2.1f, EmptyDrawable.INSTANCE));

        // scroll bar
        this.register(new ScrollBarLayoutConfig(
            Insets.of(16, 16, 16, 16), Dimension.of(32, 32), getScrollStyle(), true, new ColorFillDrawable(0x80000000), new ColorFillDrawable(0x80000000), new ColorFillDrawable(
                0xFFFFFFFF), new ColorFillDrawable(0xFFFFFF00), new ColorFillDrawable(0xFFFF0000), new ColorFillDrawable(0xFFFFFFFF), new ColorFillDrawable(0xFFFFFF00),
            new ColorFillDrawable(0xFFFF0000)));
        // Mirrors the scroll bar configuration above with zero insets and size and EmptyDrawable
        // in all eight drawable slots, while keeping the same scroll style and true flag.
        this.register(new FixedScrollBarLayoutConfig(
            Insets.zero(), Dimension.zero(), getScrollStyle(), true, EmptyDrawable.INSTANCE, EmptyDrawable.INSTANCE, EmptyDrawable.INSTANCE, EmptyDrawable.INSTANCE, EmptyDrawable.INSTANCE,
            EmptyDrawable.INSTANCE, EmptyDrawable.INSTANCE, EmptyDrawable.INSTANCE));
        // View box gets insets of 8 on every side and a null drawable, unlike the empty-view and
        // panel styles below, which each get a ColorFillDrawable built from the same value.
        this.register(new ViewBoxStyle(Insets.of(8, 8, 8, 8), Dimension.zero(), null));
        this.register(new EmptyViewStyle(Insets.zero(), Dimension.zero(), new ColorFillDrawable(0xFF808080)));
        this.register(new ViewPanelStyle(Insets.zero(), Dimension.zero(), new ColorFillDrawable(0xFF808080)));

        // After the text settings come four groups of text color, padding and background drawable,
        // then one last drawable; the first three groups share one text color and only the fourth
        // uses a different one.
        this.register(new TabAreaStyle(
            0, 0, Insets.of(2, 2, 8, 5), Dimension.of(140, 40), Indent.of(3), getTextAlignment(), outerBorder, TextPlacement.TEXT_L_VIEW_L, 0xFF0000A0, 
            Padding.of(0, 0), new ColorFillDrawable(0xFF000040), 0xFF0000A0, Padding.of(0, 0), new ColorFillDrawable(0xFF000060), 0xFF0000A0, Padding.of(0, 0), new ColorFillDrawable(
                0xFF000080), 0xFFFFFFFF, Padding.of(0, 0), new ColorFillDrawable(0xFF0000A0), new ColorFillDrawable(0xFF000020)));
        this.register(new NoTabStyle());

        // layouts
        this.register(new LabelSkinData(Insets.zero(), middleBorder, 0xFFFFFFFF, Alignment.POPULAR, Alignment.POPULAR));
        // Buttons use the scale 1 layout while labels above use the scale 2 layout; both pass zero
        // insets and Alignment.POPULAR for both alignment arguments.
        this.register(new ButtonSkinData(Insets.zero(), innerBorder, 0xFFD0D0D0, Alignment.POPULAR, Alignment.POPULAR));
        // Two frames from fills built with the same color value, one created with arguments 0, 1
        // and the other with 1, 0, each followed by zero insets.
        this.register(new DividerFactory(
            FontFactory.createFrame(
                new ColorFillDrawable(0xFF000060), 0, 1), Insets.of(0), FontFactory
                .createFrame(new ColorFillDrawable(0xFF000060), 1, 0), Insets.of(0)));
        // Takes the scale 2 layout twice, then seven groups of text color, padding and
        // margin-wrapped fill; groups one and two, three and four, and five and six are identical
        // pairs, five and six use Padding.of(0, 1), and the seventh has its own text color. The
        // toggle button style below follows the same group pattern with fourteen groups and
        // getLabelAlignment.
        this.register(new MenuItemLayout(
            Insets.of(2, 2, 2, 2), Dimension.of(0, 0), Indent.of(3), this.getTextAlignment(), middleBorder, middleBorder, TextPlacement.TEXT_C_VIEW_L,

            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000040), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000040), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF000080), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF000080), 1),

            0xFF505050, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000020), 1)));

        // toggle button
        this.register(new ToggleButtonStyle(
            Insets.of(2, 2, 2, 2), Dimension.of(0, 0), Indent.of(3), this.getLabelAlignment(), middleBorder, TextPlacement.TEXT_C_VIEW_L,

            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000040), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000040), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF000080), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF000080), 1),

            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF0000A0), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF0000A0), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF0000C0), 1),
            0xFFD0D0D0, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF0000C0), 1),

            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1),
            0xFFD0D0D0, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1),
            0xFF505050, Padding.of(0, 0), FontFactory.createMargin(new ColorFillDrawable(0xFF000020), 1),
            0xFF505050, Padding.of(0, 1), FontFactory.createMargin(new ColorFillDrawable(0xFF000060), 1)));

        this.register(new BoardProvider());
        this.register(new ToastListenerProvider());
    }

    @Override
    public TextLayout getLargeFont() {
        return this.outerBorder;
    }

    @Override
    public TextLayout getNormalFont() {
        return this.middleBorder;
    }

    @Override
    public TextLayout getSmallFont() {
        return this.innerBorder;
    }

    /**
     * All three alignment getters return Sound2.SILENT, and the constructor feeds the text and
     * label values into the tab, menu item and toggle configurations.
     */
    @Override
    public Sound2 getTextAlignment() {
        return Sound2.SILENT;
    }

    @Override
    public Sound2 getLabelAlignment() {
        return Sound2.SILENT;
    }

    @Override
    public Sound2 getIconAlignment() {
        return Sound2.SILENT;
    }

    /**
     * Returns null; getDefaultBackground returns this value unchanged.
     */
    public TextSurface createBackgroundPainter() {
        return null;
    }

    /**
     * Icon and text painters are null in this theme.
     */
    @Override
    public Picture getIconPainter() {
        return null;
    }

    @Override
    public Picture getTextPainter() {
        return null;
    }

    public TextSurface createPreviewPainter() {
        return null;
    }

    /**
     * Every style getter below returns null, including getScrollStyle, whose null result is the
     * style passed to both scroll bar configurations in the constructor.
     */
    @Override
    public Tickable getHeaderStyle() {
        return null;
    }

    @Override
    public Tickable getLabelStyle() {
        return null;
    }

    @Override
    public Tickable getButtonStyle() {
        return null;
    }

    @Override
    public Tickable getMenuStyle() {
        return null;
    }

    @Override
    public Tickable getScrollStyle() {
        return null;
    }

    @Override
    public Tickable getTooltipStyle() {
        return null;
    }

    /**
     * Forwards retain to the three text layouts in field order; release below calls release on the
     * same three in the same order.
     */
    @Override
    public void retain() {
        this.outerBorder.retain();
        this.middleBorder.retain();
        this.innerBorder.retain();
    }

    @Override
    public void release() {
        this.outerBorder.release();
        this.middleBorder.release();
        this.innerBorder.release();
    }
}
