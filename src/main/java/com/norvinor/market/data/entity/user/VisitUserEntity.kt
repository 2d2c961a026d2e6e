package com.norvinor.market.data.entity.user

/**
 * 访客列表里的一个用户
 */
class VisitUserEntity : BaseUserEntity()
