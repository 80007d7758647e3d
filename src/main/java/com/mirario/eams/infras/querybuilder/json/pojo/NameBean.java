/*
 * A serializable pair of a name and an alias, each held as given. The setters make no checks, so
 * null or empty values are stored unchanged.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

public class NameBean implements Serializable {

    private static final long serialVersionUID = 3120683359370581911L;

    private String name;

    private String alias;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
