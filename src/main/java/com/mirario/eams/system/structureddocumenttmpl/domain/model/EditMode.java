/*
 * Edit rule for a single paragraph: content is required, disallowed or optional.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.model;

public enum EditMode {
    
    REQUIRED,
    DISALLOW, 
    OPTIONAL
    
}
