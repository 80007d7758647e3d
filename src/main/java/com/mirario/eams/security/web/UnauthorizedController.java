/*
 * Maps /unauthorized to the security/unauthorized view, with no model data or checks.
 */
package com.mirario.eams.security.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class UnauthorizedController {

	@RequestMapping("/unauthorized")
	public String unauthorized() {
		return "security/unauthorized";
	}

}
