package com.mirario.eams.security.authc;

/**
 * customer logic authc guard for teacher
 */
public interface CustomTeacherAuthcGuard extends CustomAuthcGuard {

}
