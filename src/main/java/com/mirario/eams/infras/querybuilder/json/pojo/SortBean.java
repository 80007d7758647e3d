/*
 * A sort entry made of the name to sort by and a type string. Both are stored as given with no
 * check, and each stays null until its setter is called.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

public class SortBean implements Serializable {

    private static final long serialVersionUID = -6893471003615342375L;

    private String name;

    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
