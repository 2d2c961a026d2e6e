package com.norvinor.market.data.entity

import com.norvinor.core.http.entity.BaseCodeEntity

/**
 * 消息提醒接口的结果
 */
class MessageNoticeNumEntity : BaseCodeEntity()
