/*
 * Completes a permissions lookup for the keys that were fetched. It caches the fetched values in
 * the owner, copies them into the caller's result slots and passes the filled array to the wrapped
 * callback, while errors go straight through.
 */
package com.elvovex.lib.b.a.async;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.auth.key.Permissions;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.suid.KeyList;

class ResultRemapper implements Callback {
  final AsyncBase owner;    
  final KeyList sourceIndex;
  final KeyList targetIndex;
  final Permissions[] results;
  final Callback callback;


  ResultRemapper(AsyncBase owner, KeyList sourceIndex, KeyList targetIndex, Permissions[] results, Callback callback) {
    this.owner = owner;
    this.sourceIndex = sourceIndex;
    this.targetIndex = targetIndex;
    this.results = results;    
    this.callback = callback;
  }
  
  @Override
  public void onSuccess(Object result) {
    // cache and build results
    applyResults((Permissions[])result);
  }

  @Override
  public void onProgress(float progress) {
    // pass...
  }
  
  public void applyResults(Permissions[] values) {
    // cache and build results
    for (int i = 0; i < sourceIndex.size(); i++) {
      // The values array must line up with sourceIndex: values[i] belongs to source key i.
      owner.cache.put(sourceIndex.get(i), values[i]);
    }
    // copy values over
    for (int i = 0; i < targetIndex.size(); i++) {
      // Slots whose key was not fetched keep their earlier content; for example, source [k2, k5],
      // target [k1, k2, k5] and values [v2, v5] give results[1]=v2 and results[2]=v5, leaving
      // results[0] untouched.
      if (sourceIndex.contains(targetIndex.get(i))) {
        results[i] = values[(int)sourceIndex.indexOf(targetIndex.get(i))];        
      }
    }
    // execute callback...
    callback.onSuccess(results);
  }

  @Override
  public void onError(TaskException exception) {
    // pass on the error...
    callback.onError(exception);
  }
}
