/*
 * Executes one buffered batch of resend requests by taking the reference from each one and handing
 * them all to SimpleSystemMailSender in a single resend call.
 */
package com.mirario.eams.systemmail.jms.server.executor;

import com.mirario.eams.systemmail.SimpleSystemMailSender;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Resends buffered requests through SimpleSystemMailSender (the @Primary SystemMailSender would
 * put them back on the queue), all in one batch.
 */
@Component
public class SystemMailResendRequestExecutor {

    @Autowired
    private SimpleSystemMailSender simpleSystemMailSender;

    public void execute(List<SystemMailResendRequest> requests) {
        // LinkedHashSet keeps the order in which mails were first requested and merges equal
        // references, so a mail asked for twice in a batch is resent once.
        Set<SystemMailAssoc> systemMailAssocs = requests.stream().map(SystemMailResendRequest::getSystemMailAssoc)
                .collect(Collectors.toCollection(LinkedHashSet::new));
        simpleSystemMailSender.resend(systemMailAssocs);
    }
}
