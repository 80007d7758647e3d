/*
 * Runs before each public method of a bean whose name ends in Controller and that carries
 * ModuleSwitchGuard, and stops the call by throwing ModuleSwitchGuardException unless the module
 * is open. The annotation's flags decide whether the business type from BizTypeUriHelper and the
 * semester from SemesterUriHelper are passed to the repository lookup; an unused scope is passed
 * as null. The switch that is found is then asked whether it is open for the account of the
 * current Shiro subject.
 */
package com.mirario.eams.security.moduleswitch.aop;

import com.mirario.eams.security.helper.BizTypeUriHelper;
import com.mirario.eams.security.helper.PrincipalHelper;
import com.mirario.eams.security.helper.SemesterUriHelper;
import com.mirario.eams.security.moduleswitch.exception.ModuleSwitchGuardException;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import org.apache.shiro.SecurityUtils;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Aspect
public class ModuleSwitchGuardAdvice {

	@Autowired
	private ModuleSwitchRepository moduleSwitchRepository;
	
	/**
	 * Restricts advice to controller beans so that annotated methods on other beans are not
	 * checked.
	 */
	@Pointcut("bean(*Controller) && execution(public * *(..))") 
	public void controllerPublicMethod(){}
	/**
	 * Binding the annotation by parameter name gives the advice each method's own module name and
	 * flags.
	 */
	@Before("controllerPublicMethod() && @annotation(moduleSwitchGuard)")
	public void checkModuleSwitch( ModuleSwitchGuard moduleSwitchGuard )
			throws ModuleSwitchGuardException {
		
		String module = moduleSwitchGuard.value( );
		boolean bizTypeSensitive = moduleSwitchGuard.bizTypeSensitive( );
		boolean semesterSensitive = moduleSwitchGuard.semesterSensitive( );
		
		// The account is read from the Shiro subject before the lookup and is used only by the
		// open check.
		AccountAssoc accountAssoc = new AccountAssoc(
				PrincipalHelper.getAccountId( SecurityUtils.getSubject( ) ) );
		
		ModuleSwitch moduleSwitch = null;

		// Each flag combination has its own branch; for example, bizTypeSensitive true with
		// semesterSensitive false looks up (module, bizType, null).
		if ( bizTypeSensitive && semesterSensitive ){
			BizTypeAssoc bizTypeAssoc = BizTypeUriHelper.getBizTypeAssoc( );
			SemesterAssoc semesterAssoc = SemesterUriHelper.getSemesterAssoc( );
			moduleSwitch = moduleSwitchRepository.getModuleSwitch( module,
					bizTypeAssoc, semesterAssoc );
			
		} else if ( bizTypeSensitive ){
			BizTypeAssoc bizTypeAssoc = BizTypeUriHelper.getBizTypeAssoc( );
			moduleSwitch = moduleSwitchRepository.getModuleSwitch( module,
					bizTypeAssoc, null );
			
		} else if ( semesterSensitive ){
			SemesterAssoc semesterAssoc = SemesterUriHelper.getSemesterAssoc( );
			moduleSwitch = moduleSwitchRepository.getModuleSwitch( module,
					null, semesterAssoc );
			
		} else{
			moduleSwitch = moduleSwitchRepository.getModuleSwitch( module, null,
					null );
		}
		
		// A missing switch is treated as closed and throws without a message.
		if ( moduleSwitch == null ){
			throw new ModuleSwitchGuardException();
		}
		// The message shows the open window as yyyy-MM-dd HH:mm and appends the bulletin only when
		// it is non-null.
		if ( !moduleSwitch.isOpenFor(accountAssoc) ){
			throw new ModuleSwitchGuardException(
					"功能未开放，开放时间："+moduleSwitch.getStartDateTime().toString("yyyy-MM-dd HH:mm")+"～"+moduleSwitch.getEndDateTime().toString("yyyy-MM-dd HH:mm")+"\r\n" +
					(moduleSwitch.getBulletin()!=null?"公告:"+moduleSwitch.getBulletin():"")
					);
		}
	}
	
}
