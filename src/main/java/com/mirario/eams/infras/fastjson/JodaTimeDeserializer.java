package com.mirario.eams.infras.fastjson;

import com.alibaba.fastjson.serializer.JodaCodec;

/**
 * fastjson codec of the Joda date and time types; fastjson's own JodaCodec does the work.
 */
public class JodaTimeDeserializer extends JodaCodec {

  /**
   * Shared instance; it holds no fields of its own.
   */
  public static final JodaTimeDeserializer instance = new JodaTimeDeserializer();

}
