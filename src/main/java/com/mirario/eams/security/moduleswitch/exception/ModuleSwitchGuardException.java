/*
 * Unchecked exception signalling a closed module, optionally carrying the open window and bulletin
 * text.
 */
package com.mirario.eams.security.moduleswitch.exception;

/**
 * 表明某一模块当前处于关闭状态
 */
public class ModuleSwitchGuardException extends RuntimeException {
	
	private static final long serialVersionUID = -2516124967935163749L;
	
	public ModuleSwitchGuardException(){
		super();
	}
	
	public ModuleSwitchGuardException( String message ){
		super( message );
	}
}
