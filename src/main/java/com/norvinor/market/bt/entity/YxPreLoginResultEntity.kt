/*
 * Carries a pre-login result; status and resultCode stay at -1 until filled.
 */
package com.norvinor.market.bt.entity

import java.io.Serializable

class YxPreLoginResultEntity : Serializable {
    var status = -1
     var resultCode = -1
     var message=""
     var ispType =""
}
