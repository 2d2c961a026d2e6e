/*
 * Describes one shared game save as fastjson maps it: post text, a file link, counters, author
 * details, a reward list and the game the save belongs to. The game can arrive as a nested EmuData
 * object or as flat EmuId, EmuName and PackageName fields. The gameId, gameName and
 * gamePackageName getters use the flat field when it is set. Otherwise they fall back to
 * emuGameModel, whose getter builds an AppModel from the flat fields when EmuData is absent.
 */
package com.norvinor.market.data.entity

import com.norvinor.market.data.model.AppModel
import com.alibaba.fastjson.annotation.JSONField

import java.io.Serializable

class GameArchiveEntity : Serializable {

	@JSONField(name = "Id")
	var id: Long = 0

	@JSONField(name = "Title")
	var title: String? = ""

	/**
	 * 全称：vContent
	 */
	@JSONField(name = "vContent")
	var description: String? = ""

	@JSONField(name = "Cover")
	var cover: String? = ""

	@JSONField(name = "FileLink")
	var fileLink: String? = ""

	@JSONField(name = "RewardTotal")
	var rewardCount: Long = 0

	@JSONField(name = "ReplySum")
	var replyCount: Long = 0

	@JSONField(name = "DownSum")
	var downloadCount: Long = 0

	@JSONField(name = "PostDate")
	var postDate: String? = ""

	@JSONField(name = "UserId")
	var authorUserId: Long? = 0

	@JSONField(name = "NickName")
	var authorNickName: String? = ""

	@JSONField(name = "Avatar")
	var authorAvatar: String? = ""

	@JSONField(name = "Medal")
	var authorMedalIconPath: String? = ""

	@JSONField(name = "MedalName")
	var authorMedalName: String? = ""

	/**
	 * Either the Open key or the isOpen key in the input fills this field.
	 */
	@JSONField(name = "Open", alternateNames = ["isOpen"])
	var openStatus: Int? = 0

	@JSONField(name = "RewardRule")
	var rewardRule: String? = null

	@JSONField(name = "RewardList")
	var rewardUserList: MutableList<TopicRewardRecordEntity>? = null

	@JSONField(name = "EmuId")
	var gameIdText: Long = 0

	@JSONField(name = "EmuData")
	var emuGameModel: AppModel? =null
		get() {
		// When EmuData is missing, every read builds a new AppModel and never stores it back, so
		// changes made to the returned object are lost. Because of this the getter never returns
		// null.
		var game = field
		if (game == null) {
			game = AppModel()
			game.platform = 2
			game.emulatorIdString =  gameIdText.toString()
			game.appName = gameNameText ?: ""
			game.packageName = gamePackageNameText ?: ""
		}
		return game
	}

	val gameId: Long
		get() {
			// A positive EmuId takes priority. For example, gameIdText 0 with an EmuData appId of
			// 57 gives 57.
			if (gameIdText > 0) {
				return gameIdText
			}
			return emuGameModel?.appId ?: 0
		}

	@JSONField(name = "EmuName")
	var gameNameText: String? = ""

	val gameName: String?
		get() {
			// Falls back to the nested model's appName only when EmuName is null or empty.
			if (!gameNameText.isNullOrEmpty()) {
				return gameNameText
			}
			return emuGameModel?.appName ?: ""
		}


	@JSONField(name = "PackageName")
	var gamePackageNameText: String? = null

	val gamePackageName: String?
		get() {
			if (!gamePackageNameText.isNullOrEmpty()) {
				return gamePackageNameText
			}
			return emuGameModel?.packageName ?: ""
		}

	@JSONField(name = "SaveVersion")
	var archiveVersionCode: Int = 0

	override fun toString(): String {
		return "GameArchiveEntity(id=$id, title=$title, description=$description, cover=$cover, fileLink=$fileLink, rewardCount=$rewardCount, replyCount=$replyCount, downloadCount=$downloadCount, postDate=$postDate, authorUserId=$authorUserId, authorNickName=$authorNickName, authorAvatar=$authorAvatar, authorMedalIconPath=$authorMedalIconPath, authorMedalName=$authorMedalName, openStatus=$openStatus, rewardRule=$rewardRule, rewardUserList=$rewardUserList, gameIdText=$gameIdText, gameNameText=$gameNameText, gamePackageNameText=$gamePackageNameText, archiveVersionCode=$archiveVersionCode)"
	}
}
