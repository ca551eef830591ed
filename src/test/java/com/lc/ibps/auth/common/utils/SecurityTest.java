/*
 * Tests the security and subsystem helpers against a Spring context of lambda services and a
 * thread-bound mock request whose principal is the test object itself. Because that principal
 * reads the mutable account field, reassigning account between assertions changes the current user
 * and super status within one test.
 */
package com.lc.ibps.auth.common.utils;

import static org.junit.Assert.assertEquals;

import com.lc.ibps.api.auth.service.IResourcesQueryService;
import com.lc.ibps.api.auth.service.ISubSysQueryService;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.org.auth.persistence.entity.SubSystemPo;

import javax.servlet.http.Cookie;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class SecurityTest implements User {

	/**
	 * Starts as "bob", the one account whose role matches the "view" entry. JUnit 4 builds a new
	 * instance per test, so each test starts as "bob" again.
	 */
	private String account = "bob";

	/**
	 * Request and response are new for each test, so cookies and session attributes set in one
	 * test do not reach another.
	 */
	private MockHttpServletRequest request = new MockHttpServletRequest();

	private MockHttpServletResponse response = new MockHttpServletResponse();

	public String getName() {
		return account;
	}

	public String getAccount() {
		return account;
	}

	public boolean isSuper() {
		// Only "root" is super, so the tests switch to it when they expect full access.
		return "root".equals(account);
	}

	@Before
	public void setUp() {
		GenericApplicationContext context = new GenericApplicationContext();
		// Registering AppUtil lets refresh pass it the context, which fills its static field so
		// AppUtil.getBean can return the services below.
		context.registerBean(AppUtil.class);
		// The system alias is ignored. "open" gives an empty list. Any other resource gives two
		// entries: role bob with view, and role x with edit.
		context.registerBean(IResourcesQueryService.class, () -> (system, res) -> "open".equals(res) ? "[]"
				: "[{\"role\":\"bob\",\"func\":\"view\"},{\"role\":\"x\",\"func\":\"edit\"}]");
		// Only id "1" resolves, to alias crm. Id "9" in currentSystem gives null.
		context.registerBean(ISubSysQueryService.class, () -> id -> "1".equals(id) ? "{\"id\":\"1\",\"alias\":\"crm\"}" : null);
		// Each account's only role is its own name, so "ann" has role ann, which matches neither
		// resource entry.
		context.registerBean(IPartyRoleService.class, () -> account -> "[\"" + account + "\"]");
		context.refresh();
		// Binds the mock pair to the current thread, so helpers called without a request or
		// response can still find them.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request, response));
		request.setUserPrincipal(this);
	}

	@Test
	public void funcPermission() {
		assertEquals(true, SecurityUtil.hasFuncPermission("crm", "customer"));
		account = "ann";
		assertEquals(false, SecurityUtil.hasFuncPermission("crm", "customer"));
		// "open" has no entries, yet even ann is expected to pass.
		assertEquals(true, SecurityUtil.hasFuncPermission("crm", "open"));
		account = "root";
		assertEquals(true, SecurityUtil.hasFuncPermission("crm", "customer"));
	}

	@Test
	public void rights() {
		// With no CURRENT_SYSTEM cookie, "none" is expected.
		assertEquals("none", SecurityUtil.getRights(request));
		request.setCookies(new Cookie("CURRENT_SYSTEM", "1"));
		// Bob's single role gives only view. Edit belongs to role x.
		assertEquals("{\"view\":true}", SecurityUtil.getRights(request));
		account = "root";
		assertEquals("all", SecurityUtil.getRights(request));
	}

	@Test
	public void currentSystem() {
		request.setCookies(new Cookie("CURRENT_SYSTEM", "9"));
		assertEquals(null, SubSystemUtil.getCurrentSystem(request));
		// Max age 0 means the unknown id's cookie is expected to be expired on the response.
		assertEquals(0, response.getCookie("CURRENT_SYSTEM").getMaxAge());
		request.setCookies(new Cookie("CURRENT_SYSTEM", "1"));
		assertEquals("1", SubSystemUtil.getCurrentSystemId(request));
		// With no principal, even the valid id "1" is expected to give null.
		request.setUserPrincipal(null);
		assertEquals(null, SubSystemUtil.getCurrentSystem(request));
	}

	@Test
	public void selectSystem() {
		assertEquals("1", SubSystemUtil.setCurrentSystem(SubSystemPo.fromJsonString("{\"id\":\"1\"}"), request, response).getId());
		Cookie cookie = response.getCookie("CURRENT_SYSTEM");
		assertEquals("1", cookie.getValue());
		// 1209600 seconds is 14 days.
		assertEquals(1209600, cookie.getMaxAge());
	}

	@Test
	public void removeSystem() {
		request.getSession().setAttribute("CURRENT_SYSTEM", "1");
		// removeSystem is given neither request nor response, so it reaches them only through the
		// request bound in setUp.
		SubSystemUtil.removeSystem();
		assertEquals(null, request.getSession().getAttribute("CURRENT_SYSTEM"));
		assertEquals(0, response.getCookie("CURRENT_SYSTEM").getMaxAge());
	}
}
