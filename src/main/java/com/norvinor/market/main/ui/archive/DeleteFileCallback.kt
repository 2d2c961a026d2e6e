package com.norvinor.market.main.ui.archive

import com.norvinor.core.http.entity.BaseJsonEntity
import app.callback2.EmptyCallback

/**
 * 删除文件
 */
class DeleteFileCallback : EmptyCallback<BaseJsonEntity>()
