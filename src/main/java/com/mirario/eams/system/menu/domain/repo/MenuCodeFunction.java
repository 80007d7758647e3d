package com.mirario.eams.system.menu.domain.repo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The database function GET_MENU_CODE(identity, parentCode), declared by a migration as an H2
 * alias of {@link #getMenuCode}.
 */
public final class MenuCodeFunction {

    private MenuCodeFunction() {
    }

    /**
     * The code of the next child menu under parentCode for the identity: one more than the
     * largest child index in use, two digits, e.g. "13.01.01.03" after "13.01.01.02"; ".01" when
     * the parent has no child yet.
     */
    public static String getMenuCode(Connection connection, String identity, String parentCode) throws SQLException {
        int maxIndex = 0;
        try (PreparedStatement statement = connection.prepareStatement(
                "SELECT CODE FROM MENU WHERE IDENTITY = ? AND CODE LIKE ?")) {
            statement.setString(1, identity);
            // This matches any code that starts with parentCode and a dot, deeper descendants
            // included; those are filtered out below.
            statement.setString(2, parentCode + ".%");
            try (ResultSet resultSet = statement.executeQuery()) {
                while (resultSet.next()) {
                    String indexCode = resultSet.getString(1).substring(parentCode.length() + 1);
                    if (indexCode.matches("\\d+")) {
                        maxIndex = Math.max(maxIndex, Integer.parseInt(indexCode));
                    }
                }
            }
        }
        // The index has at least two digits and widens when needed: a maxIndex of 99 gives
        // parentCode + ".100".
        return String.format("%s.%02d", parentCode, maxIndex + 1);
    }
}
