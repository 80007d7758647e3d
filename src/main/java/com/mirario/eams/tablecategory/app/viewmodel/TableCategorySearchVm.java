/*
 * Table category view model for search results; adds only a serialization version id.
 */
package com.mirario.eams.tablecategory.app.viewmodel;

public class TableCategorySearchVm extends TableCategoryVm {
    
    private static final long serialVersionUID = 7544435538047978329L;

}
