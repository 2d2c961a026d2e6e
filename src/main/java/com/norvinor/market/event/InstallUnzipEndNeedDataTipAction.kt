package com.norvinor.market.event

/**
 * description: 空回调
 */
val InstallUnzipEndNeedDataTipAction: () -> Unit = {}
