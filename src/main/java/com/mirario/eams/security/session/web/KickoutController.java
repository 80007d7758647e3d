package com.mirario.eams.security.session.web;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class KickoutController {

	/**
	 * Where a session ended by a newer login of the same account lands after its logout.
	 */
	@RequestMapping("/kickout")
	public String kickout() {
		// A view name for the MVC view resolver, not a redirect or a URL.
		return "security/kickout";
	}

}
