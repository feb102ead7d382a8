package com.elvovex.lib.remote.blockstore;

/**
 * XIO path helpers for the blockstore services.
 */

public final class IoPaths
{
	/**
	 * Returns the path to the XIO-based io service of the given name.
 	 * @param domain the domain of the service
	 * @param name the name of the service
	 * @return the xio io service path string
	 */
	public static final String ioPath(String domain, String name)
	{
		// For example, domain "a" and name "b" give "/xio_a/io/b".
		return "/xio_"+domain+"/io/" + name;
	}
}
