package com.elvovex.lib.common.ui;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.DelayedTask;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.client.screen.SettingsHolder;
import com.elvovex.lib.demo.AppContextHolder;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.ui.select.ChoiceMenu;
import com.elvovex.lib.core.gui.element.type.MessageType;

/**
 * Deferred task that shows a fixed error dialog with a single OK option, using the given title.
 */
final class ErrorTask extends DelayedTask {

    final String title;
    final Callback callback;

    ErrorTask(String title, Callback callback) {
        this.title = title;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The settings store is flushed before the dialog is shown, so it is written even if
        // opening the dialog fails below.
        if (SettingsHolder.getCurrent() != null) {
            SettingsHolder.getCurrent().getBoard().flush();
        }
        // Failure to open the dialog is only logged. The callback is then never invoked.
        try {
            // show the dialog
            Ui.getScreen().addFrame(new ChoiceMenu(MessageType.FAILURE, Messages.translate("[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: 错误 [ja]: エラー [ko]: 오류 [ru]: ошибка"), this.title, new String[]{Messages.translate("OK[i18n]: OK")}, new ErrorCallback(this), true));
        } catch (Exception  exception) {
            // we failed opening dialog
            Log2.error("Error opening ERROR dialog for \"" + exception + "\".", exception);
        }
    }
}
