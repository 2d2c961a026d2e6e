/*
 * Names a callback for base JSON entity responses, with no members of its own.
 */
package com.norvinor.market.main.ui.sharing

import app.callback2.EmptyCallback
import com.norvinor.core.http.entity.BaseJsonEntity

class SharingUploadResponseCallback : EmptyCallback<BaseJsonEntity>()
