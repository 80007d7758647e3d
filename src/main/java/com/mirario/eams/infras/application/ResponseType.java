/*
 * The two outcome kinds an HttpMessage can carry.
 */
package com.mirario.eams.infras.application;

public enum ResponseType {
    SUCCESS, ERROR
}
