/*
 * Wraps the caller's callback for a range load from NewsSection: on success it stores a
 * single-entry result for range 0 to 1 in the owner's cache under the owner's lock, then forwards
 * the result; errors pass straight through and progress is dropped.
 */
package com.elvovex.lib.news.section;

import com.elvovex.lib.suid.KeyedList;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.Callback;

class PageCallback implements Callback {

    final NewsSection owner;
    final long start;
    final long end;
    
    final Callback listener;

    PageCallback(NewsSection owner, long start, long end, Callback listener) {
        this.owner = owner;
        this.start = start;
        this.end = end;
        
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object result2) {
        handleResult((KeyedList) result2);
    }
    
    @Override
    public void onProgress(float progress) {
        // ignore
    }
    
    public void handleResult(KeyedList result) {
        // Only the exact range start 0, end 1 holding one item is cached, matching the cache
        // lookup in NewsSection.loadRange.
        if ((start==0)&&(end==1)&&(result.size()==1)) {
            // load entry.. add to cache
            synchronized(owner.lock) {
                Object key = null;
                owner.cache.put(key, result.get(0L));
            }
        }
        
        // return to listener
        listener.onSuccess(result);
    }
    
    @Override
    public void onError(TaskException error) {
        listener.onError(error);
    }
    
}
