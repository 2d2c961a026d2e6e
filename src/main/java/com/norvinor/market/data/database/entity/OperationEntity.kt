package com.norvinor.market.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 操作类数据库表
 * */

@Entity(tableName = "t_operation")
class OperationEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "operation_id")
    var id: Long = 0L,//设置自增的id

    @ColumnInfo(name = "type_id")
    var operateTypeId: Int = 0,//对应数据分类的id

    @ColumnInfo(name = "operation_name")
    var operateName: String = "",//对应数据类的名称

    @ColumnInfo(name = "operation_data_name")
    var operateDataName: String = "",//对应这个对象的名称

    @ColumnInfo(name = "operation_data_value")
    var operateDataValue: String = "",//对应这个对象的值

    @ColumnInfo(name = "operation_time")
    var operateTime: Long = 0L,//对应记录的时间

    @Ignore
    var count: Long = 0L, // 计数字段，不存入数据库
)
