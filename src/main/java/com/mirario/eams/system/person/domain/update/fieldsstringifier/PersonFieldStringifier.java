/*
 * Generic contract that maps a set of association objects to strings, with getMatchClass naming
 * the handled type.
 */
package com.mirario.eams.system.person.domain.update.fieldsstringifier;

import java.util.Map;
import java.util.Set;

public interface PersonFieldStringifier<T> {
	
	Map<T, String> convert(Set<T> associations);
	
	/**
	 * 返回当前PersonFieldStringifier实现了哪个class
	 * @return
	 */
	Class getMatchClass();
}
