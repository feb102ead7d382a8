package com.elvovex.lib.codec.stream;

/**
 * Helper class that allows watching on a particular notifier level.
 */
class Notifier implements Callback {

   final SerialDecoder item;
   final Listener listener;

   Notifier(SerialDecoder item, Listener listener) {
      this.item = item;
      this.listener = listener;
   }

   @Override
   public void accept(Object o) {
      notifyListener((DataReader)o);
   }
   
   public void notifyListener(DataReader reader) {
      listener.handle(item);
   }
      
}
