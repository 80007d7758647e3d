/*
 * Registers Jackson handling, through Spring Boot's JSON component scanning, that writes an
 * association as its numeric id and reads it back. The deserializer is contextual. For each
 * property declared as an Association subtype, Jackson gets a reader that knows which class to
 * construct.
 */
package com.mirario.eams.infras.jackson.assoc;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.mirario.eams.infras.domain.Association;

import java.io.IOException;

import org.springframework.boot.jackson.JsonComponent;

@JsonComponent
public class AssociationJackson {

	public static class Serializer extends JsonSerializer<Association> {

		@Override
		public void serialize(Association value, JsonGenerator gen, SerializerProvider serializers)
				throws IOException, JsonProcessingException {
			// An association with id 7 is written as 7, which the reader's numeric branch turns
			// back into id 7.
			gen.writeNumber(value.getId().longValue());
		}

	}

	public static class Deserializer extends JsonDeserializer<Association> implements ContextualDeserializer {

		@Override
		public Association deserialize(JsonParser p, DeserializationContext ctxt)
				throws IOException, JsonProcessingException {
			// Reached only where createContextual returned this, meaning there was no property or
			// the type was not an Association; the result is null.
			return null;
		}

		@Override
		public JsonDeserializer<?> createContextual(DeserializationContext ctxt, BeanProperty property)
				throws JsonMappingException {
			if (property == null) {
				return this;
			}
			Class<?> type = property.getType().getRawClass();
			if (Association.class.isAssignableFrom(type)) {
				return new AssociationInternalDeserializer(type);
			}
			return this;
		}

	}

}
