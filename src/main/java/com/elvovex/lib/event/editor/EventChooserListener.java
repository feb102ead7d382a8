/*
 * Chooser callback that forwards each selected key to the owning EventChooser's listener, which is
 * read at call time and skipped while null.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.match.pool.PlanSpaceKey;

class EventChooserListener implements EventChooserCallback
{
   final EventChooser chooser;

   EventChooserListener(final EventChooser chooser)
   {
      this.chooser = chooser;

   }

   @Override
   public void onSelect(final PlanSpaceKey id)
   {
      if (chooser.listener != null) chooser.listener.onSelect(id);
   }
}
