package com.mirario.eams.security.authc.simulate.realm;

import org.apache.shiro.authc.AuthenticationToken;

/**
 * Principal and credentials are both username. curusername travels with the token, but neither
 * getter returns it.
 */
public class SimulateAuthcToken implements AuthenticationToken {
    private static final long serialVersionUID = -5117803305497241056L;
    // 用户名
    private String username;
    //当前操作的用户
    private String curusername;

    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    @Override
    public Object getPrincipal() {
        return username;
    }

    @Override
    public Object getCredentials() {
        return username;
    }

    public String getCurusername() {
        return curusername;
    }

    public void setCurusername(String curusername) {
        this.curusername = curusername;
    }
}
