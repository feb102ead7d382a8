package com.elrefen.app.economy.structures;

import com.elvovex.lib.a.task.ObjectSerializer;
import com.elvovex.lib.boot.app.config.core.Retainable;
import com.elvovex.lib.pict.Pict;

/**
 * Wraps an optional picture service and forwards reference counting to it. Every method does
 * nothing while no service is set.
 */
public final class ServiceHandle implements Retainable {
	
	public final static ObjectSerializer serializer = new ServiceHandleSerializer();
	
	Pict service;

	
	ServiceHandle() {
		
	}
	
	
	// -- provider access methods --
	
	public static ServiceHandle create() {
		ServiceHandle handle = new ServiceHandle();
		handle.service = null;
		
		return handle;
	}
	
	
	// -- handle methods --
	
	public Pict getService() {
		return service;
	}
	
	public void setService(Pict service) {
		this.service = service;
	}
	
	@Override
	public void retain() {
		if (service != null) {
			service.retain();
		}
	}

	@Override
	public void release() {
		if (service != null) {
			service.release();
		}
	}
	
	public void close() {
		if (service != null) {
			// Disposes the service outright instead of dropping one reference as release does.
			service.dispose();
		}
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

	/** Same as getService. */
	public Pict getIcon() {
		return getService();
	}

	/** Same as getIcon. */
	public Pict toPict() {
		return getIcon();
	}
}
