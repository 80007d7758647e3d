/*
 * Keeps login history in Redis for each account. Each login is written as JSON to a list trimmed
 * to the two newest entries, and a separate counter is incremented. After a save, the list holds
 * the current login and the one before it, which getLastLog returns. The JSON mapper comes from
 * the Spring context.
 */
package com.mirario.eams.system.accountlogin.domain.repo;

import com.alibaba.fastjson.parser.ParserConfig;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.infras.fastjson.AssociationDeserializer;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginCount;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

@Component
public class AccountLoginInfoRepositoryImpl implements AccountLoginInfoRepository, ApplicationContextAware, InitializingBean {

    /**
     * Set in setApplicationContext, so it stays null until Spring has called that method.
     */
    private ObjectMapper objectMapper;

    private static final String ACCOUNT_LOGIN_LOG_LIST_KEY_PREFIX  = "account-login-log:";
    private static final String ACCOUNT_LOGIN_COUNT_STRING_KEY_PREFIX  = "account-login-count:";

    private RedisOperations<String, String> redisOperations;

    // 登录日志KEY
    String getAccountLoginLogKey(Long accountId) {
        return ACCOUNT_LOGIN_LOG_LIST_KEY_PREFIX + accountId;
    }

    // 登录次数KEY
    String getAccountLoginCountKey(Long accountId) {
        return ACCOUNT_LOGIN_COUNT_STRING_KEY_PREFIX + accountId;
    }

    @Override
    public void save(AccountLoginLog accountLoginLog) {

        // The log must carry an account association with an id, because that id keys both the list
        // and the counter.
        Long accountId = accountLoginLog.getAccountAssoc().getId();
        String accountLoginLogStr = null;

        try {
            accountLoginLogStr = objectMapper.writeValueAsString(accountLoginLog);

            // 保存 登录记录，最多保留两条
            String accountLoginLogKey = getAccountLoginLogKey(accountId);

            // Trims the list before pushing so it never exceeds two entries. Example: the list is
            // [B, A] and C logs in; amount is 2, so A is popped from the right and C is pushed on
            // the left, giving [C, B].
            int amount = getAccountLoginLogKeyAmount(accountId);
            // A list longer than two is dropped entirely and restarts with only the new entry.
            if (amount > 2) redisOperations.delete(accountLoginLogKey);
            if (amount == 2) redisOperations.boundListOps(accountLoginLogKey).rightPop();

            redisOperations.boundListOps(accountLoginLogKey).leftPush(accountLoginLogStr);

            // 保存 累加登录次数
            String accountLoginCountKey = getAccountLoginCountKey(accountId);
            // Runs only after serialization succeeded; a serialization failure skips both the list
            // push and the count.
            redisOperations.boundValueOps(accountLoginCountKey).increment(1L);

        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    public int getAccountLoginLogKeyAmount(Long accountId){
        String accountLoginLogKey = getAccountLoginLogKey(accountId);
        return redisOperations.boundListOps(accountLoginLogKey).range(0, -1).size();
    }

    @Override
    public AccountLoginLog getLastLog(AccountAssoc accountAssoc) {

        String accountLoginLogKey = getAccountLoginLogKey(accountAssoc.getId());
        List<String> logStringList = redisOperations.boundListOps(accountLoginLogKey).range(0, -1);

        List<AccountLoginLog> accountLoginLogs = new ArrayList<>();
        try {
            for (String logStr : logStringList) {
                AccountLoginLog accountLoginLog = objectMapper.readValue(logStr, AccountLoginLog.class);
                accountLoginLogs.add(accountLoginLog);
            }

            // More than two entries clears the list and reports no previous login.
            if (accountLoginLogs.size() > 2) {
                redisOperations.delete(accountLoginLogKey);
                return null;
            }

            // Zero or one entry means at most the current login is stored, so there is no earlier
            // login to return.
            if (accountLoginLogs.size() <= 1) {
                return null;
            }

            // Sorting by login time, newest first, puts the current login at index 0 and the
            // previous one at index 1, whatever order the list held.
            Collections.sort(accountLoginLogs, (o1, o2) -> o2.getLoginDateTime().compareTo(o1.getLoginDateTime()));   // 降序排列

            return accountLoginLogs.get(1); // 上次登录记录

        } catch (IOException e) {
            // A JSON parse failure is only printed, and the method returns null.
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public AccountLoginCount getLoginCount(AccountAssoc accountAssoc) {
        // 如果第一登陆，没有登陆次数值，登陆次数则为 0
        String accountLoginCountValue = redisOperations.boundValueOps(getAccountLoginCountKey(accountAssoc.getId())).get(0, -1);

        int count;
        // A missing or blank counter, as before any save, counts as zero logins.
        if (StringUtils.isBlank(accountLoginCountValue)) {
            count = 0; // 第一次登录
        } else {
            count = Integer.parseInt(accountLoginCountValue);
        }

        AccountLoginCount accountLoginCount = new AccountLoginCount();
        accountLoginCount.setAccountAssoc(accountAssoc);
        accountLoginCount.setCount(count);

        return accountLoginCount;
    }

    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }


    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // getBean needs exactly one ObjectMapper bean in the context. Spring calls this before
        // afterPropertiesSet.
        objectMapper = applicationContext.getBean(ObjectMapper.class);
    }

    @Override
    public void afterPropertiesSet() throws Exception {
        ParserConfig parserConfig = ParserConfig.getGlobalInstance();
        // Changes fastjson's process-wide global configuration, so every fastjson parse of
        // AccountAssoc uses this deserializer, not only this repository's.
        parserConfig.putDeserializer(AccountAssoc.class, AssociationDeserializer.INSTANCE);
    }
}
