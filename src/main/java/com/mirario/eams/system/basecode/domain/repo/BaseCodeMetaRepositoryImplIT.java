/*
 * Reads the seeded base code metadata from the Flyway-migrated database and checks advanceQuery
 * filtering against getAll. testGetAll runs first and proves the list is non-empty, with type and
 * class name set on every entry. The two query tests depend on that, and each reloads the full
 * list and compares the filtered result with a subset it computes itself.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;
import com.mirario.eams.system.basecode.domain.model.BaseCodeType;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "BaseCodeMetaRepositoryImplIT")
public class BaseCodeMetaRepositoryImplIT extends FlywayIntegrationTests {

	@Autowired
	private BaseCodeMetaRepository baseCodeMetaRepository;

	@Test
	public void testGetAll() throws Exception {
		List<BaseCodeMeta> baseCodeMetas = baseCodeMetaRepository.getAll();
		Assert.assertFalse(baseCodeMetas.size() == 0);
		for (BaseCodeMeta baseCodeMeta : baseCodeMetas) {
			Assert.assertNotNull(baseCodeMeta.getType());
			Assert.assertNotNull(baseCodeMeta.getClassName());
		}
	}
	
	@Test(dependsOnMethods = "testGetAll")
	public void testAdvanceQuery1() {
		List<BaseCodeMeta> allCodeMetas = baseCodeMetaRepository.getAll();
		
		BaseCodeMetaQueryCommand queryCommand = new BaseCodeMetaQueryCommand();
		queryCommand.setType("GB");
		// The comparison below expects every GB entry, not one page of them.
		queryCommand.setQueryPage__(null);
		
		List<BaseCodeMeta> gbCodeMetas = baseCodeMetaRepository.advanceQuery(queryCommand);
		
		List<BaseCodeMeta> expectedGbCodeMetas =
				allCodeMetas.stream().filter( meta -> meta.getType().equals(BaseCodeType.GB) ).collect(Collectors.toList());
		
		// Checking containment both ways treats the lists as sets, so order and duplicates are
		// ignored.
		Assert.assertTrue(gbCodeMetas.containsAll(expectedGbCodeMetas));
		Assert.assertTrue(expectedGbCodeMetas.containsAll(gbCodeMetas));
	}
	
	@Test(dependsOnMethods = "testGetAll")
	public void testAdvanceQuery2() {
		List<BaseCodeMeta> allCodeMetas = baseCodeMetaRepository.getAll();
		// Index 0 exists because testGetAll, which this depends on, asserts the list is non-empty.
		BaseCodeMeta oneCodeMeta = allCodeMetas.get(0);
		
		BaseCodeMetaQueryCommand queryCommand = new BaseCodeMetaQueryCommand();
		queryCommand.setClassName(oneCodeMeta.getClassName());
		
		List<BaseCodeMeta> gbCodeMetas = baseCodeMetaRepository.advanceQuery(queryCommand);
		
		// Exactly one match requires class names to be unique in the seeded data.
		Assert.assertEquals(gbCodeMetas.size(), 1);
		
		Assert.assertTrue(gbCodeMetas.contains(oneCodeMeta));
	}

}
