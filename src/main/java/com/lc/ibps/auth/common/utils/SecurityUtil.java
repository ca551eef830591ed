/*
 * Decides whether the current user may use a function resource within a subsystem, and builds a
 * JSON map of the functions that user may use in the current subsystem. Both public methods let
 * super users through at once. Otherwise they fetch the role-to-resource entries as a JSON string
 * from the resources query service. They then match each entry's role against the user's role
 * aliases, which come from the party role service by account. getRights finds the current
 * subsystem through SubSystemUtil, which reads it from the request.
 */
package com.lc.ibps.auth.common.utils;

import com.lc.ibps.api.auth.service.IResourcesQueryService;
import com.lc.ibps.api.base.model.User;
import com.lc.ibps.api.org.service.IPartyRoleService;
import com.lc.ibps.base.core.util.AppUtil;
import com.lc.ibps.base.core.util.BeanUtils;
import com.lc.ibps.base.core.util.JacksonUtil;
import com.lc.ibps.base.core.util.string.StringUtil;
import com.lc.ibps.base.web.context.ContextUtil;
import com.lc.ibps.org.auth.persistence.vo.ResourcesUrl;

import java.util.List;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

public class SecurityUtil {
	
	public static boolean hasFuncPermission(String systemAlias,String resAlias){
		User currentUser = ContextUtil.getCurrentUser();
		if(currentUser.isSuper()){
			return true;
		}

		IResourcesQueryService resourcesQueryService = AppUtil.getBean(IResourcesQueryService.class);
		String data = resourcesQueryService.findBySystemAliasResAlias(systemAlias,resAlias);
		List<ResourcesUrl> needRoles  = ResourcesUrl.fromJsonStringArray(data);
		// A resource with no role entries is open to any user.
		if(BeanUtils.isEmpty(needRoles)){
			return true;
		}
		// Returns on the first role that matches any entry, so the order of roles and entries does
		// not matter.
		for(String hadRole:getRoles(currentUser)){
			for(ResourcesUrl needRole:needRoles){
				if(needRole.getRole().equals(hadRole)){
					return true;
				}
			}
		}
		return false;
	}
	
	private static Set<String> getRoles(User currentUser){
		IPartyRoleService roleService = AppUtil.getBean(IPartyRoleService.class);
		String rolesString = roleService.findAliasSetByUserAccountJson(currentUser.getAccount());
		// The service returns the alias set as JSON, and it is parsed into a raw Set whose
		// elements are used as strings.
		return JacksonUtil.getDTO(rolesString, Set.class);
	}
	
	public static String getRights(HttpServletRequest request){
		String systemAlias = SubSystemUtil.getCurrentSystemAlias(request);
		// No selected subsystem yields the literal "none" rather than JSON.
		if( StringUtil.isEmpty(systemAlias)){
			return "none";
		}
		
		User currentUser = ContextUtil.getCurrentUser();
		if(currentUser.isSuper()){
			return "all";
		}
		
		IResourcesQueryService resourcesQueryService = AppUtil.getBean(IResourcesQueryService.class);
		// A null resource alias is passed so that the entries for the whole subsystem are fetched.
		String data = resourcesQueryService.findBySystemAliasResAlias(systemAlias,null);
		List<ResourcesUrl> needRoles  = ResourcesUrl.fromJsonStringArray(data);
		JSONObject jsonObject=new JSONObject();
		for(String hadRole:getRoles(currentUser)){
			for(ResourcesUrl needRole:needRoles){
				if(needRole.getRole().equals(hadRole)){
					// Each function is keyed once no matter how many roles grant it; e.g. roles
					// {admin} with entries [admin→edit, admin→view] give
					// {"edit":true,"view":true}.
					jsonObject.element(needRole.getFunc(), true);
				}
			}
		}
		return jsonObject.toString();

	}
	
}
