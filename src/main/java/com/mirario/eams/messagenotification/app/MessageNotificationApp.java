package com.mirario.eams.messagenotification.app;

import com.mirario.eams.messagenotification.domain.model.MessageNotificationAssoc;

import java.util.Map;

/**
 * The in-site messages shown on the home page.
 */
public interface MessageNotificationApp {

    /**
     * One page of the account's messages: keys "data" and, when paged, "_page_".
     */
    Map<String, Object> getMessageByAccountId(Long accountId, Integer currentPage);

    /**
     * One message: key "model".
     */
    Map<String, Object> getInfoPageDatum(MessageNotificationAssoc modelAssoc);

}
