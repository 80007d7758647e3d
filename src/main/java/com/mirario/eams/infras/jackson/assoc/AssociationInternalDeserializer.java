/*
 * Reads an association reference for one concrete target class. It accepts either a bare number or
 * an object whose first field is "id". The instance is built reflectively through a Long
 * constructor. A JSON null id, or any other shape, gives null.
 */
package com.mirario.eams.infras.jackson.assoc;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.mirario.eams.infras.domain.Association;

import java.io.IOException;
import java.lang.reflect.Constructor;

class AssociationInternalDeserializer extends JsonDeserializer<Association> {

	private Class<?> type;

	public AssociationInternalDeserializer(Class<?> type) {
		this.type = type;
	}

	@Override
	public Association deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
		JsonToken token = p.currentToken();

		// A bare number such as 7 becomes the association with id 7.
		if (token.isNumeric()) {
			final long longValue = p.getLongValue();
			return createAssociation(longValue);
		}

		// struct start 后 取 first field.
		if (token.isStructStart()) {
			p.nextToken();
		}

		// first field.
		if ("id".equals(p.getCurrentName())) {
			// For {"id": 7, "name": "x"} this lands on 7; the loop below then skips "name" and
			// stops at the closing brace.
			token = p.nextToken();

			final Association association = token == JsonToken.VALUE_NULL ? null : createAssociation(p.getLongValue());

			// Consumes any remaining fields so the parser ends on the object's end token.
			while (p.nextToken() == JsonToken.FIELD_NAME) {
				p.nextToken();
				p.skipChildren();
			}
			return association;
		}

		return null;
	}

	/**
	 * The target class needs a constructor taking Long; a missing constructor or failed
	 * construction is rethrown as IllegalStateException.
	 */
	private Association createAssociation(long id) {
		try {
			Constructor<?> declaredConstructor = type.getDeclaredConstructor(Long.class);
			return (Association) declaredConstructor.newInstance(id);

		} catch (Exception e) {
			throw new IllegalStateException(e);
		}

	}

}
