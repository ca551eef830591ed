// Platform stand-in.
package com.lc.ibps.api.auth.service;

public interface IResourcesQueryService {

	String findBySystemAliasResAlias(String systemAlias, String resAlias);
}
