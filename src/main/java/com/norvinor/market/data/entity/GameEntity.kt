/*
 * A plain serializable game summary with id, name, icon, version name and star count, and no JSON
 * key annotations.
 */
package com.norvinor.market.data.entity

import java.io.Serializable

class GameEntity : Serializable {
	var gameId: Long = 0
	var gameName: String? = ""
	var gameIcon: String? = ""
	var versionName: String? = ""
	var stars:Int=0

	override fun toString(): String {
		return """GameEntity(gameId=$gameId, gameName=$gameName, gameIcon=$gameIcon, versionName=$versionName, stars=$stars)"""
	}
}
