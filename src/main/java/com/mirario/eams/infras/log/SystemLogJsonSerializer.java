/*
 * Builds a JSON string from a RepoLog with fastjson. The log fields go into a map, and any data is
 * wrapped under "args", keyed by its kind.
 */
package com.mirario.eams.infras.log;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.mirario.eams.infras.fastjson.NoFieldPropertyFilter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.springframework.util.ClassUtils;

public class SystemLogJsonSerializer {
	
	private SystemLogJsonSerializer() {
	}

	public static String toJSON(RepoLog systemLog) {
		// Nine is the eight fixed keys plus the optional "args".
		Map<String, Object> logMap = new HashMap<>(9);
		
		logMap.put("type", systemLog.getType());
		logMap.put("user", systemLog.getUser());
		logMap.put("timestamp", systemLog.getTimestamp());
		logMap.put("uri", systemLog.getUri());
		logMap.put("action", systemLog.getAction());
		logMap.put("clientIp", systemLog.getClientIp());
		logMap.put("execClass", systemLog.getExecClass());
		logMap.put("execMethod", systemLog.getExecMethod());
		
		Object data = systemLog.getData();
		if (data != null) {
			// Arrays go under the key "Array", and every other type goes under its simple class
			// name, so an ArrayList gives {"ArrayList":[...]} and a String gives {"String":"..."}.
			if (data.getClass().isArray()) {
				Map<Object, Object> argsField = new HashMap<>();
				argsField.put("Array", data);
				logMap.put("args", argsField);
			} else if (Collection.class.isAssignableFrom(data.getClass())) {
				Map<Object, Object> argsField = new HashMap<>();
				argsField.put(data.getClass().getSimpleName(), data);
				logMap.put("args", argsField);
			} else if (Map.class.isAssignableFrom((data.getClass()))) {
				Map<Object, Object> argsField = new HashMap<>();
				argsField.put(data.getClass().getSimpleName(), data);
				logMap.put("args", argsField);
			} else if (ClassUtils.isPrimitiveOrWrapper(data.getClass())) {
				Map<Object, Object> argsField = new HashMap<>();
				argsField.put(data.getClass().getSimpleName(), data);
				logMap.put("args", argsField);
			} else if (String.class.equals(data.getClass())) {
				Map<Object, Object> argsField = new HashMap<>();
				argsField.put(data.getClass().getSimpleName(), data);
				logMap.put("args", argsField);
			} else {
				Map<Object, Object> argsField = new HashMap<>();
				argsField.put(data.getClass().getSimpleName(), data);
				logMap.put("args", argsField);
			}
		}
		
		// Closed in finally, so the writer's buffer is released even if writing throws.
		SerializeWriter out = new SerializeWriter();

		try {
			JSONSerializer serializer = new JSONSerializer(out);
			// Together with setDateFormat, Date values such as timestamp are written as formatted
			// strings instead of epoch millis.
			serializer.config(SerializerFeature.WriteDateUseDateFormat, true);
			// Map keys that are not strings are written as quoted strings, so the output stays
			// valid JSON.
			serializer.config(SerializerFeature.WriteNonStringKeyAsString, true);
			serializer.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
			// NoFieldPropertyFilter runs as a pre-filter on each property before it is written.
			serializer.getPropertyPreFilters().add(NoFieldPropertyFilter.INSTANCE);
			serializer.write(logMap);
			return out.toString();
		} finally {
			out.close();
		}
	}
}
