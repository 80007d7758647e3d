/*
 * Enables a STOMP message broker over WebSocket with a SockJS fallback. The Spring Session base
 * configurer ties WebSocket sessions to ExpiringSession. The configuration applies only when the
 * listed Spring Session and messaging classes are on the classpath.
 */
package com.mirario.eams.infras.progressbar;

import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Configuration;
import org.springframework.messaging.simp.config.MessageBrokerRegistry;
import org.springframework.session.ExpiringSession;
import org.springframework.session.web.socket.config.annotation.AbstractSessionWebSocketMessageBrokerConfigurer;
import org.springframework.web.socket.config.annotation.EnableWebSocketMessageBroker;
import org.springframework.web.socket.config.annotation.StompEndpointRegistry;

@Configuration
@ConditionalOnClass(value = {AbstractSessionWebSocketMessageBrokerConfigurer.class, ExpiringSession.class, MessageBrokerRegistry.class, EnableWebSocketMessageBroker.class, StompEndpointRegistry.class})
@EnableWebSocketMessageBroker
public class WebSocketProgressbarConfiguration extends AbstractSessionWebSocketMessageBrokerConfigurer<ExpiringSession> {

	@Override
	protected void configureStompEndpoints(StompEndpointRegistry registry) {
		// Clients connect at "/_stomp"; SockJS lets browsers without WebSocket support fall back
		// to other transports.
		registry.addEndpoint("/_stomp").withSockJS();
	}

	@Override
	public void configureMessageBroker(MessageBrokerRegistry config) {
		// The in-memory simple broker relays messages whose destinations start with "/queue" or
		// "/topic" to their subscribers.
		config.enableSimpleBroker("/queue", "/topic");
		// Messages sent to destinations starting with "/app" go to application message-handling
		// methods instead of straight to the broker.
		config.setApplicationDestinationPrefixes("/app");
	}

}
