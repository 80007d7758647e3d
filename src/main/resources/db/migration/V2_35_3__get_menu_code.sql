-- GET_MENU_CODE(identity, parentCode): the code of the next child menu under parentCode
CREATE ALIAS GET_MENU_CODE FOR "com.mirario.eams.system.menu.domain.repo.MenuCodeFunction.getMenuCode";
