package com.norvinor.market.data

/**
 * 操作类行为枚举类
 * @param typeCode 操作类型Id
 * @param typeName 操作所属类型名称
 * @param sceneName 操作具体场景名称，即每个动作具体做的啥操作
 * @param sceneData 操作场景对应的数据
 */
enum class OperationSceneEnum (
    val typeCode:Int,
    private val typeName:String,
    var sceneName:String,
    private var sceneData:String
){
    /**
     * 使用图片
     */
    PIC_TAKE(1,"使用图片","拍照",""),
    /**
     * PIC_TAKE and PIC_ALBUM share typeCode 1, so typeCode alone does not tell them apart.
     */
    PIC_ALBUM(1,"使用图片","相册",""),

    /**
     * 设备信息
     */
    DEVICE_INFO(2,"设备信息","",""),

    /**
     * 存储空间
     */
    STORAGE(3,"存储空间","","");

    companion object
}
