package com.mirario.eams.infras.textformatter.number;

/**
 * A run of numbers from start to end, with an optional i18n key naming its kind; it starts as the
 * single number start.
 */
public abstract class NumberRange {

    protected final int start;

    /**
     * Only end can move; start stays fixed from construction.
     */
    protected int end;

    protected String i18nKey;

    public NumberRange(int start) {
        this.start = start;
        this.end = start;
    }

    /**
     * Whether the number continues this range.
     */
    public abstract boolean internalTest(int number);

    /**
     * Boxed on return; never null.
     */
    public Integer getStart() {
        return start;
    }

    public Integer getEnd() {
        return end;
    }

    public String getI18nKey() {
        return i18nKey;
    }
}
