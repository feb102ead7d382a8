/*
 * Editor listener that fires its frame's trigger on each change and does nothing while no trigger
 * is set.
 */
package com.elvovex.lib.event.editor;

class EventChooserFrameListener implements GameEditorListener
{
   final EventChooserFrame frame;

   EventChooserFrameListener(final EventChooserFrame frame)
   {
      this.frame = frame;
   }

   @Override
   public void onChange()
   {
      if (frame.trigger != null) frame.trigger.perform();
   }
}
