package com.mirario.eams.infras.jms.factory;

/**
 * Options of a message consumer; none are set yet, so a consumer takes every message of its queue.
 */
public class MessageConsumerOption {
}
