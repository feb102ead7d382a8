/*
 * Default view for the notification menu row: an icon box whose content is a row with the
 * notification toggle beside a title and a wrapped note. The box is created in the constructor,
 * but its content exists only once build has been called.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.delegate.Registry;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.gui.component.Element;
import com.elvovex.lib.text.editor.field.SimpleTextLine;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;
import com.elvovex.lib.daemon.Components;

/**
 * Menu row with the toggle that starts or stops the background service with the system tray icon.
 */
public class NotificationMenuImpl extends NotificationMenuBase {

    /**
     * Root element of this view, returned as its key; it is styled from the box style at
     * construction.
     */
    private IconBox menu;

    /**
     * Constructor.
     */
    public NotificationMenuImpl() {
        this(Registry.DEFAULT);
    }

    /**
     * Constructor.
     * @param scoped The resolver.
     */
    public NotificationMenuImpl(Resolver scoped) {
        super(scoped);
        menu = new IconBox(getStyle().boxStyle());
    }

    @Override
    public Element getKey() {
        return menu;
    }

    @Override
    public void build(Components components) {
        // Looks up the toggle view through this view's resolver and passes true, so the toggle is
        // drawn with the highlighted border.
        ToggleItem toggle = new ToggleItem((ToggleBase) lookup(ToggleBase.FACTORY), components, true);
        // build template row
        menu.setContent(Ui.row("..-", new Element[]{
                Ui.size(toggle, 50, 50), Ui.gap(5),
                Ui.fill(Ui.column("...",
                        new TextLine(getStyle().getTitleSkin(), Messages.translate("NotificationsONOFF[i18n]: Notifications ON/OFF")), //i18n
                        Ui.space(3),
                        Ui.wrap(new SimpleTextLine(getStyle().getSimpleTextStyle(), Messages.translate("NotificationsONOFFETC[i18n]: NOTE: notifications show on the status bar!")))))})); //i18n
    }

}
