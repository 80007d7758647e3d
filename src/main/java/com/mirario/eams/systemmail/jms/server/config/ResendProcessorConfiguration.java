/*
 * Builds the resend-request pipelines. For each of num pipelines it creates a Disruptor ring of
 * queueSize slots. Events pass through a log handler, then a SystemMailResendRequestEventHandler
 * holding that pipeline's own buffer and the shared executor, then a gc handler. Each ring buffer
 * gets a producer, and the producer array goes to one SystemMailResendRequestProcessor, which is
 * registered on the dispatcher and returned as a bean. Each disruptor is also registered as an
 * indexed singleton lifecycle container.
 */
package com.mirario.eams.systemmail.jms.server.config;

import com.lmax.disruptor.dsl.Disruptor;
import com.mirario.eams.autoconfigure.spring.context.BeanRegisterUtils;
import com.mirario.eams.infras.disruptor.lifecycle.DisruptorLifeCycleContainer;
import com.mirario.eams.systemmail.jms.msg.SystemMailResendRequest;
import com.mirario.eams.systemmail.jms.server.buffer.SystemMailResendRequestBuffer;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailResendRequestEvent;
import com.mirario.eams.systemmail.jms.server.disruptor.event.SystemMailResendRequestEventFactory;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailRequestEventExceptionHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailRequestEventGcHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailRequestEventLogHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.handler.SystemMailResendRequestEventHandler;
import com.mirario.eams.systemmail.jms.server.disruptor.producer.SystemMailRequestEventProducer;
import com.mirario.eams.systemmail.jms.server.executor.SystemMailResendRequestExecutor;
import com.mirario.eams.systemmail.jms.server.processor.SystemMailRequestDispatcher;
import com.mirario.eams.systemmail.jms.server.processor.SystemMailResendRequestProcessor;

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
        value = ResendProcessorConfiguration.Conf.class
)
@Configuration
public class ResendProcessorConfiguration implements ApplicationContextAware {

    private final static Logger LOGGER = LoggerFactory.getLogger(ResendProcessorConfiguration.class);

    @Autowired
    private Conf conf;
    @Autowired
    private SystemMailRequestDispatcher systemMailRequestDispatcher;
    @Autowired
    private SystemMailResendRequestExecutor systemMailResendRequestExecutor;

    /**
     * Assigned through setApplicationContext and used to register the lifecycle containers, so it
     * must be set before the processor bean method runs.
     */
    private ApplicationContext applicationContext;

    @SuppressWarnings("unchecked")
    @Bean
    public SystemMailResendRequestProcessor systemMailResendRequestProcessor() {
        LOGGER.info("Configure SystemMailResendRequestProcessor");

        // Created once outside the loop, so the same log and gc handler objects serve every
        // pipeline and are called from several disruptor threads.
        SystemMailRequestEventLogHandler systemMailRequestEventLogHandler = new SystemMailRequestEventLogHandler();
        SystemMailRequestEventGcHandler systemMailRequestEventGcHandler = new SystemMailRequestEventGcHandler();
        // Java cannot create a generic array directly, so a raw array is used, hence the unchecked
        // suppression. A negative num throws NegativeArraySizeException, and 0 gives an empty
        // array with no pipelines.
        SystemMailRequestEventProducer<SystemMailResendRequest, SystemMailResendRequestEvent>[] commandEventProducerList = new SystemMailRequestEventProducer[this.conf.getNum()];

        for (int i = 0; i < this.conf.getNum(); i++) {

            // Each pipeline owns its buffer, so only that disruptor's resend handler thread
            // touches it.
            SystemMailResendRequestBuffer cmdBuffer = new SystemMailResendRequestBuffer(this.conf.getBufferSize());
            // Disruptor needs a power-of-two ring size and throws IllegalArgumentException
            // otherwise: queueSize 1024 works, 1000 fails, and the unset default 0 fails too.
            Disruptor<SystemMailResendRequestEvent> disruptor = new Disruptor<>(
                    new SystemMailResendRequestEventFactory(),
                    this.conf.getQueueSize(),
                    Executors.defaultThreadFactory()
            );

            // then makes each stage wait for the previous one: an event reaches the resend handler
            // only after the log handler is done with it, and the gc handler only after the resend
            // handler. Each handler runs on its own factory thread once the disruptor starts, so
            // num 4 means 12 threads.
            disruptor
                    .handleEventsWith(
                            systemMailRequestEventLogHandler
                    )
                    .then(
                            new SystemMailResendRequestEventHandler(
                                    cmdBuffer,
                                    this.systemMailResendRequestExecutor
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

            // The index suffix keeps bean names unique, e.g. _0 and _1 for num 2; the disruptor
            // itself is not started in this method.
            BeanRegisterUtils.registerSingleton(
                    applicationContext,
                    "SystemMailResendRequestEvent_DisruptorLifeCycleContainer_" + i,
                    new DisruptorLifeCycleContainer(
                            "SystemMailResendRequestEvent_Disruptor_" + i,
                            disruptor,
                            0
                    )
            );
        }

        SystemMailResendRequestProcessor cmdProcessor = new SystemMailResendRequestProcessor(
                commandEventProducerList
        );

        // Registered on the same dispatcher instance that JmsEndpointConfiguration hands to the
        // request endpoint.
        this.systemMailRequestDispatcher.registerProcessor(cmdProcessor);
        return cmdProcessor;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @ConfigurationProperties(prefix = "eams.system-mail.resend.proc")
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
