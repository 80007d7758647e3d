/*
 * Declares an empty public class with no members or request mappings.
 */
package com.mirario.eams.security.authc.simulate.web;

public class SimulateErrorController {
}
