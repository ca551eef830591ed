// Platform stand-in.
package com.lc.ibps.base.web.util;

import javax.servlet.http.HttpServletRequest;

public class RequestUtil {

	public static void removeSessionAttribute(HttpServletRequest request, String name) {
		request.getSession().removeAttribute(name);
	}
}
