/*
 * Sets process-wide fastjson defaults once, when the class is first initialized, and serializes
 * objects to JSON. The static block changes the global date format, generate features and
 * serializer registry, so every fastjson use in the JVM sees them after this class loads.
 * getJsonString writes through a fresh writer per call and filters properties with
 * NoFieldPropertyFilter.
 */
package com.mirario.eams.infras.fastjson;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.joda.time.Duration;
import org.joda.time.Instant;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.joda.time.Period;

public abstract class FastJsonUtil {

  static {
    JSON.DEFFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    // Repeated objects are written in full instead of as references; the |= keeps the other
    // default features set.
    JSON.DEFAULT_GENERATE_FEATURE |= SerializerFeature.DisableCircularReferenceDetect.getMask();

    SerializeConfig.getGlobalInstance().put(LocalDate.class, JodaTimeDeserializer.instance);
    SerializeConfig.getGlobalInstance().put(LocalDateTime.class, JodaTimeDeserializer.instance);
    SerializeConfig.getGlobalInstance().put(LocalTime.class, JodaTimeDeserializer.instance);
    SerializeConfig.getGlobalInstance().put(Period.class, JodaTimeDeserializer.instance);
    SerializeConfig.getGlobalInstance().put(Duration.class, JodaTimeDeserializer.instance);
    SerializeConfig.getGlobalInstance().put(Instant.class, JodaTimeDeserializer.instance);
  }

  private FastJsonUtil() {}

  public static String getJsonString(Object object) {

    SerializeWriter out = new SerializeWriter();
    try {
      JSONSerializer serializer = new JSONSerializer(out);
      serializer.config(SerializerFeature.WriteNonStringKeyAsString, true);
      serializer.getPropertyPreFilters().add(NoFieldPropertyFilter.INSTANCE);
      serializer.write(object);
      return out.toString();
    }
    finally {
      out.close();
    }

  }

}
