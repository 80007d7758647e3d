package com.mirario.eams.security.authc;

/**
 * customer logic authc guard for manager
 */
public interface CustomManagerAuthcGuard extends CustomAuthcGuard {

}
