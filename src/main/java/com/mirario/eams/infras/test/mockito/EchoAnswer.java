/*
 * Mockito Answer that makes a stubbed method return one of its own arguments, the first by
 * default.
 */
package com.mirario.eams.infras.test.mockito;

import org.mockito.invocation.InvocationOnMock;
import org.mockito.stubbing.Answer;

public class EchoAnswer implements Answer<Object> {

	private int argumentIndex;
	
	public EchoAnswer() {
		this(0);
	}
	
	public EchoAnswer(int argumentIndex) {
		this.argumentIndex = argumentIndex;
	}
	
	@Override
	public Object answer(InvocationOnMock invocation) throws Throwable {
		Object[] args = invocation.getArguments();
		// An index at or beyond the argument count throws ArrayIndexOutOfBoundsException when the
		// mock is called.
		return args[argumentIndex];
	}

	
}
