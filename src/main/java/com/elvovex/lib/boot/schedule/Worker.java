package com.elvovex.lib.boot.schedule;

import com.elvovex.lib.boot.app.Services;
import com.elvovex.lib.boot.log.Log2;

class Worker extends Thread {

	final WorkerPool pool;
	
	// the task currently executed
	private Timed task = null;
	
	Worker(final WorkerPool pool) {
		this.pool = pool;
	}
	
	public void run() {
		// we start in min thread-priority
		this.setPriority(Thread.MIN_PRIORITY);
		
		// repeat... 
		for (boolean running = true; running;) {
			// check if we have a task
			if (task == null) {
				// try to access next job
				Timed newTask = null;
				Priority newPriority = null;

				synchronized (pool.lock) {
					// get the task with the highest priority
					// (or if a tie, use the first)
					if (pool.tasks.size() > 0) {
						// Scans for the highest ordinal; the strict less-than keeps the earliest
						// entry on a tie, so equal priorities run first in, first out.
						int index = 0;
						Priority priority = (Priority) pool.priorities.get(0);
						for (int i = 1; i < pool.tasks.size(); i++) {
							if (priority.ordinal() < ((Priority) pool.priorities.get(i)).ordinal()) {
								priority = (Priority) pool.priorities.get(i);
								index = i;
							}
						}
						// Removing the same index from both lists keeps tasks and priorities
						// aligned.
						newTask = (Timed) pool.tasks.remove(index);
						newPriority = (Priority) pool.priorities.remove(index);
					}
				}
				
				if (newTask != null) {
					// we have a task
					task = newTask;
					
					// now sort out thread priority
					switch (newPriority) {
						case MIN:
							this.setPriority(Thread.MIN_PRIORITY);
							break;
							
						case STD:
							this.setPriority(Thread.NORM_PRIORITY);
							break;

						case MAX:
							this.setPriority(Thread.MAX_PRIORITY);
							break;
							
						default:
							throw new RuntimeException("Priority not implemented: " + newPriority);
					}
					
				} else {					
					// pick up next some time later...
					if (pool.disposed) {
						// The worker only exits when the queue is empty and the pool is disposed,
						// so queued work is drained first.
						running = false;
					} else {
						try {
							// Polls every 5 ms while idle.
							Thread.sleep(5);
						} catch (InterruptedException e) {
							Log2.error("Error executing worker thread.", e);
						}
					}
				}
			}
			
			if (task != null) {
				// figure the next run
				long start = Services.getScreen().getTime();
				// Elapsed time is measured from start on the screen clock; a result of -1 means
				// the task is finished.
				long remaining = task.remaining(0);
				// termination is only checked after each run of the task
				boolean disposed = false;
				while ((!disposed) && (remaining != -1)) {
					// wait for the timeout...
					long current = Services.getScreen().getTime();
					// Example: start 1000, remaining 250, current 1100 gives a wait of 150, slept
					// as 100 then 50.
					long wait = (start + remaining) - current;
					while ((!disposed) && (wait > 0)) {
						// max wait of 100 msecs
						if (wait > 100) wait = 100;
						// now wait...
						try {
							Thread.sleep(wait);
						} catch (InterruptedException e) {
							Log2.error("Error executing worker thread.", e);
						}

						// next run
						current = Services.getScreen().getTime();
						wait = (start + remaining) - current;
					}
					
					// remaining...
					remaining = task.remaining(current - start);
					// The pool's disposed flag is checked only between runs, so a repeating task
					// ends after its current run once the pool is disposed.
					disposed = pool.disposed;
				}
				
				// done with task -> pick up next job
				task = null;
				
				// relax thread
				this.setPriority(Thread.MIN_PRIORITY);
			}
		}
	}

	final boolean isBusy() {
		return task != null;
	}

}
