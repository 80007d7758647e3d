-- Seed data of the system domain: biz types, base codes, the administrator and its person, role,
-- menus and permissions, and the rows the system's integration tests read.

-- 1: the administration's own business; 2: undergraduate teaching
INSERT INTO BIZ_TYPE (ID, NAME_ZH, NAME_EN) VALUES (1, '管理员', 'Administration');
INSERT INTO BIZ_TYPE (ID, NAME_ZH, NAME_EN) VALUES (2, '本科', 'Undergraduate');

INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.Gender', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.Nation', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.Country', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.IdCardType', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.PoliticalVisage', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.ChinaPlace', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.ChinaSchool', 'XB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.CompanyNature', 'GB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.WorkNature', 'XB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.LeaderPositionLevel', 'XB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.SpecialistPositionLevel', 'XB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.EvaFieldLevel', 'JB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.EvaluateType', 'JB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.IndexSystemType', 'JB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.QuestionCategory', 'JB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.QuestionType', 'JB');
INSERT INTO BASE_CODE_META (CLASS_NAME, TYPE) VALUES ('com.mirario.eams.system.basecodes.domain.model.TableType', 'JB');

-- the base codes the person forms offer, all for the undergraduate business
INSERT INTO GENDER (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, '01', '男', 'Male', 1);
INSERT INTO GENDER (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (2, '02', '女', 'Female', 1);
INSERT INTO GENDER (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (3, '03', '未说明', 'Unspecified', 1);
INSERT INTO GENDER_BIZ_TYPE (BASE_CODE_ID, BIZ_TYPE_ID) SELECT ID, 2 FROM GENDER;
INSERT INTO ID_CARD_TYPE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, '01', '居民身份证', 'Resident Identity Card', 1);
INSERT INTO ID_CARD_TYPE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (2, '02', '护照', 'Passport', 1);
INSERT INTO ID_CARD_TYPE_BIZ_TYPE (BASE_CODE_ID, BIZ_TYPE_ID) SELECT ID, 2 FROM ID_CARD_TYPE;
INSERT INTO NATION (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, '01', '汉族', 'Han', 1);
INSERT INTO NATION (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (2, '02', '蒙古族', 'Mongol', 1);
INSERT INTO NATION (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (3, '03', '回族', 'Hui', 1);
INSERT INTO NATION_BIZ_TYPE (BASE_CODE_ID, BIZ_TYPE_ID) SELECT ID, 2 FROM NATION;
INSERT INTO COUNTRY (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, '156', '中国', 'China', 1);
INSERT INTO COUNTRY_BIZ_TYPE (BASE_CODE_ID, BIZ_TYPE_ID) SELECT ID, 2 FROM COUNTRY;
INSERT INTO POLITICAL_VISAGE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (1, '01', '中共党员', 'CPC Member', 1);
INSERT INTO POLITICAL_VISAGE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (2, '03', '共青团员', 'CYLC Member', 1);
INSERT INTO POLITICAL_VISAGE (ID, CODE, NAME_ZH, NAME_EN, ENABLED) VALUES (3, '13', '群众', 'Masses', 1);
INSERT INTO POLITICAL_VISAGE_BIZ_TYPE (BASE_CODE_ID, BIZ_TYPE_ID) SELECT ID, 2 FROM POLITICAL_VISAGE;

INSERT INTO TAG_META (ENTITY_TYPE, NAME_ZH, NAME_EN) VALUES ('com.mirario.eams.system.person.domain.model.Person', '人员', 'Person');

INSERT INTO PERSON (ID, CODE, NAME_ZH, NAME_EN, GENDER_ID, NATION_ID, COUNTRY_ID, ID_CARD_TYPE_ID, ID_CARD_NUMBER, EMAIL, MOBILE)
    VALUES (1, '0001', '系统管理员', 'Administrator', 1, 1, 1, 1, '110101199001010011', 'admin@example.com', '13800000001');
INSERT INTO PERSON (ID, CODE, NAME_ZH, NAME_EN, GENDER_ID, NATION_ID, COUNTRY_ID, ID_CARD_TYPE_ID, ID_CARD_NUMBER, EMAIL, MOBILE)
    VALUES (2, '0002', '张三', 'Zhang San', 1, 1, 1, 1, '110101199001010022', 'zhangsan@example.com', '13800000002');
INSERT INTO PERSON (ID, CODE, NAME_ZH, NAME_EN, GENDER_ID, NATION_ID, COUNTRY_ID, ID_CARD_TYPE_ID, ID_CARD_NUMBER, EMAIL, MOBILE)
    VALUES (3, '0003', '李四', 'Li Si', 2, 1, 1, 1, '110101199001010033', 'lisi@example.com', '13800000003');
INSERT INTO FAMILY (PERSON_ID, ADDRESS, TELEPHONE) VALUES (1, '北京市东城区', '010-12345678');
INSERT INTO FAMILY_MEMBER (PERSON_ID, NAME, RELATION, MOBILE) VALUES (1, '王五', '配偶', '13800000004');

INSERT INTO DEPARTMENT (ID, CODE, NAME_ZH, NAME_EN, COLLEGE, OPEN_COURSE, TYPE, IS_TEACHING)
    VALUES (1, '01', '教务处', 'Office of Academic Affairs', 0, 0, 'ADMINISTRATIVE', 0);
INSERT INTO DEPARTMENT_BIZ_TYPE (DEPARTMENT_ID, BIZ_TYPE_ID) VALUES (1, 2);

INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('server.upload-file-path', '上传文件存放目录', 'STRING', './data/files');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('server.user.max-concurrent-session', '同一账号最大并发会话数', 'INT', '5');

-- Menus of the administrator (biz type 1): the system screens; perm codes as the controllers check them
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (1, '10', '系统管理', 'System', NULL, NULL, 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (2, '10.01', '账号管理', 'Accounts', 'accounts:menu', '/accounts', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (3, '10.02', '角色管理', 'Roles', 'roles:menu', '/roles', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (4, '10.03', '人员管理', 'Persons', 'persons:menu', '/persons', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (5, '10.04', '部门管理', 'Departments', 'departments:menu', '/departments', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (6, '10.05', '业务类型', 'Biz Types', 'bizTypes:menu', '/bizTypes', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (7, '10.06', '校历', 'Calendars', 'calendars:menu', '/calendars', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (8, '10.07', '基础代码', 'Base Codes', 'basecodes:menu', '/basecodes', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (9, '10.08', '标签', 'Tags', 'tags:menu', '/tags', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (10, '10.09', '菜单', 'Menus', 'menus:menu', '/menus', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (11, '10.10', '系统参数', 'Parameters', 'params:menu', '/params', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (12, '10.11', '节假日', 'Holidays', 'holiday:menu', '/holiday', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (13, '10.12', '登录日志', 'Login Logs', 'login-logs:menu', '/login-logs', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (14, '10.13', '操作日志', 'Operation Logs', 'original-logs:menu', '/bizType/{bizTypeId}/original-logs', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (15, '10.14', '文件', 'Files', 'files:menu', '/files', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (16, '10.15', '表类型', 'Table Molds', 'table-mold:menu', '/table-mold', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (17, '10.16', '加密狗用户', 'Dongle Users', 'super-dog-user:menu', '/super-dog-user', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (18, '10.17', '公告', 'Announcements', 'announcement:{bizTypeId}:menu', '/bizType/{bizTypeId}/announcement', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (19, '10.18', '通知', 'Notices', 'notice:{bizTypeId}:menu', '/bizType/{bizTypeId}/notice', 'ADMINISTRATOR');
INSERT INTO MENU_BIZ_TYPE (MENU_ID, BIZ_TYPE_ID) SELECT ID, 1 FROM MENU WHERE ID BETWEEN 1 AND 19;

INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (3, 'new', 'roles:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (3, 'edit', 'roles:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (3, 'delete', 'roles:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (3, 'info', 'roles:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (3, 'authorize', 'roles:authorize');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (4, 'new', 'persons:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (4, 'edit', 'persons:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (4, 'delete', 'persons:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (4, 'info', 'persons:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (4, 'deploy-tools', 'persons:deploy-tools');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (4, 'list-deploy-tools', 'persons-list:deploy-tools');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'new', 'departments:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'edit', 'departments:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'delete', 'departments:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'info', 'departments:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'import', 'departments:import');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'export', 'departments:export');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (5, 'downloadTemplate', 'departments:downloadTemplate');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (6, 'new', 'bizTypes:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (6, 'edit', 'bizTypes:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (6, 'delete', 'bizTypes:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (6, 'info', 'bizTypes:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (7, 'new', 'calendars:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (7, 'edit', 'calendars:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (7, 'delete', 'calendars:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (7, 'semester', 'calendars:semester');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (8, 'new', 'basecodes:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (8, 'edit', 'basecodes:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (8, 'delete', 'basecodes:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (8, 'info', 'basecodes:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (9, 'new', 'tags:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (9, 'edit', 'tags:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (9, 'delete', 'tags:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (9, 'info', 'tags:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (10, 'edit', 'menus:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (10, 'info', 'menus:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (12, 'new', 'holiday:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (12, 'edit', 'holiday:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (12, 'delete', 'holiday:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (13, 'new', 'login-logs:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (13, 'edit', 'login-logs:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (13, 'delete', 'login-logs:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (13, 'info', 'login-logs:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (14, 'info', 'original-logs:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (14, 'delete', 'original-logs:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (16, 'new', 'table-mold:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (16, 'edit', 'table-mold:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (16, 'delete', 'table-mold:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (16, 'info', 'table-mold:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (17, 'bind', 'super-dog-user:bind');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (17, 'delete', 'super-dog-user:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (18, 'new', 'announcement:{bizTypeId}:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (18, 'edit', 'announcement:{bizTypeId}:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (18, 'delete', 'announcement:{bizTypeId}:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (18, 'info', 'announcement:{bizTypeId}:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (19, 'new', 'notice:{bizTypeId}:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (19, 'edit', 'notice:{bizTypeId}:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (19, 'delete', 'notice:{bizTypeId}:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (19, 'info', 'notice:{bizTypeId}:info');

-- Menus of the undergraduate administrator (biz type 2)
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (20, '20', '本科教学', 'Undergraduate', NULL, NULL, 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (21, '20.01', '公告', 'Announcements', 'announcement:{bizTypeId}:menu', '/bizType/{bizTypeId}/announcement', 'ADMINISTRATOR');
INSERT INTO MENU_BIZ_TYPE (MENU_ID, BIZ_TYPE_ID) VALUES (20, 2);
INSERT INTO MENU_BIZ_TYPE (MENU_ID, BIZ_TYPE_ID) VALUES (21, 2);
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (21, 'new', 'announcement:{bizTypeId}:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (21, 'edit', 'announcement:{bizTypeId}:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (21, 'delete', 'announcement:{bizTypeId}:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (21, 'info', 'announcement:{bizTypeId}:info');

-- Roles: 1 the system manager with every permission of its menus; 2 the undergraduate manager;
-- 3 and 4 the roles the account importer assigns; 5 the role of accounts that may import
INSERT INTO ROLE (ID, NAME_ZH, NAME_EN, IDENTITY, BIZ_TYPE_ID) VALUES (1, '系统管理员', 'System Manager', 'ADMINISTRATOR', 1);
INSERT INTO ROLE (ID, NAME_ZH, NAME_EN, IDENTITY, BIZ_TYPE_ID) VALUES (2, '本科管理员', 'Undergraduate Manager', 'ADMINISTRATOR', 2);
INSERT INTO ROLE (ID, NAME_ZH, NAME_EN, IDENTITY, BIZ_TYPE_ID) VALUES (3, '数据录入员', 'Data Entry Clerk', 'ADMINISTRATOR', 1);
INSERT INTO ROLE (ID, NAME_ZH, NAME_EN, IDENTITY, BIZ_TYPE_ID) VALUES (4, '数据审核员', 'Data Reviewer', 'ADMINISTRATOR', 1);
INSERT INTO ROLE (ID, NAME_ZH, NAME_EN, IDENTITY, BIZ_TYPE_ID) VALUES (5, '导入人员', 'importRole', 'ADMINISTRATOR', 1);
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE)
    SELECT 1, REPLACE(PERM_CODE, '{bizTypeId}', '1') FROM MENU WHERE ID BETWEEN 1 AND 19 AND PERM_CODE IS NOT NULL;
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE)
    SELECT 1, REPLACE(PERM_CODE, '{bizTypeId}', '1') FROM MENU_BUTTON WHERE MENU_ID BETWEEN 1 AND 19;
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (2, 'announcement:2:menu');
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (2, 'announcement:2:new');
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (2, 'announcement:2:edit');
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (2, 'announcement:2:delete');
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (2, 'announcement:2:info');

-- Accounts: 1 "admin" (password admin123), the root; 1000000 "TEST" (password 123456), the
-- undergraduate manager. Passwords are stored as PasswordService encrypts them.
INSERT INTO ACCOUNT (ID, LOGIN_NAME, PASSWORD, ENABLED, VERIFIED, CREATED_AT, PERSON_ID)
    VALUES (1, 'admin', '2EC5FD2F20E11075', 1, 1, TIMESTAMP '2024-01-01 00:00:00', 1);
INSERT INTO ACCOUNT (ID, LOGIN_NAME, PASSWORD, ENABLED, VERIFIED, CREATED_AT, PERSON_ID)
    VALUES (1000000, 'TEST', 'EB0661B60CBED662', 1, 1, TIMESTAMP '2024-01-01 00:00:00', 1);
INSERT INTO ACCOUNT_MEMBER_ROLE (ACCOUNT_ID, ROLE_ID) VALUES (1, 1);
INSERT INTO ACCOUNT_ADMIN_ROLE (ACCOUNT_ID, ROLE_ID) SELECT 1, ID FROM ROLE;
INSERT INTO ACCOUNT_GRANTER_ROLE (ACCOUNT_ID, ROLE_ID) SELECT 1, ID FROM ROLE;
INSERT INTO ACCOUNT_DEPARTMENT (ACCOUNT_ID, DEPARTMENT_ID) VALUES (1, 1);
INSERT INTO ACCOUNT_MEMBER_ROLE (ACCOUNT_ID, ROLE_ID) VALUES (1000000, 2);
INSERT INTO ACCOUNT_DEPARTMENT (ACCOUNT_ID, DEPARTMENT_ID) VALUES (1000000, 1);
