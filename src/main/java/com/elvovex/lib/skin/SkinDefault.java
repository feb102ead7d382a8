/*
 * Builds a UI skin from one folder of files in two stages. loadResources queues every file on a
 * new ResourceLoader, choosing the load call by file kind. It passes the resulting handles, in the
 * constructor's parameter order, to a NumericKeypad that holds the caller's callback and is set as
 * the loader's progress listener. The constructor keeps the fonts and sounds, turns the six cursor
 * image and spec pairs into Tickable cursors, and takes four Pictures from the painters image. It
 * then registers each style part with the base ViewSpecParser, giving each part this skin, its
 * spec and its images. The getters return the kept objects, and retain and release pass reference
 * counting on to the 51 loaded resources gathered in one array.
 */
package com.elvovex.lib.skin;

import com.elvovex.lib.a.task.ResourceLoader;
import com.elvovex.lib.alert.skin.AlertSkin;
import com.elvovex.lib.alert.skin.MenuPanelStyle;
import com.elvovex.lib.alert.skin.MenuStyle;
import com.elvovex.lib.alert.skin.MenuTheme;
import com.elvovex.lib.alert.skin.PanelStyle;
import com.elvovex.lib.alert.skin.TitleBarStyle;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.boot.audio.Sound2;
import com.elvovex.lib.boot.gain.GainControl;
import com.elvovex.lib.boot.graphics.Bitmap;
import com.elvovex.lib.boot.graphics.Scalable;
import com.elvovex.lib.boot.handle.Item;
import com.elvovex.lib.boot.input.Tickable;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.font.TextLayout;
import com.elvovex.lib.properties.TypedProperties;
import com.elvovex.lib.scrollbar.EmptyViewStyle;
import com.elvovex.lib.scrollbar.FixedScrollBarLayoutConfig;
import com.elvovex.lib.scrollbar.FramedTextStyle;
import com.elvovex.lib.scrollbar.NoTabStyle;
import com.elvovex.lib.scrollbar.ScrollBarLayoutConfig;
import com.elvovex.lib.scrollbar.TabAreaStyle;
import com.elvovex.lib.scrollbar.ToastStyle;
import com.elvovex.lib.scrollbar.ViewBoxStyle;
import com.elvovex.lib.scrollbar.ViewPanelStyle;
import com.elvovex.lib.text.layout.AdviceSettings;
import com.elvovex.lib.text.layout.ButtonBarLayout;
import com.elvovex.lib.text.layout.ButtonSkinData;
import com.elvovex.lib.text.layout.ButtonStyle;
import com.elvovex.lib.text.layout.DividerFactory;
import com.elvovex.lib.text.layout.GridBoardFactory;
import com.elvovex.lib.text.layout.InputKnobStyle;
import com.elvovex.lib.text.layout.LabelSkinData;
import com.elvovex.lib.text.layout.MenuFactory;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.MenuItemPainterConfig;
import com.elvovex.lib.text.layout.OptionLayout;
import com.elvovex.lib.text.layout.OptionMenuSkin;
import com.elvovex.lib.text.layout.OptionStyle;
import com.elvovex.lib.text.layout.PagerStyle;
import com.elvovex.lib.text.layout.PanelSettings;
import com.elvovex.lib.text.layout.PopupInputKnobStyle;
import com.elvovex.lib.text.layout.PopupStyle;
import com.elvovex.lib.text.layout.ProgressBarStyle;
import com.elvovex.lib.text.layout.SliderPeerFactory;
import com.elvovex.lib.text.layout.SliderStyle;
import com.elvovex.lib.text.layout.TextButtonStyle;
import com.elvovex.lib.text.layout.TextFieldParams;
import com.elvovex.lib.text.layout.TextLabelSettings;
import com.elvovex.lib.text.layout.TextStyle;
import com.elvovex.lib.text.layout.ThemeStyle;
import com.elvovex.lib.text.layout.ToggleButtonStyle;
import com.elvovex.lib.text.layout.TooltipStyle;
import com.elvovex.lib.text.layout.VisualStrip;
import com.elvovex.lib.toast.ui.BoardProvider;
import com.elvovex.lib.toast.ui.ToastConfig;
import com.elvovex.lib.toast.ui.ToastListenerProvider;
import com.elvovex.lib.ui.media.Picture;

/**
 * Skin read from the files of the gui folder: three bitmap fonts, three sounds, six cursors (an
 * image and its spec each), one image with the specs of the four painters, 44 images and the 40
 * style specs that register every style part. Where several styles draw the same strip (the dialog
 * panel, icon, button and option, the scroll bar, the tooltip, the input knob, the bar button, the
 * menu form and the toast), they share one image; the two input knobs also share their spec.
 */
public class SkinDefault extends ViewSpecParser {

    /**
     * Fonts are kept as loaded. Each one is returned by two getters (getTrack1 and getLargeFont
     * share largeFont, and so on) and also sits in resources, so retain and release reach it.
     */
    private final TextLayout largeFont;
    private final TextLayout normalFont;
    private final TextLayout smallFont;

    /**
     * Sounds are stored as passed in; the same objects sit in resources, so their counts follow
     * the skin's retain and release.
     */
    private final Sound2 textAlignment;
    private final Sound2 labelAlignment;
    private final Sound2 iconAlignment;

    /**
     * Cursors are built once in the constructor by createCursor, and each is null when the
     * platform input has no target, so their getters may return null. The bitmaps they come from
     * are not in resources, so this skin never retains or releases them.
     */
    private final Tickable headerStyle;
    private final Tickable labelStyle;
    private final Tickable buttonStyle;
    private final Tickable menuStyle;
    private final Tickable scrollStyle;
    private final Tickable tooltipStyle;

    /**
     * These four pictures are all taken from the single painters image. resources holds that
     * painters image, not these pictures.
     */
    private final Picture previewPainter;
    private final Picture defaultBackground;
    private final Picture iconPainter;
    private final Picture textPainter;

    /**
     * The loaded resources that are counted, released together.
     */
    private final Retainable[] resources;

    /**
     * Loads the files of the skin from the given gui folder; the callback gets the SkinDefault.
     */
    public static void loadResources(Callback callback, Item item) {
        // A new loader is made on each call. Java evaluates the arguments below left to right, so
        // every load is issued, in the listed order, before setProgressListener runs.
        ResourceLoader loader = new ResourceLoader();
        // The load call follows the file kind: loadTransformed for each font's .fnt and .png pair,
        // loadResourceAlt for the .wav sounds, loadResourceDirect for the six cursor images (the
        // Bitmap parameters), loadResourceDeferred for the painters image and the 44 style images
        // (the Scalable parameters), and loadResourceRaw for every .properties spec. The 104
        // handles line up one to one with the constructor's 104 parameters, so a new file needs a
        // parameter at the same position there.
        loader.setProgressListener(new NumericKeypad(callback,
                loader.loadTransformed(item.resolve("large_font.fnt"), item.resolve("large_font.png")),
                loader.loadTransformed(item.resolve("normal_font.fnt"), item.resolve("normal_font.png")),
                loader.loadTransformed(item.resolve("small_font.fnt"), item.resolve("small_font.png")),
                loader.loadResourceAlt(item.resolve("text_alignment.wav")),
                loader.loadResourceAlt(item.resolve("label_alignment.wav")),
                loader.loadResourceAlt(item.resolve("icon_alignment.wav")),
                loader.loadResourceDirect(item.resolve("header_style.png")),
                loader.loadResourceRaw(item.resolve("header_style.properties")),
                loader.loadResourceDirect(item.resolve("label_style.png")),
                loader.loadResourceRaw(item.resolve("label_style.properties")),
                loader.loadResourceDirect(item.resolve("button_style.png")),
                loader.loadResourceRaw(item.resolve("button_style.properties")),
                loader.loadResourceDirect(item.resolve("menu_style.png")),
                loader.loadResourceRaw(item.resolve("menu_style.properties")),
                loader.loadResourceDirect(item.resolve("scroll_style.png")),
                loader.loadResourceRaw(item.resolve("scroll_style.properties")),
                loader.loadResourceDirect(item.resolve("tooltip_style.png")),
                loader.loadResourceRaw(item.resolve("tooltip_style.properties")),
                loader.loadResourceDeferred(item.resolve("painters.png")),
                loader.loadResourceRaw(item.resolve("painters.properties")),
                loader.loadResourceDeferred(item.resolve("dialog_panel.png")),
                loader.loadResourceDeferred(item.resolve("dialog_icon.png")),
                loader.loadResourceDeferred(item.resolve("button.png")),
                loader.loadResourceDeferred(item.resolve("dialog_option.png")),
                loader.loadResourceDeferred(item.resolve("scrollbar_background.png")),
                loader.loadResourceDeferred(item.resolve("scrollbar_slider.png")),
                loader.loadResourceDeferred(item.resolve("fixed_scrollbar_background.png")),
                loader.loadResourceDeferred(item.resolve("fixed_scrollbar_slider.png")),
                loader.loadResourceDeferred(item.resolve("input_knob.png")),
                loader.loadResourceDeferred(item.resolve("input_knob_popup.png")),
                loader.loadResourceDeferred(item.resolve("popup.png")),
                loader.loadResourceDeferred(item.resolve("popup_button.png")),
                loader.loadResourceDeferred(item.resolve("slider.png")),
                loader.loadResourceDeferred(item.resolve("progress_bar.png")),
                loader.loadResourceDeferred(item.resolve("option_background.png")),
                loader.loadResourceDeferred(item.resolve("option.png")),
                loader.loadResourceDeferred(item.resolve("option_menu_background.png")),
                loader.loadResourceDeferred(item.resolve("option_menu_option.png")),
                loader.loadResourceDeferred(item.resolve("option_menu_option_sys.png")),
                loader.loadResourceDeferred(item.resolve("option_menu_icon.png")),
                loader.loadResourceDeferred(item.resolve("menu_item_painter.png")),
                loader.loadResourceDeferred(item.resolve("text_style.png")),
                loader.loadResourceDeferred(item.resolve("tooltip.png")),
                loader.loadResourceDeferred(item.resolve("option_layout.png")),
                loader.loadResourceDeferred(item.resolve("text_label.png")),
                loader.loadResourceDeferred(item.resolve("toggle_button.png")),
                loader.loadResourceDeferred(item.resolve("text_button.png")),
                loader.loadResourceDeferred(item.resolve("panel.png")),
                loader.loadResourceDeferred(item.resolve("pager_indicator.png")),
                loader.loadResourceDeferred(item.resolve("button_bar_button.png")),
                loader.loadResourceDeferred(item.resolve("divider.png")),
                loader.loadResourceDeferred(item.resolve("menu_item.png")),
                loader.loadResourceDeferred(item.resolve("button_bar_label.png")),
                loader.loadResourceDeferred(item.resolve("visual_strip.png")),
                loader.loadResourceDeferred(item.resolve("advice.png")),
                loader.loadResourceDeferred(item.resolve("menu_form.png")),
                loader.loadResourceDeferred(item.resolve("menu_theme_option.png")),
                loader.loadResourceDeferred(item.resolve("panel_style.png")),
                loader.loadResourceDeferred(item.resolve("empty_view.png")),
                loader.loadResourceDeferred(item.resolve("toast.png")),
                loader.loadResourceDeferred(item.resolve("framed_text.png")),
                loader.loadResourceDeferred(item.resolve("tab_area.png")),
                loader.loadResourceDeferred(item.resolve("view_panel.png")),
                loader.loadResourceDeferred(item.resolve("view_box.png")),
                loader.loadResourceRaw(item.resolve("alert.properties")),
                loader.loadResourceRaw(item.resolve("title_bar.properties")),
                loader.loadResourceRaw(item.resolve("menu.properties")),
                loader.loadResourceRaw(item.resolve("menu_panel.properties")),
                loader.loadResourceRaw(item.resolve("menu_theme.properties")),
                loader.loadResourceRaw(item.resolve("panel_style.properties")),
                loader.loadResourceRaw(item.resolve("scrollbar.properties")),
                loader.loadResourceRaw(item.resolve("fixed_scrollbar.properties")),
                loader.loadResourceRaw(item.resolve("input_knob.properties")),
                loader.loadResourceRaw(item.resolve("popup.properties")),
                loader.loadResourceRaw(item.resolve("slider.properties")),
                loader.loadResourceRaw(item.resolve("progress_bar.properties")),
                loader.loadResourceRaw(item.resolve("option.properties")),
                loader.loadResourceRaw(item.resolve("option_menu.properties")),
                loader.loadResourceRaw(item.resolve("menu_item_painter.properties")),
                loader.loadResourceRaw(item.resolve("text_style.properties")),
                loader.loadResourceRaw(item.resolve("tooltip.properties")),
                loader.loadResourceRaw(item.resolve("button.properties")),
                loader.loadResourceRaw(item.resolve("option_layout.properties")),
                loader.loadResourceRaw(item.resolve("text_label.properties")),
                loader.loadResourceRaw(item.resolve("toggle_button.properties")),
                loader.loadResourceRaw(item.resolve("text_button.properties")),
                loader.loadResourceRaw(item.resolve("panel.properties")),
                loader.loadResourceRaw(item.resolve("pager.properties")),
                loader.loadResourceRaw(item.resolve("divider.properties")),
                loader.loadResourceRaw(item.resolve("menu_item.properties")),
                loader.loadResourceRaw(item.resolve("button_bar.properties")),
                loader.loadResourceRaw(item.resolve("visual_strip.properties")),
                loader.loadResourceRaw(item.resolve("advice.properties")),
                loader.loadResourceRaw(item.resolve("label_skin.properties")),
                loader.loadResourceRaw(item.resolve("button_skin.properties")),
                loader.loadResourceRaw(item.resolve("text_field.properties")),
                loader.loadResourceRaw(item.resolve("theme.properties")),
                loader.loadResourceRaw(item.resolve("empty_view.properties")),
                loader.loadResourceRaw(item.resolve("toast_style.properties")),
                loader.loadResourceRaw(item.resolve("framed_text.properties")),
                loader.loadResourceRaw(item.resolve("tab_area.properties")),
                loader.loadResourceRaw(item.resolve("view_panel.properties")),
                loader.loadResourceRaw(item.resolve("view_box.properties")),
                loader.loadResourceRaw(item.resolve("toast.properties"))));
    }

    /**
     * Keeps the fonts, sounds, cursors and painters, then registers every style part built from
     * its spec and images, in argument order (the order NumericKeypad passes them).
     */
    public SkinDefault(
            TextLayout largeFont,
            TextLayout normalFont,
            TextLayout smallFont,
            GainControl textAlignment,
            GainControl labelAlignment,
            GainControl iconAlignment,
            Bitmap headerStyle,
            TypedProperties headerStyleSpec,
            Bitmap labelStyle,
            TypedProperties labelStyleSpec,
            Bitmap buttonStyle,
            TypedProperties buttonStyleSpec,
            Bitmap menuStyle,
            TypedProperties menuStyleSpec,
            Bitmap scrollStyle,
            TypedProperties scrollStyleSpec,
            Bitmap tooltipStyle,
            TypedProperties tooltipStyleSpec,
            Scalable painters,
            TypedProperties paintersSpec,
            Scalable dialogPanel,
            Scalable dialogIcon,
            Scalable button,
            Scalable dialogOption,
            Scalable scrollbarBackground,
            Scalable scrollbarSlider,
            Scalable fixedScrollbarBackground,
            Scalable fixedScrollbarSlider,
            Scalable inputKnob,
            Scalable inputKnobPopup,
            Scalable popup,
            Scalable popupButton,
            Scalable slider,
            Scalable progressBar,
            Scalable optionBackground,
            Scalable option,
            Scalable optionMenuBackground,
            Scalable optionMenuOption,
            Scalable optionMenuOptionSys,
            Scalable optionMenuIcon,
            Scalable menuItemPainter,
            Scalable textStyle,
            Scalable tooltip,
            Scalable optionLayout,
            Scalable textLabel,
            Scalable toggleButton,
            Scalable textButton,
            Scalable panel,
            Scalable pagerIndicator,
            Scalable buttonBarButton,
            Scalable divider,
            Scalable menuItem,
            Scalable buttonBarLabel,
            Scalable visualStrip,
            Scalable advice,
            Scalable menuForm,
            Scalable menuThemeOption,
            Scalable panelStyle,
            Scalable emptyView,
            Scalable toast,
            Scalable framedText,
            Scalable tabArea,
            Scalable viewPanel,
            Scalable viewBox,
            TypedProperties alertSpec,
            TypedProperties titleBarSpec,
            TypedProperties menuSpec,
            TypedProperties menuPanelSpec,
            TypedProperties menuThemeSpec,
            TypedProperties panelStyleSpec,
            TypedProperties scrollbarSpec,
            TypedProperties fixedScrollbarSpec,
            TypedProperties inputKnobSpec,
            TypedProperties popupSpec,
            TypedProperties sliderSpec,
            TypedProperties progressBarSpec,
            TypedProperties optionSpec,
            TypedProperties optionMenuSpec,
            TypedProperties menuItemPainterSpec,
            TypedProperties textStyleSpec,
            TypedProperties tooltipSpec,
            TypedProperties buttonSpec,
            TypedProperties optionLayoutSpec,
            TypedProperties textLabelSpec,
            TypedProperties toggleButtonSpec,
            TypedProperties textButtonSpec,
            TypedProperties panelSpec,
            TypedProperties pagerSpec,
            TypedProperties dividerSpec,
            TypedProperties menuItemSpec,
            TypedProperties buttonBarSpec,
            TypedProperties visualStripSpec,
            TypedProperties adviceSpec,
            TypedProperties labelSkinSpec,
            TypedProperties buttonSkinSpec,
            TypedProperties textFieldSpec,
            TypedProperties themeSpec,
            TypedProperties emptyViewSpec,
            TypedProperties toastStyleSpec,
            TypedProperties framedTextSpec,
            TypedProperties tabAreaSpec,
            TypedProperties viewPanelSpec,
            TypedProperties viewBoxSpec,
            TypedProperties toastSpec) {

        this.largeFont = largeFont;
        this.normalFont = normalFont;
        this.smallFont = smallFont;

        this.textAlignment = textAlignment;
        this.labelAlignment = labelAlignment;
        this.iconAlignment = iconAlignment;

        // Cursors are built in field order from their image and spec pairs. When there is no
        // pointer target, each one comes back null and construction carries on.
        this.headerStyle = createCursor(headerStyle, headerStyleSpec);
        this.labelStyle = createCursor(labelStyle, labelStyleSpec);
        this.buttonStyle = createCursor(buttonStyle, buttonStyleSpec);
        this.menuStyle = createCursor(menuStyle, menuStyleSpec);
        this.scrollStyle = createCursor(scrollStyle, scrollStyleSpec);
        this.tooltipStyle = createCursor(tooltipStyle, tooltipStyleSpec);

        // The same painters image is passed four times; only the string read from paintersSpec
        // differs, under the keys preview_painter, default_background, icon_painter and
        // text_painter. Renaming one of these keys in painters.properties means changing it here
        // as well.
        this.previewPainter = createBackground(painters, paintersSpec.getString("preview_painter"));
        this.defaultBackground = createBackground(painters, paintersSpec.getString("default_background"));
        this.iconPainter = createBackground(painters, paintersSpec.getString("icon_painter"));
        this.textPainter = createBackground(painters, paintersSpec.getString("text_painter"));

        // Collects the 51 counted resources: 3 fonts, 3 sounds, the painters image and the 44
        // style images. Cursor bitmaps and all specs stay out, so retain and release never touch
        // them. A new Scalable parameter has to be added here too, or the skin's retain and
        // release will skip it.
        this.resources = new Retainable[] {
            largeFont, normalFont, smallFont, textAlignment, labelAlignment, iconAlignment, painters,
            dialogPanel, dialogIcon, button, dialogOption, scrollbarBackground, scrollbarSlider,
            fixedScrollbarBackground, fixedScrollbarSlider, inputKnob, inputKnobPopup, popup, popupButton,
            slider, progressBar, optionBackground, option, optionMenuBackground, optionMenuOption,
            optionMenuOptionSys, optionMenuIcon, menuItemPainter, textStyle, tooltip, optionLayout,
            textLabel, toggleButton, textButton, panel, pagerIndicator, buttonBarButton, divider, menuItem,
            buttonBarLabel, visualStrip, advice, menuForm, menuThemeOption, panelStyle, emptyView, toast,
            framedText, tabArea, viewPanel, viewBox
        };

        // style parts (the fields above are set, as the parts read them from this skin)
        register(AlertSkin.create(this, alertSpec, dialogPanel, dialogIcon, button, dialogOption, scrollbarBackground, scrollbarSlider));
        // Parts are built and registered one at a time in this order, each from this skin, its own
        // spec and the images it draws. The factory names differ (create, load, fromConfig,
        // fromStyle, fromAttributes), but each result is passed straight to register.
        register(TitleBarStyle.load(this, titleBarSpec, dialogPanel, dialogIcon, button));
        register(MenuStyle.create(this, menuSpec, dialogPanel, dialogIcon, button, dialogOption));
        // The menu panel and the menu theme both get the menu form image; only the theme also
        // takes the theme option image.
        register(MenuPanelStyle.create(this, menuPanelSpec, menuForm));
        register(MenuTheme.create(this, menuThemeSpec, menuForm, menuThemeOption));
        register(PanelStyle.create(this, panelStyleSpec, panelStyle));
        // The plain scroll bar layout gets the same background and slider images that AlertSkin
        // got. The fixed scroll bar on the next line has its own image pair and spec.
        register(ScrollBarLayoutConfig.create(this, scrollbarSpec, scrollbarBackground, scrollbarSlider));
        register(FixedScrollBarLayoutConfig.create(this, fixedScrollbarSpec, fixedScrollbarBackground, fixedScrollbarSlider));
        // InputKnobStyle and PopupInputKnobStyle receive the same spec object and the same two
        // images, so an edit to input_knob.properties changes both styles.
        register(InputKnobStyle.create(this, inputKnobSpec, inputKnob, inputKnobPopup));
        register(PopupInputKnobStyle.create(this, inputKnobSpec, inputKnob, inputKnobPopup));
        // The popup style draws with the scroll bar images and the dialog option image as well as
        // its own popup and popup button images.
        register(PopupStyle.create(this, popupSpec, popup, scrollbarBackground, scrollbarSlider, dialogOption, popupButton));
        register(SliderStyle.load(this, sliderSpec, slider));
        register(ProgressBarStyle.fromConfig(this, progressBarSpec, progressBar));
        register(OptionStyle.fromStyle(this, optionSpec, optionBackground, option));
        // The option menu takes four images in the order background, option, system option, icon,
        // each loaded from its own file.
        register(OptionMenuSkin.load(this, optionMenuSpec, optionMenuBackground, optionMenuOption, optionMenuOptionSys, optionMenuIcon));
        register(MenuItemPainterConfig.load(this, menuItemPainterSpec, menuItemPainter));
        register(TextStyle.create(this, textStyleSpec, textStyle));
        register(TooltipStyle.load(this, tooltipSpec, tooltip));
        // ButtonStyle receives the tooltip image before the button image. Swapping these two
        // arguments would still compile, since both are Scalable.
        register(ButtonStyle.load(this, buttonSpec, tooltip, button));
        register(OptionLayout.fromConfig(this, optionLayoutSpec, optionLayout));
        register(TextLabelSettings.fromAttributes(this, textLabelSpec, textLabel));
        register(ToggleButtonStyle.load(this, toggleButtonSpec, toggleButton));
        register(TextButtonStyle.fromConfig(this, textButtonSpec, textButton));
        register(PanelSettings.fromAttributes(this, panelSpec, panel));
        // buttonBarButton feeds both the pager here and the button bar below; button_bar_label
        // goes only to the button bar.
        register(PagerStyle.fromStyle(this, pagerSpec, pagerIndicator, buttonBarButton));
        register(DividerFactory.create(this, dividerSpec, divider));
        // MenuItemLayout uses menu_item.png and menu_item.properties, which are separate from the
        // menu item painter files registered above.
        register(MenuItemLayout.load(this, menuItemSpec, menuItem));
        register(ButtonBarLayout.create(this, buttonBarSpec, buttonBarLabel, buttonBarButton));
        register(VisualStrip.create(this, visualStripSpec, visualStrip));
        register(AdviceSettings.fromAttributes(this, adviceSpec, advice));
        // The four parts from here through ThemeStyle take only this skin and a spec, with no
        // image.
        register(LabelSkinData.load(this, labelSkinSpec));
        register(ButtonSkinData.load(this, buttonSkinSpec));
        register(TextFieldParams.fromConfig(this, textFieldSpec));
        register(ThemeStyle.create(this, themeSpec));
        // The empty view, framed text, tab area, view panel and view box parts each take one spec
        // and one image that no other part uses.
        register(EmptyViewStyle.create(this, emptyViewSpec, emptyView));
        // toast.png goes to ToastStyle here and to ToastConfig at the end, each with its own spec
        // (toast_style.properties and toast.properties).
        register(ToastStyle.create(this, toastStyleSpec, toast));
        register(FramedTextStyle.create(this, framedTextSpec, framedText));
        register(TabAreaStyle.fromConfig(this, tabAreaSpec, tabArea));
        register(ViewPanelStyle.create(this, viewPanelSpec, viewPanel));
        register(ViewBoxStyle.create(this, viewBoxSpec, viewBox));
        register(ToastConfig.load(this, toastSpec, toast));

        // style parts without a spec
        register(NoTabStyle.create(this));
        // These parts receive only this skin. By now every field is set and every spec-based part
        // is registered.
        register(GridBoardFactory.create(this));
        register(MenuFactory.create(this));
        register(SliderPeerFactory.create(this));
        register(BoardProvider.create(this));
        register(ToastListenerProvider.create(this));
    }

    /**
     * Creates a cursor from its image, with the hotspot of its spec ("hot_x", "hot_y"); null where
     * the platform has no pointer.
     */
    private static Tickable createCursor(Bitmap image, TypedProperties spec) {
        // With no pointer target, the method returns null before touching the image or spec, so
        // the hotspot keys are not read.
        if (!Services.getInput().hasTarget()) {
            return null;
        }
        // The image goes in as a one-element array, with a matching one-element int array holding
        // 0. A missing hot_x or hot_y falls back to 0, so a spec with only hot_x=4 gives a hotspot
        // of (4, 0).
        return Services.getInput().getFocus().createCursor(new Bitmap[] {image}, new int[] {0}, spec.getInt("hot_x", 0), spec.getInt("hot_y", 0));
    }

    /**
     * The three fonts, large to small, as the track slots of the game take them.
     */
    public TextLayout getTrack1() {
        // Returns the same object as getLargeFont.
        return largeFont;
    }

    /**
     * Returns the same object as getNormalFont.
     */
    public TextLayout getTrack2() {
        return normalFont;
    }

    /**
     * Returns the same object as getSmallFont.
     */
    public TextLayout getTrack3() {
        return smallFont;
    }

    /**
     * The getters from here on return the stored references; none of them retains or copies the
     * object.
     */
    @Override
    public TextLayout getLargeFont() {
        return largeFont;
    }

    @Override
    public TextLayout getNormalFont() {
        return normalFont;
    }

    @Override
    public TextLayout getSmallFont() {
        return smallFont;
    }

    /**
     * Returns the sound passed as the textAlignment argument; the two sound getters after this one
     * follow the same pattern.
     */
    @Override
    public Sound2 getTextAlignment() {
        return textAlignment;
    }

    @Override
    public Sound2 getLabelAlignment() {
        return labelAlignment;
    }

    @Override
    public Sound2 getIconAlignment() {
        return iconAlignment;
    }

    /**
     * May be null when the input had no target at construction; the same holds for the five cursor
     * getters after this one.
     */
    @Override
    public Tickable getHeaderStyle() {
        return headerStyle;
    }

    @Override
    public Tickable getLabelStyle() {
        return labelStyle;
    }

    @Override
    public Tickable getButtonStyle() {
        return buttonStyle;
    }

    @Override
    public Tickable getMenuStyle() {
        return menuStyle;
    }

    @Override
    public Tickable getScrollStyle() {
        return scrollStyle;
    }

    @Override
    public Tickable getTooltipStyle() {
        return tooltipStyle;
    }

    /**
     * Returns the picture named under preview_painter in painters.properties; the next three
     * getters follow the same pattern with their own keys.
     */
    @Override
    public Picture getPreviewPainter() {
        return previewPainter;
    }

    @Override
    public Picture getDefaultBackground() {
        return defaultBackground;
    }

    @Override
    public Picture getIconPainter() {
        return iconPainter;
    }

    @Override
    public Picture getTextPainter() {
        return textPainter;
    }

    /**
     * Calls retain once on each of the 51 entries, in array order. Cursors, their bitmaps and the
     * specs are not touched.
     */
    @Override
    public void retain() {
        for (int i = 0; i < resources.length; i++) {
            resources[i].retain();
        }
    }

    /**
     * Walks the same array as retain, so one release undoes one retain on every counted resource.
     */
    @Override
    public void release() {
        for (int i = 0; i < resources.length; i++) {
            resources[i].release();
        }
    }

}
