/*
 * Runs a query command with optional PageHelper pagination. When the command has a page,
 * PageHelper.startPage is called right before the executor so the query that follows is paged, and
 * the rows are wrapped in a PageList with page number, size, total and the command's sort. Without
 * a page, the executor's list is returned after the optional callback. The two methods differ only
 * in the callback: a Function whose result replaces the list, or a Consumer that changes the list
 * in place.
 */
package com.mirario.eams.infras.domain;

import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.query.Sort;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public abstract class AdvanceQueryHelper {

    /**
     * Private constructor on an abstract class, so the class is used only through its static
     * methods.
     */
    private AdvanceQueryHelper() {

    }

    /**
     * 返回查询结果集
     *
     *
     * @param queryCommand 按照 通行规则 的可查询类
     * @param queryExecutor 执行查询
     * @param afterQuery 执行的查询后的回调处理(如扩展字段的填充), 如不需要，则传入null
     * @param <Q>
     * @return
     */
    public static <Q extends QueryCommand> List executeQueryFunction(Q queryCommand,
                       Function<Q, List> queryExecutor,
                       Function<List, List> afterQuery) {
        if (queryCommand.getQueryPage() != null) {
            // PageHelper pages the next query run on the current thread, so the executor must
            // issue the paged query first.
            PageHelper.startPage(queryCommand.getQueryPage().getPageNo(),
                    queryCommand.getQueryPage().getPageSize());
            List list = queryExecutor.apply(queryCommand);
            // PageInfo is built from the raw paged list so that total and page numbers come from
            // the query. setList then swaps in the callback's result while keeping those counts.
            PageInfo pageInfo = new PageInfo(list);
            List apply = afterQuery != null ? afterQuery.apply(list) : list;
            pageInfo.setList(apply);
            // A single sort becomes a one-element list; no sort stays null.
            List<Sort> sortInfo = queryCommand.getSort() == null ? null
                    : Collections
                    .singletonList(queryCommand.getSort());
            return new PageList(pageInfo.getPageNum(),
                    pageInfo.getPageSize(),
                    pageInfo.getTotal(),
                    sortInfo,
                    pageInfo.getList());
        } else {
            List list = queryExecutor.apply(queryCommand);
            List apply = afterQuery != null ? afterQuery.apply(list) : list;
            return apply;
        }
    }

    /**
     * 返回查询结果集
     *
     * @param queryCommand 按照 通行规则 的可查询类
     * @param queryExecutor 执行查询
     * @param afterQuery 执行的查询后的回调处理(如扩展字段的填充), 如不需要，则传入null
     * @param <Q>
     * @return
     */
    public static <Q extends QueryCommand> List executeQueryConsumer(Q queryCommand,
                                                                   Function<Q, List> queryExecutor,
                                                                   Consumer<List> afterQuery) {
        if (queryCommand.getQueryPage() != null) {
            PageHelper.startPage(queryCommand.getQueryPage().getPageNo(),
                    queryCommand.getQueryPage().getPageSize());
            List list = queryExecutor.apply(queryCommand);
            if (afterQuery != null) {
                afterQuery.accept(list);
            }
            // Built after the consumer because the consumer changes this same list in place.
            PageInfo pageInfo = new PageInfo(list);
            List<Sort> sortInfo = queryCommand.getSort() == null ? null
                    : Collections
                    .singletonList(queryCommand.getSort());
            return new PageList(pageInfo.getPageNum(),
                    pageInfo.getPageSize(),
                    pageInfo.getTotal(),
                    sortInfo,
                    pageInfo.getList());
        } else {
            List list = queryExecutor.apply(queryCommand);
            if (afterQuery != null) {
                afterQuery.accept(list);
            }
            return list;
        }
    }

}
