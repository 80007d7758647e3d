/*
 * Stores each account's portrait id, avatar blob and background type as plain string values in
 * Redis, one key per kind of value and login name. Every method builds its key from the login name
 * and then does a single get, set or delete. RedisOperations is injected through the setter, so
 * the field stays null until Spring calls it.
 */
package com.mirario.eams.system.account.domain.repo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

@Component
public class AccountPortraitRepositoryImpl implements AccountPortraitRepository {

    /**
     * The three prefixes keep the kinds of value apart: login name u1 maps to account-portrait:u1,
     * account-avatar:u1 and account-background:u1.
     */
    private static final String ACCOUNT_PORTRAIT_KEY_PREFIX = "account-portrait:";
    private static final String ACCOUNT_AVATAR_KEY_PREFIX = "account-avatar:";
    private static final String ACCOUNT_BACKGROUND_KEY_PREFIX = "account-background:";

    private RedisOperations<String,String> redisOperations;

    String getAccountPortraitKey(String loginName) {
        return ACCOUNT_PORTRAIT_KEY_PREFIX + loginName;
    }

    String getAccountAvatarKey(String loginName) {
        return ACCOUNT_AVATAR_KEY_PREFIX + loginName;
    }

    String getAccountBackgroundKey(String loginName) {
        return ACCOUNT_BACKGROUND_KEY_PREFIX + loginName;
    }

    @Override
    public Long getByLoginName(String loginName) {
        String accountPortraitKey = getAccountPortraitKey(loginName);
        String stringPortrait = this.redisOperations.boundValueOps(accountPortraitKey).get();
        if (stringPortrait != null) {
            // A missing key returns null; stored text that is not a decimal number makes
            // Long.valueOf throw NumberFormatException.
            return Long.valueOf(stringPortrait);
        }
        return null;
    }

    @Override
    public void save(String loginName, Long portraitId) {
        String accountPortraitKey = getAccountPortraitKey(loginName);
        // portraitId must be non-null because toString is called on it; the id is stored as
        // decimal text.
        this.redisOperations.boundValueOps(accountPortraitKey).set(portraitId.toString());
    }

    @Override
    public void saveBackgroundType(String loginName, String type) {
        String accountBackgroundKey = getAccountBackgroundKey(loginName);
        this.redisOperations.boundValueOps(accountBackgroundKey).set(type);
    }

    @Override
    public String getBackgroundType(String loginName) {
        String accountBackgroundKey = getAccountBackgroundKey(loginName);
        String type = this.redisOperations.boundValueOps(accountBackgroundKey).get();
        if (type != null) {
            return type;
        }
        return null;
    }

    @Override
    public void save(String loginName, String blob) {
        // Despite the variable name, this writes to the avatar key, the same key that getBlob
        // reads.
        String accountPortraitKey = getAccountAvatarKey(loginName);
        this.redisOperations.boundValueOps(accountPortraitKey).set(blob);
    }

    @Override
    public String getBlob(String loginName) {
        String accountAvatarKey = getAccountAvatarKey(loginName);
        String avatar = this.redisOperations.boundValueOps(accountAvatarKey).get();
        if (avatar != null) {
            return avatar;
        }
        return null;
    }

    @Override
    public void remove(String loginName) {
        // Only the portrait key is deleted; the avatar and background values for the login name
        // remain.
        String accountPortraitKey = getAccountPortraitKey(loginName);
        this.redisOperations.delete(accountPortraitKey);
    }

    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }
}
