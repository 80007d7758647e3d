-- Seed of 006_eams: the teaching departments the forms and imports offer, and the administrator's
-- menus, buttons and role-1 permissions for the course, quality, dormitory, evaluation, proposal and
-- teaching order screens.

INSERT INTO DEPARTMENT (ID, CODE, NAME_ZH, NAME_EN, COLLEGE, OPEN_COURSE, TYPE, IS_TEACHING)
    VALUES (601, '0601', '计算机学院', 'School of Computer Science', 1, 1, 'ACADEMY', 1);
INSERT INTO DEPARTMENT (ID, CODE, NAME_ZH, NAME_EN, COLLEGE, OPEN_COURSE, TYPE, IS_TEACHING)
    VALUES (602, '0602', '外国语学院', 'School of Foreign Languages', 1, 1, 'ACADEMY', 1);
INSERT INTO DEPARTMENT_BIZ_TYPE (DEPARTMENT_ID, BIZ_TYPE_ID) VALUES (601, 2);
INSERT INTO DEPARTMENT_BIZ_TYPE (DEPARTMENT_ID, BIZ_TYPE_ID) VALUES (602, 2);

INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (600, '60', '教学质量信息', 'Teaching Quality Data', NULL, NULL, 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (601, '60.01', '课程信息', 'Courses', 'course:menu', '/course', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (602, '60.02', '考试质量记录', 'Course Quality Records', 'course-quality-record:menu', '/course-quality-record', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (603, '60.03', '考试质量', 'Course Quality', 'course-quality:menu', '/course-quality', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (604, '60.04', '寝室记录', 'Dormitory Records', 'dormitory-record:menu', '/dormitory-record', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (605, '60.05', '学风好寝室', 'Good Dormitories', 'dormitory:menu', '/dormitory', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (606, '60.06', '学风差寝室', 'Bad Dormitories', 'dormitory:menu', '/bad-dormitory', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (607, '60.07', '评教记录', 'Evaluation Records', 'evaluation-record:menu', '/evaluation-record', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (608, '60.08', '课堂评教', 'Teaching Evaluations', 'teaching-evaluation:menu', '/teaching-evaluation', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (609, '60.09', '教学秩序记录', 'Teaching Order Records', 'teaching-order-record:menu', '/teaching-order-record', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (610, '60.10', '教学秩序', 'Teaching Order', 'teaching-order:menu', '/teaching-order', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (611, '60.11', '提案整改记录', 'Proposal Records', 'proposal-record:menu', '/proposal-record', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (612, '60.12', '提案整改', 'Proposals', 'proposal:menu', '/proposal', 'ADMINISTRATOR');
INSERT INTO MENU (ID, CODE, NAME_ZH, NAME_EN, PERM_CODE, URL, IDENTITY) VALUES (613, '60.13', '信息汇总', 'Information Aggregation', 'information-aggregation:menu', '/information-aggregation', 'ADMINISTRATOR');
INSERT INTO MENU_BIZ_TYPE (MENU_ID, BIZ_TYPE_ID) SELECT ID, 1 FROM MENU WHERE ID BETWEEN 600 AND 613;

INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (601, 'new', 'course:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (601, 'edit', 'course:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (601, 'delete', 'course:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (601, 'info', 'course:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (601, 'import', 'course:import');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (602, 'new', 'course-quality-record:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (602, 'edit', 'course-quality-record:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (602, 'delete', 'course-quality-record:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (602, 'info', 'course-quality-record:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (603, 'new', 'course-quality:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (603, 'edit', 'course-quality:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (603, 'delete', 'course-quality:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (603, 'info', 'course-quality:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (604, 'new', 'dormitory-record:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (604, 'edit', 'dormitory-record:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (604, 'delete', 'dormitory-record:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (604, 'info', 'dormitory-record:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (605, 'new', 'dormitory:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (605, 'edit', 'dormitory:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (605, 'delete', 'dormitory:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (605, 'info', 'dormitory:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (605, 'import', 'dormitory:import');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (607, 'new', 'evaluation-record:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (607, 'edit', 'evaluation-record:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (607, 'delete', 'evaluation-record:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (607, 'info', 'evaluation-record:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (608, 'new', 'teaching-evaluation:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (608, 'edit', 'teaching-evaluation:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (608, 'delete', 'teaching-evaluation:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (608, 'info', 'teaching-evaluation:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (609, 'new', 'teaching-order-record:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (609, 'edit', 'teaching-order-record:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (609, 'delete', 'teaching-order-record:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (609, 'info', 'teaching-order-record:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (610, 'new', 'teaching-order:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (610, 'edit', 'teaching-order:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (610, 'delete', 'teaching-order:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (610, 'info', 'teaching-order:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (611, 'new', 'proposal-record:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (611, 'edit', 'proposal-record:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (611, 'delete', 'proposal-record:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (611, 'info', 'proposal-record:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (612, 'new', 'proposal:new');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (612, 'edit', 'proposal:edit');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (612, 'delete', 'proposal:delete');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (612, 'info', 'proposal:info');
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (601, 'export', 'course:export');

INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE)
    SELECT DISTINCT 1, PERM_CODE FROM MENU WHERE ID BETWEEN 601 AND 613;
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE)
    SELECT 1, PERM_CODE FROM MENU_BUTTON WHERE MENU_ID BETWEEN 601 AND 613;
