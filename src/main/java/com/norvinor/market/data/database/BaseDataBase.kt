/*
 * Builds SQLite ALTER TABLE ... ADD COLUMN statements as plain strings for Room schema migrations
 * in subclasses. The helpers only assemble text and never execute it.
 */
package com.norvinor.market.data.database

import androidx.room.RoomDatabase

/**
 * 数据库基类，提供生成添加字段SQL语句的方法
 **/
abstract class BaseDataBase : RoomDatabase(){
    companion object {

        /**
         * Produces a nullable column, e.g. ("app", "tag", "TEXT") gives "ALTER TABLE app ADD
         * COLUMN tag TEXT".
         */
        fun addColumn(
            tableName: String,
            columnName: String,
            type: String
        ): String = buildAddColumnSql(tableName, columnName, type, false)

        /**
         * The column is always NOT NULL, so SQLite needs this default to fill existing rows;
         * defaultValue 0 ends the statement with "NOT NULL DEFAULT 0".
         */
        fun addColumnWithDefault(
            tableName: String,
            columnName: String,
            type: String,
            defaultValue: Int
        ): String =
            "ALTER TABLE $tableName ADD COLUMN $columnName $type NOT NULL DEFAULT $defaultValue"

        fun buildAddColumnSql(
            tableName: String,
            columnName: String,
            type: String,
            isNotNull: Boolean
        ): String =
            buildString {
                append("ALTER TABLE ")
                append(tableName)
                append(" ADD COLUMN ")
                append(columnName)
                append(' ')
                append(type)
                if (isNotNull) {
                    append(" NOT NULL")
                }
            }
    }
}
