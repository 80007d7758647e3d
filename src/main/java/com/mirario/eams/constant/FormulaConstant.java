/*
 * Defines short codes such as "o1" for arithmetic, comparison and parenthesis symbols, each paired
 * with the symbol it maps to. The codes are grouped into two lookup tables, which the static block
 * fills once when the class loads.
 */
package com.mirario.eams.constant;

import com.google.common.collect.Maps;

import java.util.Map;

public class FormulaConstant {
	
	/**
	 * Each code constant is a map key, and its matching _VALUE constant is the symbol returned for
	 * it.
	 */
	public static final String PLUS = "o1";
	public static final String PLUS_VALUE = "+";
	
	public static final String MINUS = "o2";
	public static final String MINUS_VALUE = "-";
	
	public static final String MULTIPLY = "o3";
	public static final String MULTIPLY_VALUE = "*";
	
	public static final String DIVISION = "o4";
	public static final String DIVISION_VALUE = "/";
	
	public static final String GREATER_THAN = "o5";
	public static final String GREATER_THAN_VALUE = ">";

	public static final String GREATER_THAN_OR_EQUAL = "o6";
	public static final String GREATER_THAN_OR_EQUAL_VALUE = ">=";
	
	public static final String LESS_THAN = "o7";
	public static final String LESS_THAN_VALUE = "<";
	
	public static final String LESS_THAN_OR_EQUAL = "o8";
	public static final String LESS_THAN_OR_EQUAL_VALUE = "<=";
	
	public static final String LEFT_PARENTHESIS = "o9";
	public static final String LEFT_PARENTHESIS_VALUE = "(";
	
	public static final String RIGHT_PARENTHESIS = "o10";
	public static final String RIGHT_PARENTHESIS_VALUE = ")";
	
	public static final String EQUAL = "o11";
	public static final String EQUAL_VALUE = "=";
	
	public static final String NOT_EQUAL = "o12";
	public static final String NOT_EQUAL_VALUE = "!=";


	
	/**
	 * Holds the six comparison codes plus both parentheses, eight entries in all; for example,
	 * "o6" yields ">=".
	 */
	public static final Map<String, String> RELATIONSHIP_MAP = Maps.newHashMap();
	public static final Map<String, String> OPERATOR_MAP = Maps.newHashMap();
	
	
	static {
		RELATIONSHIP_MAP.put(GREATER_THAN, GREATER_THAN_VALUE);
		RELATIONSHIP_MAP.put(GREATER_THAN_OR_EQUAL, GREATER_THAN_OR_EQUAL_VALUE);
		RELATIONSHIP_MAP.put(LESS_THAN, LESS_THAN_VALUE);
		RELATIONSHIP_MAP.put(LESS_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL_VALUE);
		// Parentheses go into both maps, so "o9" and "o10" resolve in either one, while "o1"
		// looked up here returns null.
		RELATIONSHIP_MAP.put(LEFT_PARENTHESIS, LEFT_PARENTHESIS_VALUE);
		RELATIONSHIP_MAP.put(RIGHT_PARENTHESIS, RIGHT_PARENTHESIS_VALUE);
		RELATIONSHIP_MAP.put(EQUAL, EQUAL_VALUE);
		RELATIONSHIP_MAP.put(NOT_EQUAL, NOT_EQUAL_VALUE);
		
		// Holds the four arithmetic codes plus both parentheses, six entries; comparison codes
		// such as "o5" are absent here and yield null.
		OPERATOR_MAP.put(PLUS, PLUS_VALUE);
		OPERATOR_MAP.put(MINUS, MINUS_VALUE);
		OPERATOR_MAP.put(MULTIPLY, MULTIPLY_VALUE);
		OPERATOR_MAP.put(DIVISION, DIVISION_VALUE);
		OPERATOR_MAP.put(LEFT_PARENTHESIS, LEFT_PARENTHESIS_VALUE);
		OPERATOR_MAP.put(RIGHT_PARENTHESIS, RIGHT_PARENTHESIS_VALUE);
	}
}
