/*
 * Tracks which subsystem the user has selected, using a "CURRENT_SYSTEM" cookie that holds only
 * the subsystem id. getCurrentSystem reads that cookie and loads the subsystem JSON from the query
 * service. If the id no longer resolves, it deletes the cookie. The id and alias getters both
 * build on getCurrentSystem. setCurrentSystem writes the cookie through writeCookie, and
 * removeSystem clears both a session attribute and the cookie.
 */
package com.lc.ibps.auth.common.utils;

import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.base.web.context.RequestContext;
import com.lc.ibps.base.web.util.CookieUtil;
import com.lc.ibps.base.web.util.RequestUtil;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import java.net.InetAddress;
import java.net.UnknownHostException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SubSystemUtil {

	public static SubSystemPo getCurrentSystem(HttpServletRequest request) {
		User curUser = ContextUtil.getCurrentUser();
		// Without a logged-in user no subsystem is resolved, even if the cookie exists.
		if (curUser ==null)
		{
			return null;
		}
		ISubSysQueryService subSystemQueryService=AppUtil.getBean(ISubSysQueryService.class);
		boolean isCookieExists = CookieUtil.isExistByName("CURRENT_SYSTEM", request);
		if (isCookieExists) {
			String systemId = CookieUtil.getValueByName("CURRENT_SYSTEM", request);
			String data = subSystemQueryService.get(systemId);
			SubSystemPo subSystem = SubSystemPo.fromJsonString(data);
			// A stale id is removed from the browser so later requests stop looking it up.
			if (subSystem==null) {
				CookieUtil.delCookie("CURRENT_SYSTEM", request, RequestContext.getHttpServletResponse());
				return null;
			}
			return subSystem;
		}
		return null;
	}

	public static String getCurrentSystemId(HttpServletRequest request) {
		SubSystemPo subsystem = getCurrentSystem(request);
		if (subsystem!=null) {
			return subsystem.getId();
		}
		return null;
	}

	public static String getCurrentSystemAlias(HttpServletRequest request) {
		SubSystemPo subsystem = getCurrentSystem(request);
		if (subsystem!=null) {
			return subsystem.getAlias();
		}
		return null;
	}

	/**
	 * Works from the request and response held by RequestContext, not from parameters.
	 */
	public static void removeSystem() {
		RequestUtil.removeSessionAttribute(RequestContext.getHttpServletRequest(), "CURRENT_SYSTEM");
		CookieUtil.delCookie("CURRENT_SYSTEM", RequestContext.getHttpServletRequest(), RequestContext.getHttpServletResponse());
	}

	private static void writeCookie(String cookieKey, String value,
			HttpServletRequest request,HttpServletResponse response) {
		// Any existing cookie is deleted before the new value is added.
		if (CookieUtil.isExistByName(cookieKey, request)) {
			CookieUtil.delCookie(cookieKey, request,response);
		}
		// 替换cookie的值
		final int tokenValiditySeconds = 1209600;
		// 1209600 seconds is 14 days.
		CookieUtil.addCookie(cookieKey, value, tokenValiditySeconds, request, response);
		// 在域名下设置cookie保存
		try {
			// A second copy is scoped to the local host address and the context path; if the host
			// cannot be resolved, only the first cookie is written.
			InetAddress address = InetAddress.getLocalHost();
			String ip = address.getHostAddress();
			CookieUtil.addCookie(cookieKey, value,
					tokenValiditySeconds, ip,
					request.getContextPath(), request,
					response);
		} catch (UnknownHostException e1) {
		}
	}
	
	public static void writeCookie(SubSystemPo subsystem,HttpServletRequest request,HttpServletResponse response){
		// Only the id is stored, so each read reloads the subsystem from the query service.
		writeCookie("CURRENT_SYSTEM",subsystem.getId(),request,response);
	}

	public static SubSystemPo setCurrentSystem(SubSystemPo subSystem,HttpServletRequest request,HttpServletResponse response) {
		writeCookie(subSystem, request, response);
		return subSystem;
	}
}
