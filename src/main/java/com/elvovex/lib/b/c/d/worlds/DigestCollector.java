/*
 * Collects the digests loaded for a batch of save files and turns them into WorldHandles, keeping
 * one handle per world key. Entry i of digests belongs to entry i of handles. The list is built
 * and passed to the callback both on completion and after an error, so a failed batch still
 * reports the digests that did load.
 */
package com.elvovex.lib.b.c.d.worlds;

import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.boot.schedule.Callback;
import com.elvovex.lib.boot.schedule.ThreadedListener;
import com.elvovex.lib.a.task.SettableValueHolder;
import com.elvovex.lib.a.task.TaskException;

import java.util.ArrayList;
import java.util.List;

class DigestCollector extends ThreadedListener {

    final WorldStore owner;
    final SettableValueHolder[] digests;
    final List handles;
    final Callback callback;
    
    DigestCollector(final WorldStore owner, final SettableValueHolder[] digests, final List handles, final Callback callback) {
    	this.owner = owner;
    	this.digests = digests;
    	this.handles = handles;
    	this.callback = callback;
    }
    
    @Override
    public void doProgress(final float progress) {
    }
    
    @Override
    public void doDone() {
      buildHandleList();
    }
    
    @Override
    public void doError(final TaskException e) {
      Log2.error("Error parsing bundle digests.", e);
      buildHandleList();
    }
    
    /**
     * Walks the digests in order and skips null ones. For a key already in the list, the entry is
     * replaced only when the new digest's time is after the stored one. For example, digests
     * A(t1), B, A(t2) with t2 later give [A(t2), B], and A keeps its first slot.
     */
    private void buildHandleList() {
      List result = new ArrayList(digests.length);
      for (int i = 0; i < digests.length; i++) {
        if (digests[i].value != null) {
          // add bundle to list or replace with newer version
          boolean add = true;
          for (int j = 0; j < result.size(); j++) {
            if (((World) digests[i].value).getKey().equals(((WorldHandle) result.get(j)).getWorld().getKey())) {
              // check version & if newer replace
              if (((World) digests[i].value).getVersion().isAfter(((WorldHandle) result.get(j)).getWorld().getVersion())) {
                result.set(j, new WorldHandle(owner, (Handle) handles.get(i), (World) digests[i].value));
              }
              // This is also cleared when the existing entry is newer, so an older duplicate is
              // dropped.
              add = false;
            }
          }
          if (add) {
            result.add(new WorldHandle(owner, (Handle) handles.get(i), (World) digests[i].value));
          }
        }
      }
      
      callback.onSuccess(result.toArray(new WorldHandle[result.size()]));
    }
}
