/*
 * Link component laid out as a column: an expanding text label, a gap of 5 and an icon button. The
 * button's listener is a LinkClickAction, which reads the package-visible url field at click time.
 * setUrl stores that field and sets the button's state: enabled for a non-null URL, disabled for
 * null. setText hands the text to the label, and the column is the element the component returns.
 */
package com.elvovex.lib.news.ui;

import com.elvovex.lib.display.transform.ColorFillDrawable;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.demo.AppContextHolder;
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
import com.elvovex.lib.text.editor.field.ChoiceButton;
import com.elvovex.lib.core.gui.element.type.ButtonState;

/**
 * A component showing a link.
 */
public class LinkView extends LinkComponent {
    /**
     * Package-visible so LinkClickAction can read it when clicked; null until setUrl is given a
     * URL.
     */
    String url;
    private WeightedLinearLayout layout;
    /**
     * Holds the link text, which setText passes on through setImagePath.
     */
    private ChoiceButton label;
    /**
     * The icon button whose clicks run LinkClickAction; its enabled state follows setUrl.
     */
    private Button2 textField;

    public LinkView(NewsIcon icon) {
        this(Registry.DEFAULT, icon);
    }

    public LinkView(Resolver b, NewsIcon icon) {
        super(b);
        // The application context must be a ViewSpecParser, which supplies the text alignment and
        // font style below; any other context type makes the cast throw ClassCastException.
        ViewSpecParser spec = (ViewSpecParser) AppContextHolder.getContext();
        layout = Ui.createColumn(4);
        label = new ChoiceButton(getBase().getStorage());
        // The label goes in as the expanding child, ahead of the gap and the button.
        layout.addExpanding(label);
        layout.append2(Ui.createGap(5));

        // Four opaque fills shared by the renderer's slots below: default and medium are each used
        // twice, light twice, and dark once, in the last slot.
        ColorFillDrawable fillDefault = new ColorFillDrawable(0xFF808080);
        ColorFillDrawable fillMedium = new ColorFillDrawable(0xFF909090);
        ColorFillDrawable fillLight = new ColorFillDrawable(0xFFA0A0A0);
        ColorFillDrawable fillDark = new ColorFillDrawable(0xFF202020);
        // The button is fixed at 54 by 54 with zero insets and indent, and both style arguments
        // use the spec's font style. Each of the seven following groups is a zero value, zero
        // padding and one of the fills above.
        textField = new Button2(new TextRenderer(new MenuItemLayout(Insets.of(0,  0, 0, 0), Dimension.of(54, 54), Indent.zero(), spec.getTextAlignment(), spec.getFontStyle(), spec.getFontStyle(), TextPlacement.TEXT_C_VIEW_L,
                0,
                Padding.zero(),
                fillDefault,
                0,
                Padding.zero(),
                fillDefault,
                0,
                Padding.zero(),
                fillMedium,
                0,
                Padding.zero(),
                fillMedium,
                0,
                Padding.zero(),
                fillLight,
                0,
                Padding.zero(),
                fillLight,
                0,
                Padding.zero(),
                fillDark
        )));
        // The same icon is set for every image slot and as the current image.
        textField.setAllImages(icon.getIcon());
        textField.setImage(icon.getIcon());
        // The click action keeps a reference to this view rather than a copy of the URL, so later
        // setUrl calls take effect without registering a new listener.
        textField.setListener(new LinkClickAction(this));
        // The button is wrapped in a button box before it is appended as the column's last child.
        layout.append2(Ui.createButtonBox(textField));
    }

    @Override
    public Element getKey() {
        // The column built in the constructor is the element shown for this component.
        return layout;
    }

    @Override
    public void setText(String text) {
        // Both branches pass the value on. In the null branch, the (String) cast selects the
        // String overload of setImagePath.
        if (text != null) {
            label.setImagePath(text);
        }
        else {
            label.setImagePath((String) null);
        }
    }

    @Override
    public void setUrl(String url) {
        // A non-null URL enables the button and is stored. Null disables the button and clears the
        // stored URL.
        if (url != null) {
            textField.setState(ButtonState.ENABLED);
            this.url = url;
        }
        else {
            textField.setState(ButtonState.DISABLED);
            this.url = null;
        }
    }

}
