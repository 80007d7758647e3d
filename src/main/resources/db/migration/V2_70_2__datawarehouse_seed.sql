-- Seed of 003_mirario: the table mold of the base-code tables (the code finds it by id 9999 and by the
-- English name "Base Code"), and the administrator's menu and role-1 permission for the data gathering
-- (removing gathered rows, /datawarehouseRest/all-data-remove).

INSERT INTO TABLE_MOLD (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (9999, 'BASE_CODE', '基础代码', 'Base Code', 1);

INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (700, '70', '数据仓库', 'Data Warehouse', NULL, NULL, 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (701, '70.01', '数据采集', 'Data Gathering', 'data-gather:menu', NULL, 'ADMINISTRATOR');
INSERT INTO MENU_BIZ_TYPE (MENU_ID, BIZ_TYPE_ID) SELECT ID, 1 FROM MENU WHERE ID BETWEEN 700 AND 701;
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (1, 'data-gather:menu');
