/*
 * Turns flat request parameters into an account's data permissions: one entry per business type,
 * each holding the departments granted for it.
 */
package com.mirario.eams.system.account.app.command;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

public class AccountUpdatePermsCommand {

    @NotNull
    private Long id;

    @Valid
    private Set<DataPermissionCommand> dataPermissions = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Set<DataPermissionCommand> getDataPermissions() {
        return dataPermissions;
    }

    /**
     * The method makes two passes over the keys. Keys containing biztype add one entry per value,
     * then keys containing depart add their value as a department to the entry whose business type
     * id is embedded in the key. Entries left with no departments are dropped at the end.
     */
    public void populatePermInfos(Map<String, Object> paramMap) {
        final String bizTypePrefix = "biztype";
        final String departPrefix = "depart";
        final String underLine = "_";

        Long bizType;
        DataPermissionCommand dataPermissionCommand;
        Long departId;
        Long lastBizTypeId;

        for (String param : paramMap.keySet()) {
            if (param.indexOf(bizTypePrefix) == -1) continue;

            bizType = Long.parseLong(paramMap.get(param).toString());

            // 加入业务目标关联权限信息
            dataPermissionCommand = new DataPermissionCommand();
            dataPermissionCommand.setBizType(new BizTypePermCommand(bizType));
            this.dataPermissions.add(dataPermissionCommand);
        }

        for (String param : paramMap.keySet()) {
            // For the key depart_7_3, the text between the seven-character depart_ prefix and the
            // last underscore is 7, so its value joins the entry for business type 7. A
            // non-numeric id or value throws NumberFormatException.
            if (param.indexOf(departPrefix) == -1) continue;

            // departId
            departId = Long.parseLong(paramMap.get(param).toString());

            // belongTo
            lastBizTypeId = Long.parseLong(param.substring((departPrefix + underLine).length(), param.lastIndexOf(underLine)));

            // 加入业务目标关联权限信息
            for (DataPermissionCommand dataPermission : dataPermissions) {
                if (!dataPermission.getBizType().getId().equals(lastBizTypeId)) continue;

                dataPermission.getDepartments().add(new DepartPermCommand(departId));
            }
        }

        // 删除空作用域
        this.dataPermissions.removeIf(list -> list.getDepartments().isEmpty());
    }
}
