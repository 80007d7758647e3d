/*
 * Plain serializable bean with no validation or defaults: every field starts null and each setter
 * stores its argument as given, so callers fill in whichever fields apply.
 */
package com.mirario.eams.infras.log;

import java.io.Serializable;
import java.util.Date;

/**
 * One logged repository operation: who did what to which type, from where, through which method,
 * with which arguments.
 */
public class RepoLog implements Serializable {

	/**
	 * Pinned, so the serialized form is not rejected after compatible changes to the class.
	 */
	private static final long serialVersionUID = -3574286622915813374L;

	private String type;
	private String user;
	private Date timestamp;
	private String uri;
	private String action;
	private String clientIp;
	private String execClass;
	private String execMethod;
	/**
	 * Typed as Object, so Java serialization of a RepoLog fails at runtime if the value put here
	 * is not itself serializable.
	 */
	private Object data;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this log's timestamp
	 * too.
	 */
	public Date getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(Date timestamp) {
		this.timestamp = timestamp;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getClientIp() {
		return clientIp;
	}

	public void setClientIp(String clientIp) {
		this.clientIp = clientIp;
	}

	public String getExecClass() {
		return execClass;
	}

	public void setExecClass(String execClass) {
		this.execClass = execClass;
	}

	public String getExecMethod() {
		return execMethod;
	}

	public void setExecMethod(String execMethod) {
		this.execMethod = execMethod;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}
}
