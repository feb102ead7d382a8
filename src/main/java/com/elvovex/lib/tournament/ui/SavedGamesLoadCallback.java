/*
 * Receives the result of the background load of saved games and rebuilds the presenter's list from
 * it, or shows an error notice. On success the handles become the presenter's pending list and the
 * view is emptied. Rows are built only while the view is visible; otherwise the handles just
 * stored are released at once.
 */
package com.elvovex.lib.tournament.ui;

import com.elvovex.lib.b.c.d.worlds.WorldHandle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.view.layout.WeightedLinearLayout;
import com.elvovex.lib.text.editor.field.TextLine;
import com.elvovex.lib.gui.scroll.IconBox;

import java.util.ArrayList;
import java.util.List;

class SavedGamesLoadCallback extends ThreadedCallback {
  final SavedGamesLoadTask owner;
  
  SavedGamesLoadCallback(SavedGamesLoadTask owner) {
    this.owner = owner;
  }

  @Override
  public void doSuccess(Object result) {
    onBundlesLoaded((WorldHandle[])result);
  }
  
  @Override
  public void doProgress(float progress) {
    // n/a - don't care!
  }
  

  public void onBundlesLoaded(WorldHandle[] bundles) {
          // Copies the array into a list so the presenter can sort it and hold it.
          List bundleList = new ArrayList(bundles.length);
          for (int i=0; i<bundles.length; i++) {
              bundleList.add(bundles[i]);
          }
          owner.owner.setBundles(bundleList);
          owner.owner.view.removeAll();
          if (owner.owner.visible) {
            WeightedLinearLayout layout = Ui.createList(owner.owner.getRowHeight());
            owner.owner.view.addExpanding(layout);
            owner.owner.populateView(layout, bundleList);
          }
          else {
            // An invisible view keeps no handles, the same rule the visibility handler applies.
            owner.owner.clearBundles();
          }
      }
  
  @Override
  public void doError(TaskException t) {
                
                // Removing all children also drops the loading label before the error notice is
                // added.
                owner.owner.view.removeAll();
        
                // oops, big error :(
                Log2.debug("Error loading bundles.", t);
                owner.owner.view.addExpanding(new IconBox(owner.owner.getBase().getWarningIcon(), new TextLine(owner.owner.getBase().getTextStyle(), Messages.translate("ErrorLoadingBundles[i18n]: Error loading bundles."))));
    }
  
}
