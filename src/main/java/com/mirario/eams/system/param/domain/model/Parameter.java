/*
 * Represents one configuration parameter as a key, a display name, a declared type and a string
 * value. On request it converts that string to a Java object according to the type. Only the value
 * can change after construction.
 */
package com.mirario.eams.system.param.domain.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Parameter implements Serializable {

    /**
     * server.upload-file-path
     */
    public static final String SERVER_UPLOAD_FILE_PATH = "server.upload-file-path";

    public static final String SERVER_USER_MAX_CONCURRENT_SESSION = "server.user.max-concurrent-session";
    private static final long serialVersionUID = 1211995411904040268L;
    private String key;
    private String name;
    private ParameterType type;
    private String value;

    public Parameter(String key, String name, ParameterType type, String value) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public ParameterType getType() {
        return type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @SuppressWarnings("unchecked")
    public <T> T getTypedValue() {
        if (ParameterType.BOOLEAN.equals(this.type)) {
            return (T) Boolean.valueOf(this.value);
        }
        if (ParameterType.INT.equals(this.type)) {
            return (T) Integer.valueOf(this.value);
        }
        if (ParameterType.STRING.equals(this.type)) {
            return (T) this.value;
        }
        if (ParameterType.PASSWORD.equals(this.type)) {
            return (T) this.value;
        }
        if (ParameterType.REAL.equals(this.type)) {
            return (T) Double.valueOf(new BigDecimal(this.value).doubleValue());
        }
        return (T) this.value;
    }
}
