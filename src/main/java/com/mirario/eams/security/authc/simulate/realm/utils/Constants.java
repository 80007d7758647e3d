/*
 * Shared UTF-8 constants: the charset name and the Charset resolved from it.
 */
package com.mirario.eams.security.authc.simulate.realm.utils;

import java.nio.charset.Charset;

public interface Constants {

    String UTF_8_STR = "UTF-8";

    Charset UTF_8 = Charset.forName( UTF_8_STR );

}
