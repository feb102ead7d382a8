package com.elvovex.lib.codec.stream;

/**
 * Helper class that allows watching on a particular notifier level.
 */
class CharsetReaderNotifier implements Callback {

   final CharsetReader owner;
   final Callback callback;

   CharsetReaderNotifier(CharsetReader owner, Callback callback) {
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
