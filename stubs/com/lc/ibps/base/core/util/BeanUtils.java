// Platform stand-in.
package com.lc.ibps.base.core.util;

import org.springframework.util.ObjectUtils;

public class BeanUtils extends ObjectUtils {
}
