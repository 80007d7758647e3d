/*
 * Executes one buffered batch of send requests. Requests are grouped by business type and module,
 * and each group becomes one SimpleSystemMailSender.send call with all its letters, so a batch
 * costs as many calls as it has distinct pairs.
 */
package com.mirario.eams.systemmail.jms.server.executor;

import com.mirario.eams.systemmail.SimpleSystemMailSender;
import com.mirario.eams.systemmail.domain.model.Letter;
import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Sends buffered requests through SimpleSystemMailSender (the @Primary SystemMailSender would
 * put them back on the queue), one send per business type and module.
 */
@Component
public class SystemMailSendRequestExecutor {

    @Autowired
    private SimpleSystemMailSender simpleSystemMailSender;

    public void execute(List<SystemMailSendRequest> requests) {
        // A two-element list serves as the key because List equality compares element by element,
        // and LinkedHashMap keeps the order of first appearance: requests (A, m, L1), (B, m, L2),
        // (A, m, L3) give send(A, m, L1, L3) and then send(B, m, L2).
        requests.stream()
                .collect(Collectors.groupingBy(r -> Arrays.asList(r.getBizTypeAssoc(), r.getModule()),
                        LinkedHashMap::new, Collectors.toList()))
                .values()
                .forEach(group -> simpleSystemMailSender.send(group.get(0).getBizTypeAssoc(), group.get(0).getModule(),
                        group.stream().map(SystemMailSendRequest::getLetter).toArray(Letter[]::new)));
    }
}
