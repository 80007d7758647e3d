/*
 * Declares the MyBatis mapper for BasicMold, relying only on the inherited root-entity operations.
 */
package com.mirario.eams.basicmold.domain.repo;

import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

@MybatisMapper
public interface BasicMoldMapper
        extends RootEntityMapper<BasicMold> {

}
