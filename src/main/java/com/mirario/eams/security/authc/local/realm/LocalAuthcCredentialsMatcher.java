/*
 * Checks a login by hashing the stored plain password and comparing it with the hash the client
 * sent. It computes SHA-1 over salt + "-" + stored password and compares the hex strings ignoring
 * case. Example: salt "s1" and password "pw" hash the text "s1-pw".
 */
package com.mirario.eams.security.authc.local.realm;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authc.AuthenticationInfo;
import org.apache.shiro.authc.AuthenticationToken;
import org.apache.shiro.authc.credential.CredentialsMatcher;
import org.apache.shiro.crypto.hash.Sha1Hash;

public class LocalAuthcCredentialsMatcher implements CredentialsMatcher {

    @Override
    public boolean doCredentialsMatch(AuthenticationToken authenticationToken, AuthenticationInfo authenticationInfo) {
        // Only LocalAuthcToken is accepted; any other token type fails here with
        // ClassCastException.
        LocalAuthcToken sha1Token = (LocalAuthcToken) authenticationToken;
        String sha1Salt = sha1Token.getSha1Salt();
        String sha1Password = String.valueOf(sha1Token.getPassword());
        String plainPassword = String.valueOf((char[]) authenticationInfo.getCredentials());

        // A null salt joins as the text "null", giving "null-pw".
        return StringUtils.equalsIgnoreCase(sha1Password, new Sha1Hash(sha1Salt + "-" + plainPassword).toHex());
    }

}
