package com.elvovex.lib.xio.xo;

/**
 * XIO path helpers for the xio services.
 */

public final class XoPaths
{
   /**
    * Returns the path to the XIO-based xo service.
    * @param domain the domain of the service
    * @return the xio xo service path string
    */
   public static final String xoPath(String domain)
   {
      // For example, domain "a" gives "/xio_a/xo".
      return "/xio_" + domain + "/xo";
   }
}
