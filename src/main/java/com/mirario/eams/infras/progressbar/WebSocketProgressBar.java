/*
 * Each override lets SimpleProgressBar change the state first, then pushes a snapshot of id,
 * title, total, progress and finished; all are synchronized, so a snapshot never mixes two updates
 * and the forward counter is not raced.
 */
package com.mirario.eams.infras.progressbar;

import java.util.HashMap;
import java.util.Map;

import org.springframework.messaging.simp.SimpMessageSendingOperations;

/**
 * 进度条: a SimpleProgressBar that sends its state over STOMP to /topic/progress-bar/{id} on every
 * change; forwards are sent only every forwardMessageThreshold steps and at the end. Without a
 * messaging template nothing is sent.
 *
 */
public class WebSocketProgressBar extends SimpleProgressBar {

    public static final String DESTINATION_PREFIX = "/topic/progress-bar/";

    private final SimpMessageSendingOperations messagingTemplate;

    /**
     * 1 sends on every forward; a value of 0 or less also sends on every forward call.
     */
    private int forwardMessageThreshold = 1;

    /**
     * Forward steps taken since the last send; reset by every send, including one caused by
     * another method.
     */
    private int unsentForwards;

    public WebSocketProgressBar(String id, SimpMessageSendingOperations messagingTemplate) {
        super(id);
        this.messagingTemplate = messagingTemplate;
    }

    /**
     * @param forwardMessageThreshold number of forward steps per message sent
     */
    public synchronized void setForwardMessageThreshold(int forwardMessageThreshold) {
        this.forwardMessageThreshold = forwardMessageThreshold;
    }

    @Override
    public synchronized void start(String title) {
        super.start(title);
        send();
    }

    @Override
    public synchronized void start(String title, int total) {
        super.start(title, total);
        send();
    }

    @Override
    public synchronized void setTitle(String title) {
        super.setTitle(title);
        send();
    }

    @Override
    public synchronized void setTotal(int total) {
        super.setTotal(total);
        send();
    }

    @Override
    public synchronized void forward() {
        // Delegates so a single step is counted toward the threshold too.
        forward(1);
    }

    @Override
    public synchronized void forward(int step) {
        super.forward(step);
        // Negative steps add nothing to the count. Example: threshold 10 and total 25 with single
        // steps sends at progress 10 and 20, then at 25 because the bar is full.
        unsentForwards += Math.max(step, 0);
        if (unsentForwards >= forwardMessageThreshold || getProgress() >= getTotal()) {
            send();
        }
    }

    @Override
    public synchronized void rewind() {
        super.rewind();
        send();
    }

    @Override
    public synchronized void rewind(int step) {
        super.rewind(step);
        send();
    }

    @Override
    public synchronized void finish() {
        super.finish();
        send();
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        send();
    }

    private void send() {
        // Reset before the null check, so the counting works the same with no messaging template.
        unsentForwards = 0;
        if (messagingTemplate == null) {
            return;
        }
        Map<String, Object> state = new HashMap<>();
        state.put("id", getId());
        state.put("title", getTitle());
        state.put("total", getTotal());
        state.put("progress", getProgress());
        state.put("finished", isFinished());
        // Per-bar topic, so a client subscribes with the id of the bar it watches.
        messagingTemplate.convertAndSend(DESTINATION_PREFIX + getId(), state);
    }
}
