/*
 * Packs a list of 1-based week indices into a long and back. Week n sets the n-th character from
 * the left of a 54-character binary string, which is then parsed in base 2. toIndices reverses
 * this by padding the binary form back to 54 characters and collecting the position of each 1.
 */
package com.mirario.eams.infras.datetime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class WeekIndicesHelper {

    public static final int WEEK_STATE_NUM_LENGTH = 54;
    public static final int RADIX_BINARY = 2; // for Long.valueOf(weekStateStr,2)

    private WeekIndicesHelper() {

    }

    /**
     * 将周索引列表转换为长整型：第 n 周对应 54 位二进制串从左数第 n 位
     *
     * @param weekIndices
     * 索引从1开始
     * @return
     */
    public static long toLong(List<Integer> weekIndices) {

        List<Integer> weekIndices_ = new ArrayList<Integer>(weekIndices);
        Collections.sort(weekIndices_);

        //每一位1表示该周是有效周,否则为无效周
        StringBuilder weekStateBuilder = new StringBuilder(StringUtils.repeat("0", WEEK_STATE_NUM_LENGTH));
        for (Integer weekIndex : weekIndices_) {
            // For weeks 1 and 3 the string starts "101" followed by 51 zeros. A repeated index
            // just writes the same character again.
            weekStateBuilder.replace(weekIndex - 1, weekIndex, "1");
        }

        return Long.valueOf(weekStateBuilder.toString(), RADIX_BINARY);
    }

    /**
     * 将长整型还原为周索引列表，为 toLong 的逆运算
     *
     * @param weekIndicesNum
     * @return
     */
    public static List<Integer> toIndices(long weekIndicesNum) {
        List<Integer> weekIndices = new ArrayList<Integer>();

        StringBuilder stringBuilder = new StringBuilder(StringUtils.leftPad(
                Long.toBinaryString(weekIndicesNum), WEEK_STATE_NUM_LENGTH, "0"));

        int lastIndexOf = stringBuilder.lastIndexOf("1");
        int current = 0;
        // With input 0 there is no 1, so lastIndexOf is -1, the loop never runs and the result is
        // an empty list.
        while (current != lastIndexOf + 1) {
            current = stringBuilder.indexOf("1", current) + 1;
            weekIndices.add(current);
        }

        return weekIndices;
    }
}
