/*
 * Shows the latest entry of a news section, with admin buttons to add, modify or delete it.
 * setSource records the source and section and shows the button row only when AdminAccess grants
 * access to the section's target. It then disables modify and delete, puts the loading label in
 * the root and requests the first entry; NewsLoadCallback later replaces the label with the news
 * layout. The actions, dialog callbacks and delete task reach back into this view's
 * package-visible fields and reload through setSource when they finish.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.font2.FontFactory;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.skin.ViewSpecParser;
import com.elvovex.lib.panel.layout.Dimension;
import com.elvovex.lib.panel.layout.Indent;
import com.elvovex.lib.panel.layout.Insets;
import com.elvovex.lib.panel.layout.Padding;
import com.elvovex.lib.panel.layout.TextPlacement;
import com.elvovex.lib.text.layout.MenuItemLayout;
import com.elvovex.lib.text.layout.TextRenderer;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.Button2;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLabel;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.core.gui.element.type.Visibility;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.markup.StringDecorated;
import com.elvovex.lib.admin.access.AdminAccess;
import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.news.section.NewsSection;

/**
 * The view for the news section.
 *
 */
public class NewsView extends NewsComponent {

    public NewsView() {
        // Uses the default registry as the resolver.
        this(Registry.DEFAULT);
    }

    public NewsView(Resolver b) {
        super(b);
        // The base must be a ViewSpecParser, which supplies the text alignment and secondary font
        // style for the three buttons; any other type fails the cast.
        ViewSpecParser spec = (ViewSpecParser) getBase();

        rootLayout = Ui.createRow(2);
        // Shown in the root from construction until a load result arrives, and again during each
        // later load.
        loadingLabel = new TextLabel(getBase().getCrypto(), Messages.translate("loading[i18n]: loading") + "...");

        // Built now, but attached to the root only by NewsLoadCallback.
        newsLayout = Ui.createVertical(4);
        rootLayout.append2(loadingLabel);

        // latest news item
        newsItemView = new NewsItemView((EntryViewBase) b.resolve(EntryViewBase.FACTORY));

        // no news label
        noNewsLabel = new TextLine(b.getBase().getAudio(), Messages.translate("NoNewsAvailable[i18n]: No news available."));
        // The item view and the no-news label sit in the same layout; the load callback makes
        // exactly one of them visible.
        newsLayout.append2(newsItemView);
        newsLayout.append2(noNewsLabel);

        // add buttons (admin only)
        buttonLayout = Ui.createRow(2);
        // The button row is the last child of the news layout, and setSource hides it unless admin
        // access is granted.
        newsLayout.append2(buttonLayout);

        // Each renderer takes seven groups of color, padding and font; only the first pair of
        // colors differs among the three buttons, and the fifth and sixth groups use padding 0, 1.
        addButton = new Button2(new TextRenderer(new MenuItemLayout(
                Insets.zero(), Dimension.zero(), Indent.zero(), spec.getTextAlignment(), spec.getSecondaryFontStyle(), spec.getSecondaryFontStyle(), TextPlacement.TEXT_C_VIEW_L,
                0xFF00BFF3,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF00BFF3,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF009FDB,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF009FDB,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFFF26522,
                Padding.of(0, 1),
                FontFactory.getDefault(),
                0xFFF26522,
                Padding.of(0, 1),
                FontFactory.getDefault(),
                0xFF808080,
                Padding.of(0, 0),
                FontFactory.getDefault())),
                StringDecorated.parse("{LINE}" + Messages.translate("NewsADD[i18n]: ADD") + "{/LINE}"));
        // Nothing ever changes the add button's state, so it works whenever the row is visible,
        // even with no entry loaded.
        addButton.setListener(new AddNewsClickAction(this));
        // Modify and delete are disabled by setSource and re-enabled only when an entry is loaded.
        modButton = new Button2(new TextRenderer(new MenuItemLayout(
                Insets.zero(), Dimension.zero(), Indent.zero(), spec.getTextAlignment(), spec.getSecondaryFontStyle(), spec.getSecondaryFontStyle(), TextPlacement.TEXT_C_VIEW_L,
                0xFFD0D0D0,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFFD0D0D0,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF009FDB,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF009FDB,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFFF26522,
                Padding.of(0, 1),
                FontFactory.getDefault(),
                0xFFF26522,
                Padding.of(0, 1),
                FontFactory.getDefault(),
                0xFF808080,
                Padding.of(0, 0),
                FontFactory.getDefault())),
                StringDecorated.parse("{LINE}" + Messages.translate("NewsMOD[i18n]: MOD") + "{/LINE}"));
        // Opens the dialog with the entry currently in newsItemView.
        modButton.setListener(new ModNewsClickAction(this));
        deleteButton = new Button2(new TextRenderer(new MenuItemLayout(
                Insets.zero(), Dimension.zero(), Indent.zero(), spec.getTextAlignment(), spec.getSecondaryFontStyle(), spec.getSecondaryFontStyle(), TextPlacement.TEXT_C_VIEW_L,
                0xFFD0D0D0,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFFD0D0D0,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF009FDB,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFF009FDB,
                Padding.of(0, 0),
                FontFactory.getDefault(),
                0xFFF26522,
                Padding.of(0, 1),
                FontFactory.getDefault(),
                0xFFF26522,
                Padding.of(0, 1),
                FontFactory.getDefault(),
                0xFF808080,
                Padding.of(0, 0),
                FontFactory.getDefault())),
                StringDecorated.parse("{LINE}" + Messages.translate("NewsDEL[i18n]: DEL") + "{/LINE}"));
        // Starts with a confirmation dialog; the deletion runs only after Delete is chosen.
        deleteButton.setListener(new DeleteNewsClickAction(this));

        // The three buttons, separated by spacers of 5, go inside the shaded NewsListBox with
        // padding 3 left, 3 right, 1 top, 3 bottom. The pattern string has as many characters as
        // children passed.
        NewsListBox listBox = new NewsListBox(this, Ui.createLayout(".....", addButton, Ui.createSpacer(5), modButton, Ui.createSpacer(5), deleteButton), 3, 3, 1, 3);

        // Appended before the admin layout, so the bar is the button row's first child.
        OrientedBox bar = new OrientedBox(getBase().getMedia(), Orientation.HORIZONTAL);
        buttonLayout.append2(bar);
        Element filler = Ui.createSpacer(0);
        Element label = Ui.createWrapper(new SimpleTextLine(getBase().getVideo(),
                Messages.translate("Admin[i18n]: Admin") + ": "));
        Element admin = Ui.createCenter(label);
        // The zero-size filler comes first, under the pattern's '-' character, followed by the
        // centered Admin label, a spacer and the button box.
        Element ui = Ui.createLayout("-...", filler, admin, Ui.createSpacer(5), listBox);
        buttonLayout.append2(ui);
    }


    @Override
    public Element getKey() {
        // The root layout is the element shown for this view; its content switches between the
        // loading label and the news layout.
        return rootLayout;
    }

    /**
     * The package-visible fields below are read and changed by NewsLoadCallback and the click
     * actions, which all hold this instance.
     */
    WeightedLinearLayout rootLayout;
    private TextLabel loadingLabel;

    WeightedLinearLayout newsLayout;
    NewsItemView newsItemView; // top news item
    TextLine noNewsLabel;

    private WeightedLinearLayout buttonLayout;
    private Button2 addButton;
    Button2 modButton;
    Button2 deleteButton;

    /**
     * The last values given to setSource; the actions reuse them to open dialogs and reload, so
     * they stay null until setSource runs.
     */
    Components source;
    NewsSection sourceType;


    @Override
    public void setSource(Components source, NewsSection sourceType) {
        this.source = source;
        this.sourceType = sourceType;

        // Admin access is checked on every call, so switching to another section can show or hide
        // the button row.
        if (sourceType != null && AdminAccess.hasAccess(sourceType.getTarget())) {
            buttonLayout.setVisibility(Visibility.VISIBLE);
        }
        else {
            buttonLayout.setVisibility(Visibility.INVISIBLE_GONE);
        }

        // A null section skips loading entirely, and the root keeps whatever it currently shows.
        if (sourceType != null) {
            // Disabled before the load, so modify and delete cannot act on the previous entry
            // while the new one loads.
            this.modButton.setState(ButtonState.DISABLED);
            this.deleteButton.setState(ButtonState.DISABLED);
            // Replacing the root content with the loading label also hides the previous news until
            // the callback swaps it back.
            this.rootLayout.removeAll();
            this.rootLayout.append2(this.loadingLabel);
            // Requests the range 0 to 1, which is the first entry; NewsLoadCallback handles the
            // result or the error.
            this.sourceType.loadRange(new NewsLoadCallback(this), 0L, 1L);
        }
    }

}
