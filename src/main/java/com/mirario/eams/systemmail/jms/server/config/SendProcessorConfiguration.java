/*
 * Builds num parallel pipelines for send requests. Each one is a Disruptor ring of queueSize
 * slots, with a log stage, then a SystemMailSendRequestEventHandler owning a private
 * SystemMailSendRequestBuffer and sharing one executor, then a gc stage. A producer over each ring
 * buffer is collected into an array that backs a single SystemMailSendRequestProcessor. That
 * processor is registered on the dispatcher and returned as a bean, and each disruptor is
 * registered as an indexed singleton lifecycle container. All three sizes come from
 * eams.system-mail.send.proc.
 */
package com.mirario.eams.systemmail.jms.server.config;

import com.lmax.disruptor.dsl.Disruptor;
import com.mirario.eams.autoconfigure.spring.context.BeanRegisterUtils;
import com.mirario.eams.infras.disruptor.lifecycle.DisruptorLifeCycleContainer;
import com.mirario.eams.systemmail.jms.msg.SystemMailSendRequest;
import com.mirario.eams.systemmail.jms.server.buffer.SystemMailSendRequestBuffer;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailSendRequestEvent;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailSendRequestEventFactory;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailRequestEventExceptionHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailRequestEventGcHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailRequestEventLogHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailSendRequestEventHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.producer.SystemMailRequestEventProducer;
import com.mirario.eams.systemmail.jms.server.executor.SystemMailSendRequestExecutor;
import com.mirario.eams.systemmail.jms.server.processor.SystemMailRequestDispatcher;
import com.mirario.eams.systemmail.jms.server.processor.SystemMailSendRequestProcessor;

import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@EnableConfigurationProperties(
        value = SendProcessorConfiguration.Conf.class
)
@Configuration
public class SendProcessorConfiguration implements ApplicationContextAware {

    private final static Logger LOGGER = LoggerFactory.getLogger(SendProcessorConfiguration.class);

    @Autowired
    private Conf conf;
    @Autowired
    private SystemMailRequestDispatcher systemMailRequestDispatcher;
    @Autowired
    private SystemMailSendRequestExecutor systemMailSendRequestExecutor;

    /**
     * Filled by setApplicationContext; the bean method below uses it to register singletons, so
     * that callback must come first.
     */
    private ApplicationContext applicationContext;

    @SuppressWarnings("unchecked")
    @Bean
    public SystemMailSendRequestProcessor systemMailSendRequestProcessor() {
        LOGGER.info("Configure SystemMailSendRequestProcessor");

        // These two handler instances are shared by all num disruptors, so each is invoked
        // concurrently from as many threads as there are pipelines.
        SystemMailRequestEventLogHandler systemMailRequestEventLogHandler = new SystemMailRequestEventLogHandler();
        SystemMailRequestEventGcHandler systemMailRequestEventGcHandler = new SystemMailRequestEventGcHandler();
        // Raw array creation with an unchecked assignment, since generic arrays cannot be built.
        // num 0 yields no producers, and a negative num throws NegativeArraySizeException.
        SystemMailRequestEventProducer<SystemMailSendRequest, SystemMailSendRequestEvent>[] commandEventProducerList = new SystemMailRequestEventProducer[this.conf.getNum()];

        for (int i = 0; i < this.conf.getNum(); i++) {

            // One buffer per pipeline, so bufferSize bounds each pipeline separately: num 3 with
            // bufferSize 50 allows 150 buffered requests in total.
            SystemMailSendRequestBuffer cmdBuffer = new SystemMailSendRequestBuffer(this.conf.getBufferSize());
            // The ring size must be a positive power of two or the Disruptor constructor throws
            // IllegalArgumentException, e.g. 512 passes and 500 or an unset 0 fails.
            Disruptor<SystemMailSendRequestEvent> disruptor = new Disruptor<>(
                    new SystemMailSendRequestEventFactory(),
                    this.conf.getQueueSize(),
                    Executors.defaultThreadFactory()
            );

            // Stages run in sequence per event: the send handler sees an event only after the log
            // handler finishes it, and the gc handler only after the send handler. Each handler
            // gets its own factory thread when the disruptor starts.
            disruptor
                    .handleEventsWith(
                            systemMailRequestEventLogHandler
                    )
                    .then(
                            new SystemMailSendRequestEventHandler(
                                    cmdBuffer,
                                    this.systemMailSendRequestExecutor
                            )
                    )
                    .then(
                            systemMailRequestEventGcHandler
                    );

            disruptor.setDefaultExceptionHandler(
                    new SystemMailRequestEventExceptionHandler()
            );

            commandEventProducerList[i] = new SystemMailRequestEventProducer<>(
                    disruptor.getRingBuffer()
            );

            // Bean names differ only by index, e.g.
            // SystemMailSendRequestEvent_DisruptorLifeCycleContainer_0; nothing in this method
            // starts the disruptor.
            BeanRegisterUtils.registerSingleton(
                    applicationContext,
                    "SystemMailSendRequestEvent_DisruptorLifeCycleContainer_" + i,
                    new DisruptorLifeCycleContainer(
                            "SystemMailSendRequestEvent_Disruptor_" + i,
                            disruptor,
                            0
                    )
            );
        }

        SystemMailSendRequestProcessor cmdProcessor = new SystemMailSendRequestProcessor(
                commandEventProducerList
        );

        // This is the same dispatcher instance that JmsEndpointConfiguration passes to the request
        // endpoint.
        this.systemMailRequestDispatcher.registerProcessor(cmdProcessor);
        return cmdProcessor;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @ConfigurationProperties(prefix = "eams.system-mail.send.proc")
    public static class Conf {

        private int num;
        private int bufferSize;
        private int queueSize;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getBufferSize() {
            return bufferSize;
        }

        public void setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
        }

        public int getQueueSize() {
            return queueSize;
        }

        public void setQueueSize(int queueSize) {
            this.queueSize = queueSize;
        }
    }

}
