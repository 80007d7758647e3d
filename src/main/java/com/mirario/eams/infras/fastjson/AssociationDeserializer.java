/*
 * Reads a JSON value as an association object built from a single Long id. A null token yields
 * null, and a bare integer is taken as the id. For an object, the first property's value is used
 * when it is an integer. The target class is then instantiated through its Long constructor.
 */
package com.mirario.eams.infras.fastjson;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

public class AssociationDeserializer implements ObjectDeserializer {

  public static final AssociationDeserializer INSTANCE = new AssociationDeserializer();

  @SuppressWarnings("unchecked")
  @Override
  public <T> T deserialze(DefaultJSONParser parser, Type clazz, Object fieldName) {
    JSONLexer lexer = parser.getLexer();    // 原始JSON 流

    Long associationId = null;

    if (lexer.token() == JSONToken.NULL) {
      // Steps past the null, hinting a comma as the next expected token.
      lexer.nextToken(JSONToken.COMMA);
      return null;
    }
    if (lexer.token() == JSONToken.LITERAL_INT) {
      associationId = lexer.longValue();
      lexer.nextToken();
    }

    if (lexer.token() == JSONToken.LBRACE) {
      // The three advances step over the brace, the first key and the colon, so {"id":5,"x":1}
      // lands on 5 whatever the first key is called.
      lexer.nextToken();
      lexer.nextToken();
      lexer.nextToken();
      if (lexer.token() == JSONToken.LITERAL_INT) {
        associationId = lexer.longValue();
      }
      // Moves past the value, any further properties and the closing brace.
      int depth = 0;
      while (lexer.token() != JSONToken.EOF && !(depth == 0 && lexer.token() == JSONToken.RBRACE)) {
        if (lexer.token() == JSONToken.LBRACE || lexer.token() == JSONToken.LBRACKET) {
          depth++;
        } else if (lexer.token() == JSONToken.RBRACE || lexer.token() == JSONToken.RBRACKET) {
          depth--;
        }
        lexer.nextToken();
      }
      lexer.nextToken();
    }

    try {
      // Needs a declared constructor taking one Long. The id stays null when no integer was seen.
      // Any failure here, even a Type that is not a Class, becomes IllegalStateException.
      Constructor<?> constructor = ((Class<?>) clazz).getDeclaredConstructor(new Class[]{Long.class});
      T object = (T) constructor.newInstance(new Object[]{associationId});

      return object;
    }
    catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public int getFastMatchToken() {
    return 0;
  }
}
