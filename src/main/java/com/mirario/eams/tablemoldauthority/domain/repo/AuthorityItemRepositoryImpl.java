/*
 * Spring repository for AuthorityItem that gives AbstractRootEntityRepository its mapper, its
 * model factory and its bean wiring. newModel builds an AuthorityItemModel and wires this
 * repository into it before returning it.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AuthorityItemRepositoryImpl
   extends
      AbstractRootEntityRepository<AuthorityItem, AuthorityItemAssoc>
   implements AuthorityItemRepository {

   @Autowired
   protected AuthorityItemMapper authorityItemMapper;

   protected RootEntityMapper getRootEntityMapper() {
      return authorityItemMapper;
   }

   @Override
   public AuthorityItem newModel() {
      AuthorityItemModel authorityItemModel = new AuthorityItemModel();
      this.wireSpringBeans(authorityItemModel);
      return authorityItemModel;
   }

   @Override
   protected void wireSpringBeans(AuthorityItem domainObject) {
      AuthorityItemModel model = (AuthorityItemModel) domainObject;
      // Looks up the repository bean by this class in the Spring context instead of passing this,
      // so the model holds the context's instance; any object that is not an AuthorityItemModel
      // fails the cast.
      model.setAuthorityItemRepository(applicationContext.getBean(this.getClass()));
      
   }

   /**
    * No child collections are assembled, so loaded lists are left unchanged.
    */
   protected void assembleCollectionProperty(List<AuthorityItem> domainObjectList) {    }

   @Override
   protected void updateCollectionProperties(AuthorityItem domainObject) {    }


}
