/*
 * Callback wrapper that hands the owning ConditionalReader, not the notifying source, to its
 * callback, and only when that source reports isEnd.
 */
package com.elvovex.lib.codec.stream;

/**
 * Helper class that allows watching on a particular notifier level.
 */
class ConditionalReaderNotifier implements Callback {

   final ConditionalReader owner;
   final Callback callback;

   ConditionalReaderNotifier(ConditionalReader owner, Callback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void accept(Object o) {
      forwardIfEnd((Reader)o);
   }

   public void forwardIfEnd(Reader reader) {
      if (reader.isEnd()) {
         callback.accept(owner);
      }
   }

}
