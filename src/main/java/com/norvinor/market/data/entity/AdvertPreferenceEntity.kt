/*
 * Titled preference entry whose switch state is read and written through caller-supplied
 * callbacks.
 */
package com.norvinor.market.data.entity

class AdvertPreferenceEntity {

    var title: String? = null

    var description: String? = null

    var isSwitchOn: (() -> Boolean)? = null

    var setSwitchStatus: ((Boolean) -> Unit)? = null

}
