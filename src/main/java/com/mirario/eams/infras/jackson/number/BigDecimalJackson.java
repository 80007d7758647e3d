/*
 * Registers, through Spring Boot's @JsonComponent, a Jackson serializer that writes each
 * BigDecimal as a JSON number after passing it through
 * BigDecimalUtil.stripTrailingZerosOnlyDecimal.
 */
package com.mirario.eams.infras.jackson.number;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.mirario.eams.infras.number.BigDecimalUtil;

import java.io.IOException;
import java.math.BigDecimal;

import org.springframework.boot.jackson.JsonComponent;

@JsonComponent
public class BigDecimalJackson {
	
	public static class Serializer extends JsonSerializer<BigDecimal> {

		@Override
		public void serialize(BigDecimal value, JsonGenerator gen, SerializerProvider provider) throws IOException {
			// Writes a numeric token, not a string, so clients receive a plain JSON number.
			gen.writeNumber(BigDecimalUtil.stripTrailingZerosOnlyDecimal(value));
		}
		
	}

}
