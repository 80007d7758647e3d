/*
 * Contract for per-login-name profile data: a portrait id, an avatar blob string and a background
 * type, each stored and fetched by login name.
 */
package com.mirario.eams.system.account.domain.repo;

public interface AccountPortraitRepository {

    Long getByLoginName(String loginName);

    void save(String loginName, Long portraitId);

    void save(String loginName, String blob);

    void saveBackgroundType(String loginName, String type);

    String getBackgroundType(String loginName);

    String getBlob(String loginName);

    void remove(String loginName);
}
