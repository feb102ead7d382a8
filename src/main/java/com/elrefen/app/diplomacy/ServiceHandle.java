package com.elrefen.app.diplomacy;

import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.pict.Pict;

public final class ServiceHandle implements Retainable {

	public static final ObjectSerializer serializer = new ServiceHandleSerializer();
	
	Pict service;
	
	ServiceHandle() {
	}
	
	public static ServiceHandle create() {
		return new ServiceHandle();
	}
	
	/**
	 * service must be set before this call. create() leaves it null.
	 */
	@Override
	public void retain() {
		service.retain();
	}

	@Override
	public void release() {
		service.release();
	}

	public void close() {
		service.dispose();
	}

	public Pict getService() {
		return service;
	}

	public void setService(Pict service) {
		this.service = service;
	}

	/**
	 * Same as retain(); used when a loaded bundle refreshes its parts.
	 */
	public void refresh() {
		retain();
	}

	/**
	 * Same as close(); used once the bundle is the active one.
	 */
	public void activate() {
		close();
	}

	/** The invention's icon, as getService. */
	public Pict getIcon() {
		return getService();
	}

	/** Same as getIcon. */
	public Pict getPicture() {
		return getService();
	}

	/** Same as getIcon. */
	public Pict getDrawable() {
		return getService();
	}
}
