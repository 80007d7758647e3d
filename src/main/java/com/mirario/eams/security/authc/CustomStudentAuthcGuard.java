package com.mirario.eams.security.authc;

/**
 * customer logic authc guard for student
 */
public interface CustomStudentAuthcGuard extends CustomAuthcGuard {

}
