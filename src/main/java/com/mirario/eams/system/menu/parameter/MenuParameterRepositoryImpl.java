/*
 * Keeps menu parameters in Redis as one list per account and src, under the key that
 * getAccountSrcKey builds. getBySrcAndAccount reads the whole list into a new MenuParameter, save
 * appends values, remove rewrites the list without one value, and deleteByParamenter drops the
 * key. Every call goes through the RedisOperations that setRedisOperations injects.
 */
package com.mirario.eams.system.menu.parameter;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

@Component
public class MenuParameterRepositoryImpl implements MenuParameterRepository {

    private static final String ACCOUNT_MENU_PRIMARY_SET_KEY_PREFIX = "account-menu-parameter:";

    private RedisOperations<String, String> redisOperations;

    /**
     * Joins the prefix, account id and src with colons: account 42 and src "home" give
     * "account-menu-parameter:42:home".
     */
    String getAccountSrcKey(String src, Long accountId){
        return ACCOUNT_MENU_PRIMARY_SET_KEY_PREFIX + accountId + ":" + src;
    }

    @Override
    public MenuParameter getBySrcAndAccount(String src, AccountAssoc accountAssoc) {
        String accountSrcKey = getAccountSrcKey(src, accountAssoc.getId());
        // range(0, -1) returns the full list, and a missing key gives an empty list.
        List<String> parameters = redisOperations.boundListOps(accountSrcKey).range(0, -1);
        MenuParameter menuParameter = new MenuParameter();
        menuParameter.setAccountAssoc(accountAssoc);
        menuParameter.setSrc(src);
        menuParameter.setParameters(parameters);
        return menuParameter;
    }

    @Override
    public void save(MenuParameter parameter) {
        String src = parameter.getSrc();
        Long accountId = parameter.getAccountAssoc().getId();
        String[] parameterCodes = parameter.getParameters().toArray(new String[0]);
        String accountSrcKey = getAccountSrcKey(src, accountId);
        // Appends to whatever list already exists under the key, so saving the same values twice
        // stores them twice.
        redisOperations.boundListOps(accountSrcKey).rightPushAll(parameterCodes);
    }

    @Override
    public void remove(String src, AccountAssoc accountAssoc, String parameter) {
        String accountSrcKey = getAccountSrcKey(src, accountAssoc.getId());
        List<String> parameters = redisOperations.boundListOps(accountSrcKey).range(0, -1);
        // List.remove takes out only the first match, so [a, b, a] minus a becomes [b, a].
        parameters.remove(parameter);
        // The key is deleted before re-pushing because rightPushAll appends; if the list is now
        // empty, the key simply stays deleted.
        redisOperations.delete(accountSrcKey);
        if(parameters.size() != 0){
            String[] parameterCodes = parameters.toArray(new String[0]);
            redisOperations.boundListOps(accountSrcKey).rightPushAll(parameterCodes);
        }
    }

    @Override
    public void deleteByParamenter(MenuParameter parameter) {
        String accountSrcKey = getAccountSrcKey(parameter.getSrc(), parameter.getAccountAssoc().getId());
        redisOperations.delete(accountSrcKey);
    }

    @Autowired

    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }

}
