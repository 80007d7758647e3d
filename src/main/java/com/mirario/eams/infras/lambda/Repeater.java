/*
 * Splits a list into consecutive sublists of at most a given size and hands each one to a consumer
 * in order.
 */
package com.mirario.eams.infras.lambda;

import java.util.List;
import java.util.function.Consumer;

public abstract class Repeater {
	
	private static int MAX_SEGMENT_SIZE = 1000;
	
	private Repeater() {
	}
	
	public static <T> void consumeEach1000(List<T> list, Consumer<List<T>> consumer) {
		consumeEach(MAX_SEGMENT_SIZE, list, consumer);
	}
	
	public static <T> void consumeEach(final int step, List<T> list, Consumer<List<T>> consumer) {
		
		for (int index = 0; index < list.size(); index += step) {
			// For 2500 items and step 1000 the consumer gets views [0,1000), [1000,2000) and
			// [2000,2500).
			consumer.accept(list.subList(index, Math.min(index + step, list.size())));
		}
		
	}

}
