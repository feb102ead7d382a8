/*
 * Decodes bytes already read for a LoadCallback into the graphic its type asks for, through the
 * owning platform, and reports the result to the callback.
 */
package com.elvovex.lib.boot.plaf.impl.libgdx;

import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.boot.schedule.DelayedTask;

class DecodeTask extends DelayedTask {
	
	final LoadCallback loader;
	final byte[] data;
	
	DecodeTask(LoadCallback loader, byte[] data) {
		this.loader = loader;
		this.data = data;
	}
	
	@Override
	public void run() {
		try {
			// Each type branch reports progress of 1 before onSuccess, and an unknown type throws
			// so that it lands in the catch below.
			switch (loader.type) {
			case BITMAP:
				loader.callback.onProgress(1);
				loader.callback.onSuccess(loader.owner.loadImage(data));
				break;
			case IMAGE:
				loader.callback.onProgress(1);
				loader.callback.onSuccess(loader.owner.decodeImageWith(data, loader.options, loader.format));
				break;
			case IMAGE_BUFFERED:
				loader.callback.onProgress(1);
				loader.callback.onSuccess(loader.owner.loadSurface(data, loader.options));
				break;
			case PATTERN:
				loader.callback.onProgress(1);
				loader.callback.onSuccess(loader.owner.decodeImage(data, loader.options));
				break;
			case PATTERN_BUFFERED:
				loader.callback.onProgress(1);
				loader.callback.onSuccess(loader.owner.decodeSprite(data, loader.options));
				break;
			default:
				throw new RuntimeException("Callback type not implemented: " + loader.callback);
			}
		}
		catch (Exception error) {	
			// Any failure, including one from the default branch, is wrapped with the resource
			// name.
			loader.callback.onError(new TaskException("Error loading graphic: " + loader.resource, error));
		}
		// This runs after both success and error, so the owner is told that the load finished on
		// either path.
		loader.owner.onLoadDone();
	}
	
}
