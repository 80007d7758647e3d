/*
 * Contract for serializable objects carrying a String code with getter and setter.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public interface CodeEntity extends Serializable {

    String getCode();

    void setCode(String code);
}
