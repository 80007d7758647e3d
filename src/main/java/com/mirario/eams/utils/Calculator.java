/*
 * Registered as a Spring component, but it declares no fields or methods.
 */
package com.mirario.eams.utils;

import org.springframework.stereotype.Component;

@Component
public class Calculator {

}
