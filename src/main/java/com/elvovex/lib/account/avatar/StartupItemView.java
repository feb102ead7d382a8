/*
 * Builds, once and in its constructor, a dialog with a wrapped explanatory text, a toggle bound to
 * the current settings and a single OK choice. onError places that dialog on the given surface;
 * choosing OK closes it and then calls the handler if one was set. update only records the account
 * and settings.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.account.access.Member;
import com.elvovex.lib.b.b.b.login.GameBoard;
import com.elvovex.lib.common.ui.widget.Surface;
import com.elvovex.lib.delegate.Resolver;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.screen.ui.EmptyToolbar;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.SelectGroup;
import com.elvovex.lib.ui.select.SelectGroupListener;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.view.layout.WeightedLinearLayout;

/**
 * The startup item in its plain form: a dialog with the tray service's toggle; closing it tells
 * the handler.
 */
public class StartupItemView extends StartupItemBase {

  /**
   * Null until setHandler is called; onSelect checks it before calling onDone.
   */
  Callback handler;
  Member account;
  GameBoard settings;

  final SelectGroup dialog;

  public StartupItemView(Resolver resolver) {
    super(resolver);

    WeightedLinearLayout content = Ui.createVertical(8);
    // the text wrapped within 250 pixels, as high as its lines; the toggle at its size, of the session's components
    content.append2(new SizeLimitedView(EmptyToolbar.INSTANCE, new TextLine(Messages.translate("StartServiceAtStartupDOT[i18n]: Run the notification service in the system tray to be told about your games while the app is closed.")), 250) {
      // The height follows the wrapped text: the row height at the preferred width, so the view is
      // as tall as the text's lines at that width.
      @Override
      public int getPreferredHeight() {
        return getRowHeight(getPreferredWidth());
      }
    });
    content.append2(Ui.createCenter(new ToggleItem(SettingsHolder.getCurrent())));

    dialog = new SelectGroup(Messages.translate("Notifications[i18n]: Notifications"),
        new CharSequence[] { Messages.translate("OK[i18n]: OK") });
    dialog.setSelectedItem(content);
    dialog.setAction(new SelectGroupListener() {
      @Override
      public void update() {
      }

      @Override
      public void onSelect(int index) {
        // The dialog is closed before the handler runs, whatever index is chosen, since the dialog
        // offers only the one OK choice.
        dialog.close();
        if (handler != null) {
          handler.onDone();
        }
      }
    });
  }

  @Override
  public void setHandler(Callback handler) {
    this.handler = handler;
  }

  @Override
  public void update(Member account, GameBoard settings) {
    this.account = account;
    this.settings = settings;
  }

  @Override
  public void onError(Surface screen) {
    // The dialog is built once in the constructor, so each call adds that same dialog object to
    // the surface.
    screen.addFrame(dialog);
  }

}
