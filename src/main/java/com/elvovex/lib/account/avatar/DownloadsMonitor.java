/*
 * Size-limited view for a DownloadView that paints its frame behind the child. On each draw it
 * sets the status notifier's downloading flag from the progress task count and the view's visible
 * flag.
 */
package com.elvovex.lib.account.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.widget.Menu;
import com.elvovex.lib.view.layout.SizeLimitedView;
import com.elvovex.lib.boot.capture.TimedMedia;
import com.elvovex.lib.boot.capture.Timing;

class DownloadsMonitor extends SizeLimitedView {
  
  final DownloadView downloadView;
  
  DownloadsMonitor(DownloadView downloadView, Menu wrapped) {
    super(wrapped);
    this.downloadView = downloadView;
  }

  @Override
  public void draw(Timing t) {
    super.draw(t);
    
    // enabled records whether the notice is on, so the notifier is called only on a change; with
    // tasks pending but the download view visible, the else branch turns the notice off.
    if ((downloadView.progressBar.getProgress().getCount() > 0) && !downloadView.visible) {
      if (!downloadView.enabled) {
        downloadView.enabled = true;
        
        // set message about the downloads ongoing...
        downloadView.getComponents().getPointer().getStatusBar().getNotifier().setDownloading(true);
      }
    } else {
      if (downloadView.enabled) {
        downloadView.enabled = false;
        
        // remove message about the downloads...
        downloadView.getComponents().getPointer().getStatusBar().getNotifier().setDownloading(false);
        // Tasks are cleared whenever the notice goes off, whether the count reached zero or the
        // view became visible.
        downloadView.progressBar.getProgress().getTasks().clear();
        
        // Reaching here with visible false means the count dropped to zero, so the finished
        // message is shown; when the view itself became visible, no message is posted.
        if (!downloadView.visible) {
          downloadView.getComponents().getPointer().getStatusBar().getNotifier().showMessage(Messages.translate("DownloadsFinished[i18n]: Downloads Finished"));
        }
      }
    }
  }
  
  @Override
  public void paint(TimedMedia child) {
    // draw frame...
    final int w = this.getWidth();
    final int h = this.getHeight();
    // The frame fills the whole view before super.paint draws the child over it.
    downloadView.frame.draw(child, 0, 0, w, h);
    
    super.paint(child);
  }
}
