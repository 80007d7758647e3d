package com.mirario.eams.infras.mybatis;

import com.mirario.eams.infras.application.command.QueryCommand;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * Statements every root entity's mapper provides; AbstractRootEntityRepository drives them.
 */
public interface RootEntityMapper<T> {

    /**
     * Next value of the entity's id sequence.
     */
    Long nextId();

    /**
     * The id is given separately from the model.
     */
    int insert(@Param("id") Long id, @Param("model") T model);

    /**
     * Returns the number of rows changed; 0 means no row matched.
     */
    int update(@Param("model") T model);

    /**
     * null when no row has this id.
     */
    T getById(@Param("id") Long id);

    /**
     * Must return a mutable list with collection properties loaded; called with at most 1000 ids.
     */
    List<T> getByIds(@Param("ids") Long[] ids);

    /**
     * 0 when no row had this id.
     */
    int deleteById(@Param("id") Long id);

    int deleteByIds(@Param("ids") Long[] ids);

    /**
     * The command's fields are read as queryCommand.xxx, its sort as queryCommand.sort.
     */
    List<T> advanceQuery(@Param("queryCommand") QueryCommand queryCommand);
}
