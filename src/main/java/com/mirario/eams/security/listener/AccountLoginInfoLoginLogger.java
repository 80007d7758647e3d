/*
 * Persists one login record per login-success event, then logs that record at info level. The
 * record holds the account id, the current time, the client IP and the normalized user agent. None
 * of these come from the event object; all are read from whatever access context the retriever
 * returns at the moment the listener runs. Both collaborators arrive through setter injection and
 * must be set before any event is handled.
 */
package com.mirario.eams.security.listener;

import com.mirario.eams.infras.security.UserAccessContext;
import com.mirario.eams.infras.security.UserAccessContextRetriever;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginLog;
import com.mirario.eams.system.accountlogin.domain.repo.AccountLoginInfoRepository;
import com.mirario.eams.system.security.event.UserLoginSuccessEvent;

import org.joda.time.LocalDateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * 监听 UserLoginSuccessEvent 事件,保存用户登录的基础信息
 * AccountLoginInfo 记录用户登录时HTTP请求的基础信息
 */
@Component
public class AccountLoginInfoLoginLogger implements ApplicationListener<UserLoginSuccessEvent> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountLoginInfoLoginLogger.class);

    private AccountLoginInfoRepository accountLoginInfoRepository;
    private UserAccessContextRetriever userAccessContextRetriever;

    @Override
    public void onApplicationEvent(UserLoginSuccessEvent userLoginEvent) {
        // The context is fetched at handling time, not carried in the event, so the IP, user agent
        // and account reflect what the retriever sees at that moment.
        final UserAccessContext accessContext = userAccessContextRetriever.retrieve();
        AccountLoginLog accountLoginLog = new AccountLoginLog();
        // Only the account id is kept, wrapped in a new AccountAssoc reference rather than a
        // loaded account.
        accountLoginLog.setAccountAssoc(new AccountAssoc(accessContext.getAccountId()));
        accountLoginLog.setLoginDateTime(LocalDateTime.now());
        accountLoginLog.setLoginIp(accessContext.getClientIp());
        accountLoginLog.setLoginUa(accessContext.getNormalizedUserAgent());
        // 保存到数据库中
        accountLoginInfoRepository.save(accountLoginLog);
        // The guard matters because toString() is evaluated eagerly as an argument, so the
        // record's string is built only when info logging is on.
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("Save AccountLoginInfo: {}", accountLoginLog.toString());
        }
    }

    @Autowired
    public void setAccountLoginInfoRepository(AccountLoginInfoRepository accountLoginInfoRepository) {
        this.accountLoginInfoRepository = accountLoginInfoRepository;
    }
    @Autowired
    public void setUserAccessContextRetriever(UserAccessContextRetriever userAccessContextRetriever) {
        this.userAccessContextRetriever = userAccessContextRetriever;
    }
}
