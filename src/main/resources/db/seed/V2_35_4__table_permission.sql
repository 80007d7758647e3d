-- The account screens (036 AccountController) require both accounts:menu and tablePermission:menu:
-- the second as a button of the accounts menu, granted to role 1
INSERT INTO MENU_BUTTON (MENU_ID, BUTTON_KEY, PERM_CODE) VALUES (2, 'table-permission', 'tablePermission:menu');
INSERT INTO ROLE_PERMISSION (ROLE_ID, PERM_CODE) VALUES (1, 'tablePermission:menu');
