/*
 * Sends system mail and records the outcome of each message. New letters are turned into
 * SystemMail records, or stored records are reloaded for a resend. Both paths reach the protected
 * send, which converts the records into Mail objects and sends them through a mail sender built
 * from the current sender configuration. It then copies each failure onto its record, sets the
 * success flag and saves every record. The steps run in that order because the success flag is
 * derived from the failure text that handleExceptions writes.
 */
package com.mirario.eams.systemmail;

import com.mirario.eams.infras.mail.DefaultJavaMailSenderFactory;
import com.mirario.eams.infras.mail.DefaultMailSender;
import com.mirario.eams.infras.mail.JavaMailSenderConfig;
import com.mirario.eams.infras.mail.JavaMailSenderFactory;
import com.mirario.eams.infras.mail.Mail;
import com.mirario.eams.infras.mail.MailSender;
import com.mirario.eams.infras.mail.MailSenderException;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;
import com.mirario.eams.systemmail.service.SystemMailSender;
import com.mirario.eams.systemmail.service.SystemMailSenderConfig;
import com.mirario.eams.systemmail.service.SystemMailSenderConfigRepository;
import com.mirario.eams.systemmail.service.factory.DefaultMailFactory;
import com.mirario.eams.systemmail.service.factory.MailFactory;
import com.mirario.eams.systemmail.service.factory.SystemMailFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Component;

/**
 * 系统邮件发件人默认实现类
 */
@Component
public class SimpleSystemMailSender implements SystemMailSender {

    private SystemMailRepository systemMailRepository;
    private SystemMailSenderConfigRepository systemMailSenderConfigRepository;
    private SystemMailFactory systemMailFactory;
    /**
     * These defaults stay in place unless the optional setters below inject other beans.
     */
    private JavaMailSenderFactory javaMailSenderFactory = new DefaultJavaMailSenderFactory();
    private MailFactory mailFactory = new DefaultMailFactory();

    @Override
    public void send(BizTypeAssoc bizTypeAssoc, String module, Letter... letters) {
        // A null or empty array returns at once, so no configuration is read and nothing is saved.
        if (ArrayUtils.isEmpty(letters)) {
            return;
        }

        // 发送邮件
        // 获取系统的发件人配置
        SystemMailSenderConfig systemMailSenderConfig = this.systemMailSenderConfigRepository.getConfig();
        // 构建系统邮件对象
        List<SystemMail> systemMails = Arrays.stream(letters)
            .map(letter -> this.systemMailFactory.createSystemMail(bizTypeAssoc, module, systemMailSenderConfig, letter))
            .collect(Collectors.toList());
        // 执行邮件发送
        this.send(systemMails, systemMailSenderConfig);
    }

    @Override
    public void resend(SystemMailAssoc systemMailAssoc) {
        this.resend(Collections.singleton(systemMailAssoc));
    }

    @Override
    public void resend(Collection<SystemMailAssoc> systemMailAssocs) {
        // The success flag and error fields are reset here, so the result depends only on this
        // attempt. Without the reset, an old exception message would keep a resent mail marked as
        // failed.
        List<SystemMail> systemMails = this.systemMailRepository.getByAssocs(systemMailAssocs);
        systemMails.stream().forEach(m -> {
            m.setExceptionMessage(null);    // 清空错误信息
            m.setStackTrace(null);          // 清空堆栈信息
            m.setSuccess(false);
        });
        // 获取系统的发件人配置
        SystemMailSenderConfig systemMailSenderConfig = this.systemMailSenderConfigRepository.getConfig();
        // 执行邮件发送
        this.send(systemMails, systemMailSenderConfig);
    }

    /**
     * A new JavaMailSender is built on every call, so changes to the stored configuration take
     * effect at the next send.
     */
    protected void send(Collection<SystemMail> systemMails, SystemMailSenderConfig systemMailSenderConfig) {
        // 构建邮件对象
        IdentityHashMap<Mail, SystemMail> systemMailMap = this.mailFactory.createBatch(systemMails);

        // 构建邮件发送器
        JavaMailSenderConfig javaMailSenderConfig = new JavaMailSenderConfig();
        systemMailSenderConfig.copyTo(javaMailSenderConfig);
        JavaMailSender javaMailSender = this.javaMailSenderFactory.create(javaMailSenderConfig);
        MailSender mailSender = new DefaultMailSender(javaMailSender);

        // 执行邮件发送
        try {
            // Only MailSenderException is caught. Any other exception leaves this method before
            // the records are marked or saved.
            mailSender.send(systemMailMap.keySet());
        } catch (MailSenderException ex) {
            this.handleExceptions(ex, systemMailMap);
            ex.printStackTrace();
        }

        // 后处理
        this.determineSuccess(systemMails);
        // Saving runs after determineSuccess, so the stored records carry the final success flag.
        this.saveResults(systemMails);
    }

    /**
     * 保存邮件发送结果到数据库中
     */
    protected void saveResults(Collection<SystemMail> systemMails) {
        // One timestamp is taken for the whole batch, so every mail saved in this call gets the
        // same send time.
        LocalDateTime now = LocalDateTime.now();
        systemMails.stream().forEach(m -> {
            m.setSendDateTime(now);
            this.systemMailRepository.insertOrUpdate(m);
        });
    }

    /**
     * 判断邮件发送成功或失败
     */
    protected void determineSuccess(Collection<SystemMail> systemMails) {
        // Success depends only on whether handleExceptions set an exception message. For example,
        // if two of three mails fail, only the third is marked successful.
        systemMails.stream().filter(m -> m.getExceptionMessage() == null).forEach(m -> m.setSuccess(true));
        systemMails.stream().filter(m -> m.getExceptionMessage() != null).forEach(m -> m.setSuccess(false));
    }

    /**
     * 收集异常信息
     */
    protected void handleExceptions(MailSenderException ex, IdentityHashMap<Mail, SystemMail> systemMailMap) {
        Map<Mail, Exception> failedMessages = ex.getFailedMessages();
        for (Map.Entry<Mail, Exception> entry : failedMessages.entrySet()) {
            Mail mail = entry.getKey();
            Exception exception = entry.getValue();

            // The Mail key is the same instance that createBatch produced, which is why an
            // identity lookup finds the matching record.
            SystemMail systemMail = systemMailMap.get(mail);
            systemMail.setExceptionMessage(exception.getMessage());
            // The full stack trace is kept as text next to the message, so the record shows the
            // failure without needing the original exception.
            systemMail.setStackTrace(ExceptionUtils.getStackTrace(exception));
        }
    }

    @Autowired
    public void setSystemMailRepository(SystemMailRepository systemMailRepository) {
        this.systemMailRepository = systemMailRepository;
    }

    @Autowired
    public void setSystemMailSenderConfigRepository(SystemMailSenderConfigRepository systemMailSenderConfigRepository) {
        this.systemMailSenderConfigRepository = systemMailSenderConfigRepository;
    }

    @Autowired
    public void setSystemMailFactory(SystemMailFactory systemMailFactory) {
        this.systemMailFactory = systemMailFactory;
    }

    /**
     * When no JavaMailSenderFactory bean exists, the DefaultJavaMailSenderFactory set on the field
     * is used.
     */
    @Autowired(required = false)
    public void setJavaMailSenderFactory(JavaMailSenderFactory javaMailSenderFactory) {
        this.javaMailSenderFactory = javaMailSenderFactory;
    }

    /**
     * When no MailFactory bean exists, the DefaultMailFactory set on the field is used.
     */
    @Autowired(required = false)
    public void setMailFactory(MailFactory mailFactory) {
        this.mailFactory = mailFactory;
    }
}
