/*
 * Spring MVC interceptor that screens every request parameter except REDIRECT_URL for listed
 * substrings before any handler runs. On the first hit checkInjectPass returns a message, and
 * preHandle stops the request in one of two ways: it writes a JSON Message, or, when REDIRECT_URL
 * passes isLocalUrl, it redirects and stores the message as an error flash entry.
 */
package com.mirario.eams.infras.shiro;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.mirario.eams.infras.application.Message;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.catalina.filters.RequestFilter;
import org.apache.log4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.FlashMap;
import org.springframework.web.servlet.FlashMapManager;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.support.RequestContextUtils;

@Component
public class RequestInterceptor implements HandlerInterceptor {

	private static Logger logger = Logger.getLogger(RequestFilter.class);

	@Override
	public boolean preHandle(
			HttpServletRequest request,
			HttpServletResponse response,
			Object handler
	) throws IOException {
		// A non-null result means a parameter was rejected, and checkInjectPass has already set
		// UTF-8 JSON on the response, which the writer branch relies on.
		String mstr=  checkInjectPass(request,response);
		if(mstr!=null){
			String redirectURL = request.getParameter("REDIRECT_URL");
			if(redirectURL==null || !isLocalUrl(redirectURL)){
				Message message = new Message(false, "error", mstr);
				response.getWriter().append(JSONObject.toJSONString(message));
				response.getWriter().flush();
				response.getWriter().close();
			}else{
				// The flash map is saved before sendRedirect so that the next request sees the
				// error list, and the target under context "/eams" with "/list" becomes
				// "/eams/list".
				FlashMap flashMap = new FlashMap();
				flashMap.put("_msg_error_list_",Lists.newArrayList(mstr));
				FlashMapManager flashMapManager = RequestContextUtils.getFlashMapManager(request);
				flashMapManager.saveOutputFlashMap(flashMap,request,response);
				String contextPath=request.getServletContext().getContextPath();
				String redirectUrl=contextPath+redirectURL;
				response.sendRedirect(redirectUrl);
			}
			// Returning false stops the chain, so the handler never runs once a body has been
			// written or a redirect sent.
			return false;
		}

		return true;

	}

	@Override
	public void postHandle(
			HttpServletRequest request,
			HttpServletResponse response,
			Object handler,
			ModelAndView modelAndView
	) {

	}

	@Override
	public void afterCompletion(
			HttpServletRequest request,
			HttpServletResponse response,
			Object handler,
			Exception ex
	) {

	}

	private static boolean isLocalUrl(String url) {
		if (url == null) {
			return false;
		}
		for (int i = 0; i < url.length(); i++) {
			if (Character.isISOControl(url.charAt(i))) {
				return false;
			}
		}
		String u = url.trim().replace('\\', '/');
		if (u.startsWith("//")) {
			return false;
		}
		for (int i = 0; i < u.length(); i++) {
			char c = u.charAt(i);
			if (c == '/' || c == '?' || c == '#') {
				return true;
			}
			if (c == ':') {
				return false;
			}
		}
		return true;
	}

	private String checkInjectPass(HttpServletRequest req,HttpServletResponse response) {
		//这些字符一般是为注入的字符
		String injectStr="(function(,script,iframe,select,javascript,window.open,insert,delete,update,declare,expression,XSS,alert,scanner,onerror,prompt,atestu,../,./,/,<!--,-->,"
			+ "CR,LF,0x0d,0x0a,%0d%0a";

		Enumeration params = req.getParameterNames();
		String paramN; //参数名称
		String paramVale; //参数值
		while (params.hasMoreElements()) {
			paramN = (String) params.nextElement();
			if ("REDIRECT_URL".equals(paramN)) {
				continue;
			}
			paramVale = req.getParameter(paramN);
			paramVale=paramVale.toLowerCase();//转小写
			// Each value is lowercased and tested with contains against each comma-separated
			// entry, so the first entry that matches, in list order, is the one reported.
			final String[] injStr=injectStr.split(",");
			for (String str:injStr){
				if (paramVale.contains(str)) {
					String xssStr = str;
					if ("\n".equals(str)) {//回车字符换成中文
						xssStr="回车符";
					}else if ("\r".equals(str)) {//换行符
						xssStr="换行符";
					}
					logger.info(paramVale+"包含非法字符=="+str+"非法字符");
					response.setCharacterEncoding("UTF-8");
					response.setContentType("application/json; charset=utf-8");
					return "输入项中不能包含非法字符:"+xssStr;
				}
			}
		}
		return null;
	}
}
