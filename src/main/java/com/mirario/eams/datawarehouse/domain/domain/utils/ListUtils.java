/*
 * Cuts a list into consecutive groups of a fixed size, using the same arithmetic in both methods:
 * 1000 in splitLists, or a caller-chosen size in splitListsWithNum. Groups are subList views over
 * the argument, except that a list shorter than the size is added as the list itself.
 */
package com.mirario.eams.datawarehouse.domain.domain.utils;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static List<List<String>> splitLists(List<String> simpleFilterValues) {

        List<List<String>> filterValues = new ArrayList<>();

        if(simpleFilterValues != null && !simpleFilterValues.isEmpty()) {
            int size = simpleFilterValues.size();
            // n counts full groups and y the leftover. For example, 2500 items give n=2 and y=500,
            // so the groups are [0,1000), [1000,2000) and [2000,2500); 2000 items give two groups
            // and no remainder.
            int n = size / 1000;
            int y = size % 1000;

            if(n == 0) {
                filterValues.add(simpleFilterValues);
            } else {

                for(int i=0; i<n; i++) {
                    List<String> tmpFilterValues = simpleFilterValues.subList(i * 1000, (i + 1) * 1000);
                    filterValues.add(tmpFilterValues);
                }
                if(y > 0) {
                    List<String> tmpFilterValues = simpleFilterValues.subList(n * 1000, size);
                    filterValues.add(tmpFilterValues);
                }
            }
        }
        return filterValues;
    }

    public static List<List> splitListsWithNum(List simpleFilterValues, int num) {
        List<List> filterValues = new ArrayList<>();

        if(simpleFilterValues != null && !simpleFilterValues.isEmpty()) {
            int size = simpleFilterValues.size();
            // A num of zero makes this division throw ArithmeticException.
            int n = size / num;
            int y = size % num;

            if(n == 0) {
                filterValues.add(simpleFilterValues);
            } else {

                for(int i=0; i<n; i++) {
                    List<String> tmpFilterValues = simpleFilterValues.subList(i * num, (i + 1) * num);
                    filterValues.add(tmpFilterValues);
                }
                if(y > 0) {
                    List<String> tmpFilterValues = simpleFilterValues.subList(n * num, size);
                    filterValues.add(tmpFilterValues);
                }
            }
        }
        return filterValues;
    }
}
