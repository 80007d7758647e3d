package com.mirario.eams.basicinformationproject.app.viewmodel;

/** 基础信息项目 详情视图模型  */
public class BasicInformationProjectInfoVm extends BasicInformationProjectSearchVm {
}
