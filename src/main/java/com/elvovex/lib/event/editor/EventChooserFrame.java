/*
 * Wraps an AbstractGameEditor resolved from the shared registry, exposing its Player through
 * getEvent and setEvent and turning the editor's change notifications into an optional Trigger.
 * The constructor registers an EventChooserFrameListener before loading the initial player. That
 * listener checks the trigger field on each change, so a trigger set later with setListener still
 * receives changes.
 */
package com.elvovex.lib.event.editor;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.delegate.DelegatingView;
import com.elvovex.lib.delegate.ViewHost;
import com.elvovex.lib.match.pool.Player;

/**
 * A frame class that uses the game editor to present an editing page to the user.
 */
public class EventChooserFrame extends DelegatingView
{
   @Override
   public ViewHost getDelegate()
   {
      return getEditor();
   }

   /**
    * Null until setListener is called; while null, editor changes are ignored.
    */
   Trigger trigger;

   public EventChooserFrame()
   {
      this((AbstractGameEditor) DelegatingView.REGISTRY.resolve(AbstractGameEditor.FACTORY));
   }

   public EventChooserFrame(final AbstractGameEditor editor)
   {
      // A null player is passed on to setGame as the initial value.
      this(editor, null);
   }

   public EventChooserFrame(final AbstractGameEditor editor, final Player modelGame)
   {
      super(editor);

      editor.setListener(new EventChooserFrameListener(this));
      setEvent(modelGame);
   }

   public AbstractGameEditor getEditor()
   {
      return (AbstractGameEditor) super.getDelegate();
   }

   public void setListener(final Trigger trigger)
   {
      this.trigger = trigger;
   }

   public Player getEvent()
      throws TaskException
   {
      return getEditor().getGame();
   }

   public void setEvent(final Player player)
   {
      getEditor().setGame(player);
   }
}
