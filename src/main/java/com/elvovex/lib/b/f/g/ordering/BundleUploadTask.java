/*
 * Receives the result of loading the bundle's picture and submits it through the pack cache with a
 * BundleUploadCallback. The submit carries the bundle's info fields, the bundle data loaded one
 * step earlier and the chosen shots.
 */
package com.elvovex.lib.b.f.g.ordering;

import com.elvovex.lib.math.Version;
import com.elvovex.lib.suid.Rank;
import com.elvovex.lib.pict.Pict;
import com.elvovex.lib.a.task.TaskException;
import com.elvovex.lib.ui.Ui;
import com.elvovex.lib.boot.schedule.ThreadedCallback;
import com.elvovex.lib.boot.log.Log2;
import com.elvovex.lib.account.PackKey;
import com.elvovex.lib.module.content.download.bundle.BundleInfo;
import com.elvovex.lib.account.access.Member;

class BundleUploadTask extends ThreadedCallback {
	
	final BundleInfo bundle;
	final byte[] data;
	final PictureUploadTask parent;

	BundleUploadTask(PictureUploadTask parent, BundleInfo config, byte[] data) {
		this.parent = parent;
		this.bundle = config;
		this.data = data;
	}

	@Override public void doSuccess(Object result) {
		// success
		byte[] response = (byte[]) result;
		// The load result is taken as the raw picture bytes.
		uploadBundle(response);
	}

	@Override public void doProgress(float progress) {
		// progress is not shown
	}
	
	public void uploadBundle(byte[] image) {
		PackKey variant = bundle.getVariant();
		Version goal = bundle.getConfig();
		String meta = bundle.getPath();
		Rank status = bundle.getStatus();
		Member author = bundle.getHeader();
		String name = bundle.getName();
		String description = bundle.getLocale();
		// Without bytes, no lead picture is made and null is passed on.
		Pict lead = image != null ? Pict.fromBytes(image) : null;

		// data
		int version = bundle.getVersion();
		// Logic and store are always submitted as null.
		String logic = null;
		String store = null;
		// The bundle data loaded by ResourceLoader in uploadPictures.
		byte[] info = data;
		
		// shot images
		Pict[] shots = parent.images;

		// submit the bundle
		parent.owner.service.submitDetailed(new BundleUploadCallback(this), variant, goal, meta, status, author, name, description, lead, version, logic, store, info, shots);
	}
	
	@Override public void doError(TaskException error) {
		// failure to load pict => error
		parent.dialog.close();
		Log2.debug("Error loading pict.", error);
		Ui.showError(error);
	}
	
}
