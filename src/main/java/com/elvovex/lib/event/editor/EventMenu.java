/*
 * Chooser view built as three labelled rows of buttons, which open the add-event frame, the quick
 * game list and the template chooser in that order. Each button action holds this menu and reads
 * its components field when clicked, so the components last given to setComponents are the ones
 * used. A template picked in the template chooser is passed through TemplatesCallback to the
 * callback set with setCallback, which is how selections reach an EventChooser.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.daemon.Components;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.icon.TripleIcons;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.core.gui.element.type.ButtonState;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.media.align.Orientation;
import com.elvovex.lib.text.editor.field.OrientedBox;
import com.elvovex.lib.text.editor.field.Button2;

public class EventMenu extends EventChooserBase {

    /** The callback or null if none set. */
    EventChooserCallback callback;

    /**
     * Components handed to each launched dialog; null until setComponents is called.
     */
    Components components;
    private WeightedLinearLayout layout = Ui.createWeightedLayout(8);

    public EventMenu(TripleIcons icons) {
        this(Registry.DEFAULT, icons);
    }

    public EventMenu(Resolver resolver, TripleIcons icons) {
        super(resolver);

        // build view...
        Button2 all = new Button2(getUi().buttonStyle(), Messages.translate("Events\u005Bi18n\u005D: Events") + "...");
        // The first two buttons are set to ENABLED_HIGHLIGHTED, while the templates button keeps
        // its default state.
        all.setState(ButtonState.ENABLED_HIGHLIGHTED);
        all.setListener(new AddEventAction(this));
        // Each row holds a padded label, a zero-size spacer and the button sized at 140.
        layout.append2(Ui.createRows(".-.", new Element[] {
            Ui.padding(Ui.wrapInPadding(Ui.wrapElement(new TextLine(getUi().getTextStyle(), Messages.translate("Schedule\u005Bi18n\u005D: Schedule") + ": "))), 10),
            Ui.createSpacer(0),
            Ui.createSized(all, 140)
        }));

        Button2 quickJoin = new Button2(getUi().buttonStyle(), Messages.translate("QuickJoin\u005Bi18n\u005D: Quick Join") + "...");
        quickJoin.setState(ButtonState.ENABLED_HIGHLIGHTED);
        quickJoin.setListener(new QuickJoinAction(this));
        layout.append2(Ui.createRows(".-.", new Element[] {
            Ui.padding(Ui.wrapInPadding(Ui.wrapElement(new TextLine(getUi().getTextStyle(), Messages.translate("Manage\u005Bi18n\u005D: Manage") + ": "))), 10),
            Ui.createSpacer(0),
            Ui.createSized(quickJoin, 140)
        }));

        // A horizontal gap-sized box separates the two upper rows from the templates row.
        layout.append2(new OrientedBox(getUi().getGap(), Orientation.HORIZONTAL));

        Button2 templates = new Button2(getUi().buttonStyle(), Messages.translate("Templates\u005Bi18n\u005D: Templates") + "...");
        templates.setListener(new TemplatesAction(this));
        // This row reuses the Manage label of the row above.
        layout.append2(Ui.createRows(".-.", new Element[] {
            Ui.padding(Ui.wrapInPadding(Ui.wrapElement(new TextLine(getUi().getTextStyle(), Messages.translate("Manage\u005Bi18n\u005D: Manage") + ": "))), 10),
            Ui.createSpacer(0),
            Ui.createSized(templates, 140)
        }));
    }

    @Override
    public Element getKey() {
        // The whole menu is exposed as its single layout element.
        return layout;
    }

    @Override
    public void setCallback(EventChooserCallback callback) {
        // Kept for TemplatesCallback, which forwards template selections to it.
        this.callback = callback;
    }

    @Override
    public void setComponents(Components components) {
        this.components = components;
    }
}
