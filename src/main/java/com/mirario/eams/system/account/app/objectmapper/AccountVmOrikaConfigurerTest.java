/*
 * Checks that the Orika mappings from AccountVmOrikaConfigurer copy the scalar loginName between
 * AccountModel and the two deep view models, AccountDeepVm and AccountDeepVm2, in both directions,
 * while leaving the memberOf, adminOf and granterOf collections empty on the target. Each of the
 * four tests runs its checks twice through the injected ObjectMapper. The first pass maps into an
 * instance the test created, and the second lets the mapper create the target from a class, so
 * both overloads are held to the same rule.
 */
package com.mirario.eams.system.account.app.objectmapper;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.test.objectmapper.OrikaTest;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm;
import com.mirario.eams.system.account.app.viewmodel.AccountDeepVm2;
import com.mirario.eams.system.account.domain.model.AccountModel;
import com.mirario.eams.system.role.app.viewmodel.RoleVm;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.annotations.Test;

import static org.apache.shiro.util.CollectionUtils.isEmpty;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;

@SpringBootTest(classes = AccountVmOrikaConfigurer.class)
@OrikaTest
public class AccountVmOrikaConfigurerTest extends AbstractTestNGSpringContextTests {

    /**
     * The mapper facade under test, taken from the test context rather than built by hand, so it
     * carries the configurer's registrations.
     */
    @Autowired
    private ObjectMapper objectMapper;

    @Test
    public void testModelToDeepVm() {

        // Each source collection gets one element, so an empty collection on the target proves the
        // mapper dropped it rather than finding nothing to copy.
        AccountModel model = new AccountModel();
        model.setLoginName("abc");
        model.getMemberOf().add(new RoleAssoc(1L));
        model.getAdminOf().add(new RoleAssoc(1L));
        model.getGranterOf().add(new RoleAssoc(1L));

        AccountDeepVm vm = new AccountDeepVm();

        // 验证: 集合类字段无法直接转换, 所以不要在 VM 上放集合类字段
        objectMapper.map(model, vm);
        assertEquals(model.getLoginName(), vm.getLoginName());
        // Shiro's CollectionUtils.isEmpty is true for both null and an empty collection, so these
        // checks pass whether the mapper leaves the target list alone or sets it to null.
        assertTrue(isEmpty(vm.getMemberOf()));
        assertTrue(isEmpty(vm.getAdminOf()));
        assertTrue(isEmpty(vm.getGranterOf()));

        // 验证: ObjectMapper#map(S source, Class<T> targetClass) 接口功能
        vm = objectMapper.map(model, AccountDeepVm.class);
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(vm.getMemberOf()));
        assertTrue(isEmpty(vm.getAdminOf()));
        assertTrue(isEmpty(vm.getGranterOf()));

    }

    @Test
    public void testDeepVmToModel() {

        // Reverse direction: the RoleVm elements on the view model must not turn up as entries in
        // the model's role collections.
        AccountDeepVm vm = new AccountDeepVm();
        vm.setLoginName("abc");
        vm.getMemberOf().add(new RoleVm());
        vm.getAdminOf().add(new RoleVm());
        vm.getGranterOf().add(new RoleVm());

        AccountModel model = new AccountModel();

        // 验证: 集合类字段无法直接转换, 所以不要在 VM 上放集合类字段
        objectMapper.map(vm, model);
        // Arguments are in TestNG's (actual, expected) order, with the mapped model's value first.
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(model.getMemberOf()));
        assertTrue(isEmpty(model.getAdminOf()));
        assertTrue(isEmpty(model.getGranterOf()));

        // 验证: ObjectMapper#map(S source, Class<T> targetClass) 接口功能
        model = objectMapper.map(vm, AccountModel.class);
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(model.getMemberOf()));
        assertTrue(isEmpty(model.getAdminOf()));
        assertTrue(isEmpty(model.getGranterOf()));
    }

    @Test
    public void testModelToDeepVm2() {

        // Same setup as testModelToDeepVm, repeated for AccountDeepVm2, so the collection rule is
        // checked on the second view model type as well.
        AccountModel model = new AccountModel();
        model.setLoginName("abc");
        model.getMemberOf().add(new RoleAssoc(1L));
        model.getAdminOf().add(new RoleAssoc(1L));
        model.getGranterOf().add(new RoleAssoc(1L));

        AccountDeepVm2 vm = new AccountDeepVm2();

        // 验证: 集合类字段无法直接转换, 所以不要在 VM 上放集合类字段
        objectMapper.map(model, vm);
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(vm.getMemberOf()));
        assertTrue(isEmpty(vm.getAdminOf()));
        assertTrue(isEmpty(vm.getGranterOf()));

        // 验证: ObjectMapper#map(S source, Class<T> targetClass) 接口功能
        vm = objectMapper.map(model, AccountDeepVm2.class);
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(vm.getMemberOf()));
        assertTrue(isEmpty(vm.getAdminOf()));
        assertTrue(isEmpty(vm.getGranterOf()));

    }

    @Test
    public void testDeepVm2ToModel() {

        // Mirror of testDeepVmToModel for AccountDeepVm2, covering the view-model-to-model
        // direction for that type.
        AccountDeepVm2 vm = new AccountDeepVm2();
        vm.setLoginName("abc");
        vm.getMemberOf().add(new RoleVm());
        vm.getAdminOf().add(new RoleVm());
        vm.getGranterOf().add(new RoleVm());

        AccountModel model = new AccountModel();

        // 验证: 集合类字段无法直接转换, 所以不要在 VM 上放集合类字段
        objectMapper.map(vm, model);
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(model.getMemberOf()));
        assertTrue(isEmpty(model.getAdminOf()));
        assertTrue(isEmpty(model.getGranterOf()));

        // 验证: ObjectMapper#map(S source, Class<T> targetClass) 接口功能
        model = objectMapper.map(vm, AccountModel.class);
        assertEquals(model.getLoginName(), vm.getLoginName());
        assertTrue(isEmpty(model.getMemberOf()));
        assertTrue(isEmpty(model.getAdminOf()));
        assertTrue(isEmpty(model.getGranterOf()));
    }
}
