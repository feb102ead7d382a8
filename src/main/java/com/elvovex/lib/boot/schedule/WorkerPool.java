package com.elvovex.lib.boot.schedule;

import java.util.ArrayList;
import java.util.List;

/**
 * A worker pool running timed tasks on background threads.
 */
public class WorkerPool {
	
	volatile boolean disposed = false; // no new tasks accepted after dispose!
	final Object lock = new Object();

	// wrapped in synchronized(lock)!
	List tasks;
	List priorities;
	
	// no need for synchronized
	private List workers;
	
	/**
	 * Constructs the worker pool and starts the workers. Note that the workers need 
	 * to be terminated manually.
	 */
	public WorkerPool(final int size) {
		// create the lists
		this.tasks = new ArrayList(size * 8);
		// Both lists are parallel: index i of priorities belongs to index i of tasks, so they must
		// always be added to and removed from together under lock.
		this.priorities = new ArrayList(size * 8);
		
		// create & start the workers
		workers = new ArrayList(size);
		for (int i = 0; i < size; i++) {
			Worker w = new Worker(this); 
			workers.add(w);
			w.start();
		}
	}
	
	/**
	 * Constructs the worker pool and starts the workers. Note that the workers need 
	 * to be terminated manually.
	 */
	public WorkerPool() {
		// Defaults to eight worker threads.
		this(8);
	}
	
	public int getBusyCount() {
		int count = 0;
		if (workers != null) {
			for (int i = 0; i < workers.size(); i++) {
				if (((Worker) workers.get(i)).isBusy()) {
					count++;
				}
			}
		}
		return count;
	}
	
	public int getWorkerCount() {
		return workers.size();
	}
	
	/**
	 * Rejects new tasks once dispose() has run; tasks already queued are still picked up by
	 * workers until the queue drains.
	 */
	public void submit(final Timed task, final Priority priority) {
		if (disposed) {
			throw new RuntimeException("Already disposed.");
		}
		
		// add the task to the list
		synchronized (lock) {
			tasks.add(task);
			priorities.add(priority);
		}
	}
	

	/**
	 * Terminates all workers.
	 */
	public void dispose() {
		// stop all workers
		disposed = true;
	}

}
