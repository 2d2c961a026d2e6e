/*
 * Builds requests for emulator games, emulator files, save versions, upload tokens and game
 * publishing. Several calls share the ApiEndpoints.getUrl() endpoint and are told apart by their
 * Act field, while others post to a fixed path. Each method returns an Await from toParser with a
 * nested parser. The parser's base class decides how the response is read: as a plain code
 * response, as a code response with data, or as a page of data.
 */
package app.api

import http.EncryptRequests
import api.ApiEndpoints
import api.DeleteApi
import com.norvinor.core.http.entity.BaseCodeEntity
import com.norvinor.core.http.entity.BaseCodeWithDataEntity
import com.norvinor.core.http.entity.BasePagerWithDataEntity
import com.norvinor.core.http.rxhttp.BaseCodeParser
import com.norvinor.core.http.rxhttp.BaseCodeWithDataParser
import com.norvinor.core.http.rxhttp.BasePagerWithDataParser
import com.norvinor.core.utils.AppLogger
import com.norvinor.market.data.entity.BCETokenEntity
import com.norvinor.market.data.entity.EmulatorFullEntity
import com.norvinor.market.data.model.AppModel
import com.norvinor.market.main.entity.ModuleStyleEntity
import rxhttp.toParser
import rxhttp.wrapper.coroutines.Await

/**
 * 模拟器相关 API
 */
object EmulatorApi {

    /**
     * 获取模拟器存档版本
     */
    fun getSaveVersion(packageName: String, versionCode: Long): Await<BaseCodeEntity> {
        // Act selects the operation on the shared endpoint, and FileVersion carries versionCode
        // unchanged.
        val request = EncryptRequests.postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getSimulatorSaveVersion")
            .add("PackageName", packageName)
            .add("FileVersion", versionCode)
        return request.toParser(SaveVersionParser())
    }

    /**
     * 获取模拟器游戏列表（EmuGame 模块）
     * @param page 页码
     */
    fun getEmuGamePage(page: Int): Await<BasePagerWithDataEntity<ModuleStyleEntity>> {
        val request = EncryptRequests.postEncryptForm("gameHomeUrlDiyPage/EmuGame.aspx")
            .add("Page", page)
        return request.toParser(EmuGamePageParser())
    }

    /**
     * 获取模拟器列表（EmuSimulator）
     */
    fun getEmulatorList(): Await<BaseCodeWithDataEntity<List<EmulatorFullEntity>>> {
        // No fields beyond the path are added, so the whole list is requested in one call.
        val request = EncryptRequests.postEncryptForm("gameHomeUrlApp/EmuSimulatorList.aspx")
        return request.toParser(EmulatorListParser())
    }

    /**
     * 通过包名获取游戏信息
     */
    fun getAppModelByPackage(gameIdStr: String): Await<BaseCodeWithDataEntity<AppModel>> {
        // gameIdStr is sent under the PackageName key.
        val request = EncryptRequests.postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getEmuGamebyPackageName")
            .add("PackageName", gameIdStr)
        return request.toParser(AppModelParser())
    }

    /**
     * 获取上传Token
     */
    fun getUploadToken(fileMd5: String, extension: String): Await<BaseCodeWithDataEntity<BCETokenEntity>> {
        val request = EncryptRequests.postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getEmuUploadToken_BCE")
            .add("MD5", fileMd5)
            .add("fileType", extension)
        return request.toParser(UploadTokenParser())
    }

    /**
     * 获取模拟器文件列表
     */
    fun getEmulatorFiles(emuType: Int): Await<BaseCodeWithDataEntity<List<EmulatorFullEntity>>> {
        val request = EncryptRequests.postEncryptForm(ApiEndpoints.getUrl())
            .add("Act", "getSimulatorFiles")
            .add("EmuType", emuType)
        return request.toParser(EmulatorFilesParser())
    }

    /**
     * 发布模拟器游戏（id > 0 时为编辑）
     */
    fun publishEmulatorGame(
        id: Long,
        isPublish: Boolean,
        sourceType: Int,
        authorLink: String,
        classType: Int,
        name: String,
        alias: String?,
        language: Int,
        edition: String?,
        romName: String?,
        tag: String?,
        intro: String?,
        explain: String?,
        shotPath: String?,
        outsideLink: String?,
        fileLink: String?,
        fileSize: Long?,
        unzipSize: Long?,
        md5: String?
    ): Await<BaseCodeEntity> {
        val request = EncryptRequests.postEncryptForm(DeleteApi.getUrl())
        // Any id above zero edits that record and is sent as Id, while zero or a negative id
        // creates a new record and sends no Id. For example, id 42 gives Act EditEmuUp with Id 42,
        // and id 0 gives Act CreateEmuUp only.
        if (id > 0) {
            request.add("Act", "EditEmuUp")
            request.add("Id", id)
        } else {
            request.add("Act", "CreateEmuUp")
        }
        // These five fields and Language are always sent. The nullable text fields between them
        // are added only when non-null, so an empty string is still sent.
        request.add("issue", isPublish)
            .add("AuthorLink", authorLink)
            .add("SourceType", sourceType)
            .add("ClassType", classType)
            .add("Title", name)
        if (alias != null) {
            request.add("Alias", alias)
        }
        if (edition != null) {
            request.add("Edition", edition)
        }
        if (intro != null) {
            request.add("Intro", intro)
        }
        if (explain != null) {
            request.add("Explain", explain)
        }
        if (tag != null) {
            request.add("Tag", tag)
        }
        if (shotPath != null) {
            request.add("Screenshot", shotPath)
        }
        // romName goes out under the PackageName key, not a name key.
        if (romName != null) {
            request.add("PackageName", romName)
        }
        request.add("Language", language)
        // A non-empty outsideLink wins: OutFileLink is sent, and fileLink, both sizes and MD5 are
        // all left out. Only when outsideLink is null or empty and fileLink is non-empty are
        // FileLink and the non-null FileSize, UnZipSize and MD5 added. If both links are null or
        // empty, no file field is sent.
        if (outsideLink != null && outsideLink.isNotEmpty()) {
            request.add("OutFileLink", outsideLink)
        } else if (fileLink != null && fileLink.isNotEmpty()) {
            request.add("FileLink", fileLink)
            if (fileSize != null) {
                request.add("FileSize", fileSize)
            }
            if (unzipSize != null) {
                request.add("UnZipSize", unzipSize)
            }
            if (md5 != null) {
                request.add("MD5", md5)
            }
        }
        // The full request is written at verbose level under the postEmulatorGame tag before the
        // parser is attached.
        AppLogger.verboseWithTag("postEmulatorGame", request.toString())
        return request.toParser(PublishEmulatorParser())
    }

    // ==================== Parser 定义 ====================

    class SaveVersionParser : BaseCodeParser<BaseCodeEntity>()

    /**
     * getEmuGamePage reads its response as a page of ModuleStyleEntity items.
     */
    class EmuGamePageParser : BasePagerWithDataParser<ModuleStyleEntity>()

    /**
     * This parser extends BaseCodeParser with the whole BaseCodeWithDataEntity as its type.
     * EmulatorFilesParser instead extends BaseCodeWithDataParser with the list, yet both methods
     * return the same Await type.
     */
    class EmulatorListParser : BaseCodeParser<BaseCodeWithDataEntity<List<EmulatorFullEntity>>>()

    class AppModelParser : BaseCodeWithDataParser<AppModel>()

    class UploadTokenParser : BaseCodeWithDataParser<BCETokenEntity>()

    class EmulatorFilesParser : BaseCodeWithDataParser<List<EmulatorFullEntity>>()

    class PublishEmulatorParser : BaseCodeParser<BaseCodeEntity>()
}
