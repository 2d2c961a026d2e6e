/*
 * A Serializable record that fastjson maps to and from JSON keys such as Title, Code, Status and
 * list. Through childList it can nest further records of the same type, and TypeId is computed
 * from those children rather than stored.
 */
package com.norvinor

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

class ToShareCheatBean() : Serializable {
    @JSONField(name = "Title")
    var title:String = ""

    @JSONField(name = "Code")
    var code:String? = ""

    @JSONField(name = "Status")
    var status:Int = 0

    @JSONField(name = "NickName")
    var nickName:String ? = null

    @JSONField(name = "Avatar")
    var avatar:String ? = null

    @JSONField(name = "UserId")
    var userId: Long = 0
    @JSONField(name = "Id")
    var id:Int = 0

    @JSONField(name = "EmuId")
    var emuId:Long = 0

    /**
     * TypeId is worked out on each read: 0 when childList is null or empty, otherwise 1 in radio
     * mode and 2 if not. For example, two children with isChildRadioMode false give 2.
     */
    @JSONField(name = "TypeId")
    fun getTypeId():Int{
        if(childList!=null&&childList!!.isNotEmpty()){
            return if(isChildRadioMode) 1 else 2
        }
        return 0;
    }

    @JSONField(name = "isChildRadioMode")
    var isChildRadioMode:Boolean = false

    @JSONField(name = "list")
    var childList:List<ToShareCheatBean>? = null

    override fun toString(): String {
        return "ToShareCheatBean(title='$title', code='$code', status=$status, nickName=$nickName, avatar=$avatar, childList=$childList)"
    }

    companion object{
        private const val serialVersionUID: Long = 1
    }
}
