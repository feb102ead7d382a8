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
      // The folder is created first because the screenshot file is written into it.
      if (!Services.getCatalog().getFile("scn/").exists()) {
        Services.getCatalog().getFile("scn/").createDirectories();
      }

      // capture the screenshot...
      final String filename = "screenshot-" + Clock.now() + ".png";
      // The name carries the current timestamp, so files stay distinct unless two shots share one.
      Screenshots.saveScreenshot(Services.getCatalog().getFile("scn/").getChild(filename));
      
      // and show the little popup...
      owner.getComponents().getPointer().getStatusBar().showMessage(Messages.translate("ScreenshotTaken[i18n]: Screenshot Taken"));
      
      // The source asset is the shutter sound, played once the screenshot is taken.
      SettingsHolder.getSettings().play(Services.getCatalog().loadClip(source.getAssetPath()));
    } catch (Exception e) {
      // Any failure along the way, including a partly finished capture, ends up in a single error
      // dialog.
      Ui.showError(e);
    }
  }
}
