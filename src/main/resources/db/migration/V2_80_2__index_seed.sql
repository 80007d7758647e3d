-- Seed of the index screens (021): the index system types the forms offer, and the administrator's
-- menus, buttons and role-1 permissions for index systems, their map, filed and scrapped systems,
-- index categories and category details.

INSERT INTO INDEX_SYSTEM_TYPE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, '01', '本科教学指标体系', 'Undergraduate Teaching', 1);
INSERT INTO INDEX_SYSTEM_TYPE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (2, '02', '研究生教学指标体系', 'Postgraduate Teaching', 1);
INSERT INTO INDEX_SYSTEM_TYPE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (3, '03', '院系评估指标体系', 'Department Assessment', 1);
INSERT INTO INDEX_SYSTEM_TYPE_BIZ_TYPE (BASE_CODE_ID, BIZ_TYPE_ID) SELECT ID, 1 FROM INDEX_SYSTEM_TYPE WHERE ID BETWEEN 1 AND 3;

INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (800, '80', '指标管理', 'Indexes', NULL, NULL, 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (801, '80.01', '指标体系', 'Index Systems', 'index-system:menu', '/index-system', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (802, '80.02', '指标体系图谱', 'Index System Map', 'index-system-map:menu', '/index-system-map', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (803, '80.03', '归档指标体系', 'Filed Index Systems', 'file-index-system:menu', '/file-index-system', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (804, '80.04', '废弃指标体系', 'Scrapped Index Systems', 'scrap-index-system:menu', '/scrap-index-system', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (805, '80.05', '指标分类', 'Index Categories', 'index-category:menu', '/index-category', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (806, '80.06', '指标分类明细', 'Index Category Details', 'index-category-detail:menu', '/index-category-detail', 'ADMINISTRATOR');
INSERT INTO MENU_BIZ_TYPE (MENU_ID, BIZ_TYPE_ID) SELECT ID, 1 FROM MENU WHERE ID BETWEEN 800 AND 806;

INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (801, 'new', 'index-system:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (801, 'edit', 'index-system:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (801, 'delete', 'index-system:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (801, 'info', 'index-system:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (801, 'export', 'index-system:export');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (801, 'import', 'index-system:{bizTypeId}:import');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (805, 'new', 'index-category:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (805, 'edit', 'index-category:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (805, 'copy', 'index-category:copy');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (805, 'delete', 'index-category:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (805, 'info', 'index-category:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (806, 'new', 'index-category-detail:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (806, 'delete', 'index-category-detail:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (806, 'info', 'index-category-detail:info');

INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE)
    SELECT 1, PERM_CODE FROM MENU WHERE ID BETWEEN 801 AND 806;
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE)
    SELECT 1, REPLACE(PERM_CODE, '{bizTypeId}', '1') FROM MENU_BUTTON WHERE MENU_ID BETWEEN 801 AND 806;
