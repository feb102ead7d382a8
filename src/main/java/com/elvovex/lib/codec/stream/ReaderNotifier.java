package com.elvovex.lib.codec.stream;

/**
 * Helper class that allows watching on a particular notifier level.
 */
class ReaderNotifier implements Callback {

   final AbstractReader owner;
   final Callback callback;

   ReaderNotifier(AbstractReader owner, Callback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public void accept(Object o) {
      forward((Reader)o);
   }

   public void forward(Reader reader) {
      callback.accept(owner);
   }
   
}
