/*
 * Creates each bar with a random ten-letter id and the shared messaging template; @Primary makes
 * this the ProgressBarFactory injected when several exist.
 */
package com.mirario.eams.infras.progressbar;

import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.messaging.simp.SimpMessageSendingOperations;
import org.springframework.stereotype.Component;

/**
 * 进度条工厂: makes WebSocketProgressBars, which callers cast to set the forward threshold
 *
 */
@Primary
@Component
public class WebSocketProgressBarFactory implements ProgressBarFactory {

    /**
     * Optional, so without a STOMP messaging setup this stays null and the bars only track state
     * locally.
     */
    @Autowired(required = false)
    private SimpMessageSendingOperations messagingTemplate;

    @Override
    public ProgressBar create() {
        return new WebSocketProgressBar(RandomStringUtils.randomAlphabetic(10), messagingTemplate);
    }
}
