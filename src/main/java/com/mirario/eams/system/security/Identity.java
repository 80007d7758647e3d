/*
 * Enumerates the three identity kinds a user can hold: student, teacher or administrator.
 */
package com.mirario.eams.system.security;

import java.io.Serializable;

public enum Identity implements Serializable {
  STUDENT, TEACHER, ADMINISTRATOR
}
