// Platform stand-in.
package com.lc.ibps.base.web.util;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.util.WebUtils;

public class CookieUtil {

	public static boolean isExistByName(String name, HttpServletRequest request) {
		return getValueByName(name, request) != null;
	}

	public static String getValueByName(String name, HttpServletRequest request) {
		Cookie cookie = WebUtils.getCookie(request, name);
		return cookie == null ? null : cookie.getValue();
	}

	public static void addCookie(String name, String value, int maxAge, HttpServletRequest request, HttpServletResponse response) {
		addCookie(name, value, maxAge, null, "/", request, response);
	}

	public static void addCookie(String name, String value, int maxAge, String domain, String path, HttpServletRequest request, HttpServletResponse response) {
		Cookie cookie = new Cookie(name, value);
		cookie.setMaxAge(maxAge);
		if (domain != null) {
			cookie.setDomain(domain);
		}
		cookie.setPath(path);
		response.addCookie(cookie);
	}

	public static void delCookie(String name, HttpServletRequest request, HttpServletResponse response) {
		addCookie(name, "", 0, request, response);
	}
}
