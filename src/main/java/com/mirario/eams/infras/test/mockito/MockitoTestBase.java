/*
 * Before every TestNG test method, Mockito-annotated fields are initialised afresh, then
 * subclasses stub them in prepareMock.
 */
package com.mirario.eams.infras.test.mockito;

import org.mockito.MockitoAnnotations;
import org.testng.annotations.BeforeMethod;

public abstract class MockitoTestBase {

	@BeforeMethod(alwaysRun = true)
	public void initMock() {
		MockitoAnnotations.initMocks(this);
		prepareMock();
	}
	
	protected abstract void prepareMock();
	
}
