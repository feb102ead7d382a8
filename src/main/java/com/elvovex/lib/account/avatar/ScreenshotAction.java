package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.time.Clock;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.text.editor.field.ButtonAdapter2;
import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.capture.Screenshots;
import com.elvovex.lib.client.screen.SettingsHolder;

/**
 * Click handler that saves a screenshot, reports it and records the source image in the settings.
 */
class ScreenshotAction extends ButtonAdapter2 {
  
  final ScreenshotPanel owner;
  final AssetIcon source;
  
  ScreenshotAction(ScreenshotPanel outerThis, AssetIcon source) {
    this.owner = outerThis;
    this.source = source;
  }
  
  @Override
  public void onClick() {
    try {
      // The scheduler is started first because the screenshot file is created through it.
      if (!owner.getAppContext().getAudioOut().getScheduler().isRunning()) {
        owner.getAppContext().getAudioOut().getScheduler().start();
      }

      // capture the screenshot...
      final String filename = "screenshot-" + Clock.now() + ".png";
      // The name carries the current timestamp, so files stay distinct unless two shots share one.
      Screenshots.capture(owner.getAppContext().getAudioOut().getScheduler().createFile(filename));
      
      // and show the little popup...
      owner.getComponents().getPointer().getStatusBar().showMessage(Messages.translate("ScreenshotTaken[i18n]: Screenshot Taken"));
      
      // The screenshot list receives the source asset image, not the captured file.
      SettingsHolder.getSettings().addScreenshot(Services.getCatalog().loadImage(source.getAssetPath()));
    } catch (Exception e) {
      // Any failure along the way, including a partly finished capture, ends up in a single error
      // dialog.
      Ui.showError(e);
    }
  }
}
