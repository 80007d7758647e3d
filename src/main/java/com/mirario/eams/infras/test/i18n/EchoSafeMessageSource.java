/*
 * Holds one shared SafeMessageSource backed by EchoMessageSource, so code under test sees message
 * codes as its text.
 */
package com.mirario.eams.infras.test.i18n;

import com.mirario.eams.infras.i18n.SafeMessageSource;

/**
 * 回显相同的字符串的 SafeMessageSource。
 * 
 * 对未知的 code 总是不抛出异常，而是直接返回 code。
 * 
 */
public abstract class EchoSafeMessageSource {
	
	public static final SafeMessageSource INSTANCE = new SafeMessageSource(new EchoMessageSource());
	
	private EchoSafeMessageSource() {
	}

}
