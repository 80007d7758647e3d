package com.mirario.eams.systemmail.service;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;

import java.util.Collection;

/**
 * 根据业务类型发送和重发系统邮件。
 */
public interface SystemMailSender {
    /**
     * 根据业务类型发送指定系统邮件集合
     *
     * @param bizTypeAssoc 业务类型
     * @param module 模块（可自定义，用于区分邮件发送任务）
     * @param letters 指定系统邮件集合
     */
    void send(BizTypeAssoc bizTypeAssoc, String module, Letter... letters);

    /**
     * 重新发送指定的系统邮件
     *
     * @param systemMailAssoc 系统邮件
     */
    void resend(SystemMailAssoc systemMailAssoc);

    /**
     * 重新发送指定的系统邮件集合
     *
     * @param systemMailAssocs 系统邮件集合
     */
    void resend(Collection<SystemMailAssoc> systemMailAssocs);
}
