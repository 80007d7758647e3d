/*
 * Field or data-source name with an optional alias, used by QuerySpec for selected fields and data
 * sources. The field must be non-null.
 */
package com.mirario.eams.infras.query;

import org.springframework.util.Assert;

public class Name {

    private String field;
    private String alias;

    public Name(String field){
        Assert.notNull(field,"field can't be null.");
        this.field = field;
        // The single-argument form stores an empty alias rather than null.
        this.alias = "";
    }

    public Name(String field,String alias){
        Assert.notNull(field,"name can't be null.");
        Assert.notNull(field,"alias can't be null.");
        this.field = field;
        this.alias = alias;
    }
    
    public String getField(){
        return field;
    }
    
    public String getAlias(){
        return alias;
    }
}
