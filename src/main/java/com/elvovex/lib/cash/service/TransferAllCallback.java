/*
 * Joins the answers of transferAll: when the ResourceLoader reports done, the KeyedList found in
 * each holder is copied, in holder order, into one list for the caller's Callback. Errors pass
 * straight through and progress is ignored.
 */
package com.elvovex.lib.cash.service;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.Listener;

class TransferAllCallback implements Listener {

  final CashService service;
  final SettableValueHolder[] parts;
  final Callback listener;

  TransferAllCallback(CashService pService, SettableValueHolder[] pParts, Callback pL) {
    service = pService;
    parts = pParts;
    listener = pL;
  }

  @Override
  public void onProgress(float pProgress) {
  }

  @Override
  public void onDone() {
    // find size
    int size = 0;
    for (int i=0; i<parts.length; i++) {
      // Null holders are skipped; any non-null value must be a KeyedList, or the cast throws
      // ClassCastException.
      size = parts[i].value!=null ? (int) (size + ((KeyedList) parts[i].value).size()) : size;
    }

    // create list
    KeyedList result = new KeyedList(size);
    for (int i=0; i<parts.length; i++) {
      if (parts[i].value!=null) {
        for (int j=0; j<((KeyedList) parts[i].value).size(); j++) {
          result.add(((KeyedList) parts[i].value).get(j));
        }
      }
    }

    // send listener
    listener.onSuccess(result);
  }

  @Override
  public void onError(TaskException pError) {
    listener.onError(pError);
  }

}
