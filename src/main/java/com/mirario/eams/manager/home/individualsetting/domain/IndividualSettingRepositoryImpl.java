/*
 * Stores one string setting per account and setting name as a plain Redis value. Save, delete and
 * get all derive the same key from the setting name and account id, so a value saved under
 * "navigation-language" is read and removed with that same name.
 */
package com.mirario.eams.manager.home.individualsetting.domain;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Repository;

/**
 *
 * 描述 : 缓存个性化设置
 *
 */
@Repository
public class IndividualSettingRepositoryImpl implements IndividualSettingRepository {

    private RedisOperations<String, String> redisOperations;

    @Override
    public void save(AccountAssoc account, String[] setting) {
        // Requires exactly two elements, name then value; any other length throws before Redis is
        // touched.
        if(setting.length != 2){
            throw new IllegalArgumentException("缺少参数");
        }
        String individualSettingKey = getIndividualSettingKey(account.getId(), setting[0]);
        // Overwrites any earlier value for the same setting and account.
        redisOperations.boundValueOps(individualSettingKey).set(setting[1]);
    }

    /**
     * The setting name comes first, so "navigation-language" for account 7 gives
     * "navigation-language:7".
     */
    String getIndividualSettingKey(Long account, String keyPrefix){
        return keyPrefix + ":" + account;
    }

    @Override
    public void delete(AccountAssoc account, String key) {
        String individualSettingKey = getIndividualSettingKey(account.getId(), key);
        // Removes the key outright; deleting a setting that was never saved is harmless.
        redisOperations.delete(individualSettingKey);
    }

    @Override
    public String getSetting(AccountAssoc account, String key) {
        String individualSettingKey = getIndividualSettingKey(account.getId(), key);
        // Returns the stored string, or null when nothing is saved for this account and name.
        return redisOperations.boundValueOps(individualSettingKey).get();
    }

    /**
     * Spring injects the Redis template; all three operations depend on it.
     */
    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }
}
