package com.elvovex.lib.account;

import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.pack.cache.PackCache;
import java.util.ArrayList;
import java.util.List;

/**
 * Manages downloads of files. Constructor is made protected and can thus only
 * be called from subclasses such as SimpleDownloadManager.
 */
public class DownloadManager {

	private DownloadResults resultsCache;
	/**
	 * Guards the downloads list. The results object uses its own lock.
	 */
	private final Object lock = new Object(); // prevent parallel access to downloads
	PackCache listener;
	DownloadListener executor;
	private List downloads;
	
	/**
	 * Creates a new instance.
	 */
	protected DownloadManager(PackCache listener, DownloadListener executor) {
		this.listener = listener;
		this.executor = executor;
		this.downloads = new ArrayList(16);
	}

	public synchronized DownloadResults getResults() {
		if (resultsCache == null) {
			// Created lazily once, so every caller shares the same results queue.
			resultsCache = new DownloadResults(this);
		}	
		return resultsCache;
	}

	public DownloadInfo findDownload(Account account) {
		synchronized (lock) {
			// find download
			for (int i = 0; i < downloads.size(); i++) {
				if (((DownloadInfo) downloads.get(i)).getSource().equals(account)) {
					// well, found
					return (DownloadInfo) downloads.get(i);
				}
			}
		}
		
		// not found
		return null;
	}
	
	public int getDownloadCount() {
		synchronized (lock) {
			return downloads.size();
		}
	}

	/** Same as getDownloadCount. */
	public int getCount() {
		return getDownloadCount();
	}

	/** Same as getResults: the finished downloads, which the progress still counts in. */
	public DownloadResults getTasks() {
		return getResults();
	}
	
	public int getActiveCount() {
		synchronized (lock) {
			// count active/running downloads
			int active = 0;
			for (int i = 0; i < downloads.size(); i++) {
				DownloadInfo download = (DownloadInfo) downloads.get(i);
				// Active means neither failed nor complete. Finished downloads still count here
				// until they are removed.
				if ((!download.hasError()) && (!download.isComplete())) {
					active++;
				}
			}
			return active;
		}
	}
	
	/**
	 * Starts a download or returns the existing one if the download is already running. Downloads
	 * must be removed after processing to delete their files.
	 */
	protected DownloadInfo startDownload(Account source) {
		// does it exist?
		DownloadInfo download = findDownload(source);
		// One entry per account. A repeat start returns the existing info and starts no second
		// probe.
		if (download != null) {
			// well, we already should have it...
			Log2.warn("Download already active: " + source.toString() + " (we return the same download info again).");
		} else {
			// create new download environment...
			download = DownloadInfo.create(source);
			// The find and the add are separate lock sections, so two racing starts can both add.
			synchronized (lock) {
				downloads.add(download);
			}
			
			// start getting the speed
			new SpeedProbe(this, download);
		}
		
		// report the download
		return download;
	}
	
	protected void removeDownload(DownloadInfo download) {
		synchronized (lock) {
			if (downloads.contains(download)) {
				downloads.remove(download);
			} else {
				// Removing twice throws, so each download may go to results only once.
				throw new RuntimeException("Download not found: " + download); // should never happen
			}
		}
		// The file is deleted outside the lock. Pending chunks then see a null file and stop.
		download.deleteFile();
	}
	
	protected void cancelAll() {
		// This size check is read without the lock.
		if (downloads.size() > 0) {
			// copy downloads and clear them
			List copy = new ArrayList(downloads.size());
			synchronized (lock) {
				for (int i = 0; i < downloads.size(); i++) {
					copy.add(downloads.get(i));
				}
				// Clearing first means the later deletes run outside the lock. Running chunks then
				// find no file and stop.
				downloads.clear();
			}
			
			// delete files
			for (int i = 0; i < copy.size(); i++) {
				((DownloadInfo) copy.get(i)).deleteFile();
			}
		}
	}
	
	public long getDownloadedBytes() {
		long downloaded = 0;
		synchronized (lock) {
			// count down what belongs to this manager only (not the results that are done)
			for (int i = 0; i < downloads.size(); i++) {				
				DownloadInfo info = (DownloadInfo) downloads.get(i);
				// Counts only downloads still held. Results add their own share separately.
				downloaded += info.getDownloaded();
			}
		}
		return downloaded;
	}

	public long getTotalBytes() {
		long total = 0;
		synchronized (lock) {
			// count down what belongs to this manager only (not the results that are done)
			for (int i = 0; i < downloads.size(); i++) {
				total += ((DownloadInfo) downloads.get(i)).getSize();
			}
		}
		return total;
	}
	
}
