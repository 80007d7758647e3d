/*
 * Flags field names that begin with a double underscore, which the field matchers decline.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

public class SpecialFieldChecker {
  
  private SpecialFieldChecker() {
  }

  public static boolean isSpecial(String name) {
    return name.indexOf("__") == 0;
  }
  
}
