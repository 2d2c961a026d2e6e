package com.norvinor.market.data.entity

/**
 * 我的回复列表里的一条回复
 */
class MyReplyEntity : ReplyEntity()
