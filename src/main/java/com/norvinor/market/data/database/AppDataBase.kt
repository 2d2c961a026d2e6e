/*
 * Builds the app's single Room database at schema version 13, with seven entity tables and three
 * views, and hands it out through getInstance. The instance is created lazily and once, under a
 * lock, from the application context, with main-thread queries allowed and twelve migrations
 * registered. Those migrations form an unbroken chain from version 1 to 13, so Room can upgrade a
 * stored file of any older version by running each step in turn. Most steps add one column through
 * addColumn or addColumnWithDefault, two create new tables, and the step from 7 to 8 rebuilds the
 * core tables and views.
 */
package com.norvinor.market.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.norvinor.market.AppApplication
import com.norvinor.market.bt.db.entity.GameEntity
import com.norvinor.market.data.database.dao.AppDao
import com.norvinor.market.data.database.dao.AppHistoryDao
import com.norvinor.market.data.database.dao.AppLaunchDao
import com.norvinor.market.data.database.dao.GameDao
import com.norvinor.market.data.database.dao.OperationDao
import com.norvinor.market.data.database.entity.AppDownloadEntity
import com.norvinor.market.data.database.entity.AppEntity
import com.norvinor.market.data.database.entity.AppHistoryEntity
import com.norvinor.market.data.database.entity.AppLaunchEntity
import com.norvinor.market.data.database.entity.AppVersionEntity
import com.norvinor.market.data.database.entity.OperationEntity
import com.norvinor.market.data.database.entity.view.DownloadWithAppAndVersion
import com.norvinor.market.data.database.entity.view.HistoryWithAppAndVersion
import com.norvinor.market.data.database.entity.view.LaunchWithAppAndVersion

/**
 * Room compares this version with the one stored in the file and runs the registered migrations
 * between them, so raising it needs a matching Migration added below, or opening fails because no
 * destructive fallback is set.
 */
@Database(
	entities = [AppEntity::class, AppVersionEntity::class, AppDownloadEntity::class, AppHistoryEntity::class, AppLaunchEntity::class, GameEntity::class, OperationEntity::class],
	views = [DownloadWithAppAndVersion::class, HistoryWithAppAndVersion::class, LaunchWithAppAndVersion::class],
	version = 13
)
abstract class AppDataBase : BaseDataBase() {

	/**
	 * Room generates the implementations of these DAO accessors.
	 */
	abstract val appDao: AppDao

	abstract val appHistoryDao: AppHistoryDao

	abstract val appLaunchDao: AppLaunchDao

	abstract val appDownloadDao: GameDao

	abstract val appVersionDao: OperationDao

	companion object {

		fun getInstance(): AppDataBase = database

		/**
		 * The lazy delegate postpones the build until the companion has initialized the migration
		 * fields declared below, which an eager initializer here would read before their
		 * declarations run; SYNCHRONIZED makes concurrent first callers share one instance.
		 */
		private val database by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
			// The file is named db_app, and allowMainThreadQueries turns off Room's check, so DAO
			// calls made on the main thread run there instead of throwing.
			Room.databaseBuilder(
				AppApplication.getmApplicationContext(),
				AppDataBase::class.java,
				"db_app"
			)
				.allowMainThreadQueries()
				.addMigrations(
					mMigration1_2,
					mMigration2_3,
					mMigration3_4,
					mMigration4_5,
					mMigration5_6,
					mMigration6_7,
					mMigration7_8,
					mMigration8_9,
					mMigration9_10,
					mMigration10_11,
					mMigration11_12,
					mMigration12_13,
				)
				.build()
		}

		private val mMigration1_2 = object : Migration(1, 2) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app", "idx_status", "INTEGER")
				)
			}
		}

		/**
		 * SQLite's ALTER TABLE adds one column per statement, so each new t_app column gets its
		 * own execSQL call.
		 */
		private val mMigration2_3 = object : Migration(2, 3) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app", "idx_cover", "TEXT")
				)
				database.execSQL(
					addColumn("t_app", "idx_video", "TEXT")
				)
				database.execSQL(
					addColumn("t_app", "idx_summary", "TEXT")
				)
			}
		}

		private val mMigration3_4 = object : Migration(3, 4) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app_download", "idx_download_version", "INTEGER")
				)
			}
		}

		private val mMigration4_5 = object : Migration(4, 5) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app", "idx_support_one_key_install", "INTEGER")
				)
			}
		}

		private val mMigration5_6 = object : Migration(5, 6) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// IF NOT EXISTS keeps this step from failing if all_game is already present;
				// GameId and Pinyin are its only NOT NULL columns.
				database.execSQL(
					"CREATE TABLE IF NOT EXISTS `all_game` (`GameId` INTEGER NOT NULL, `Title` TEXT, `Icon` TEXT, `Pinyin` TEXT NOT NULL, PRIMARY KEY(`GameId`))"
				)
			}
		}
		private val mMigration6_7 = object : Migration(6, 7) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app_download", "idx_download_real_path", "TEXT")
				)
			}
		}

		private val mMigration7_8 = object : Migration(7, 8) {

			// Copies the old t_app, t_app_download and t_app_extra rows into temp_ tables, drops
			// the originals and recreates the tables, indexes and views in the version 8 layout.
			// The backup statements lack IF EXISTS, so all three source tables must exist, or
			// execSQL throws and the upgrade fails.
			override fun migrate(database: SupportSQLiteDatabase) {
				//备份原始数据至temp表
				database.execSQL("CREATE TABLE temp_t_app AS SELECT * FROM t_app")
				database.execSQL("CREATE TABLE temp_t_download AS SELECT * FROM t_app_download")
				database.execSQL("CREATE TABLE temp_t_extra AS SELECT * FROM t_app_extra")

				//删除原表
				database.execSQL("DROP TABLE IF EXISTS t_app")
				database.execSQL("DROP TABLE IF EXISTS t_app_download")
				database.execSQL("DROP TABLE IF EXISTS t_app_extra")

				//重建实体表
				database.execSQL("CREATE TABLE IF NOT EXISTS `t_app` (`pk_app_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uk_app_id` INTEGER NOT NULL, `idx_union_game_id` INTEGER NOT NULL, `uk_platform` INTEGER NOT NULL, `idx_class_type` INTEGER NOT NULL, `idx_app_name` TEXT, `idx_app_icon` TEXT, `idx_edition` TEXT, `idx_category_id` INTEGER NOT NULL, `idx_category_name` TEXT, `idx_tag` TEXT, `idx_rating` INTEGER NOT NULL, `idx_language` TEXT, `idx_has_cheat` INTEGER NOT NULL, `idx_newest_version_code` INTEGER NOT NULL, `idx_newest_version_name` TEXT, `idx_status` INTEGER NOT NULL, `idx_cover` TEXT, `idx_video` TEXT, `idx_summary` TEXT)")
				// One t_app row is allowed per app id on each platform; inserting a second row
				// with the same pair violates this unique index.
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_uk_app_id_uk_platform` ON `t_app` (`uk_app_id`, `uk_platform`)")
				// Versions link to their app through pk_app_id, and no cascade is declared, so
				// version rows are not removed along with their app.
				database.execSQL("CREATE TABLE IF NOT EXISTS `t_app_version` (`pk_app_version_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_id_of_version` INTEGER NOT NULL, `uk_version_code` INTEGER NOT NULL, `idx_version_name` TEXT, `idx_file_link` TEXT, `idx_outside_file_link` TEXT, `idx_file_size` INTEGER NOT NULL, `idx_unzip_file_size` INTEGER NOT NULL, `idx_md5` TEXT, `idx_package_name` TEXT, `idx_support_min_sdk_version` INTEGER NOT NULL, `idx_support_max_sdk_version` INTEGER NOT NULL, `idx_support_one_key_install` INTEGER NOT NULL, FOREIGN KEY(`fk_app_id_of_version`) REFERENCES `t_app`(`pk_app_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_version_fk_app_id_of_version_uk_version_code` ON `t_app_version` (`fk_app_id_of_version`, `uk_version_code`)")
				database.execSQL("CREATE TABLE IF NOT EXISTS `t_app_download` (`pk_app_download_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_version_id_of_download` INTEGER NOT NULL, `idx_download_url` TEXT, `idx_download_real_path` TEXT, `idx_download_total_size` INTEGER NOT NULL, `idx_download_status` INTEGER NOT NULL, `idx_download_complete_size` INTEGER NOT NULL, `idx_download_part_complete_size` TEXT, `idx_download_speed` REAL NOT NULL, `idx_download_path` TEXT, `idx_unzip_status` INTEGER NOT NULL, `idx_unzip_total_size` INTEGER NOT NULL, `idx_unzip_complete_size` INTEGER NOT NULL, `idx_unzip_path` TEXT, `idx_exception_message` TEXT, `idx_last_modified_time` INTEGER NOT NULL, `idx_is_imported` INTEGER NOT NULL, `idx_is_visible` INTEGER NOT NULL, FOREIGN KEY(`fk_app_version_id_of_download`) REFERENCES `t_app_version`(`pk_app_version_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
				// The unique index on the version key allows at most one download row per app
				// version.
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_download_fk_app_version_id_of_download` ON `t_app_download` (`fk_app_version_id_of_download`)")
				database.execSQL("CREATE TABLE IF NOT EXISTS `t_app_history` (`pk_app_history_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_id_of_history` INTEGER NOT NULL, `idx_last_history_time` INTEGER NOT NULL, FOREIGN KEY(`fk_app_id_of_history`) REFERENCES `t_app`(`pk_app_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
				// History and launch each keep at most one row per app, enforced by the unique
				// indexes on their foreign keys.
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_history_fk_app_id_of_history` ON `t_app_history` (`fk_app_id_of_history`)")
				database.execSQL("CREATE TABLE IF NOT EXISTS `t_app_launch` (`pk_app_launch_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fk_app_id_of_launch` INTEGER NOT NULL, `idx_first_launch_time` INTEGER NOT NULL, `idx_last_launch_time` INTEGER NOT NULL, FOREIGN KEY(`fk_app_id_of_launch`) REFERENCES `t_app`(`pk_app_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
				database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_app_launch_fk_app_id_of_launch` ON `t_app_launch` (`fk_app_id_of_launch`)")

				//重建视图
				database.execSQL("CREATE VIEW `v_app_download` AS SELECT * FROM t_app_download INNER JOIN t_app_version ON t_app_download.fk_app_version_id_of_download = t_app_version.pk_app_version_id INNER JOIN t_app ON t_app.pk_app_id = t_app_version.fk_app_id_of_version LEFT OUTER JOIN t_app_launch ON t_app.pk_app_id = t_app_launch.fk_app_id_of_launch")
				// This view keeps only the version row whose code equals the app's
				// idx_newest_version_code, so an app lacking that row drops out; the launch view
				// uses the same join, while the download view left-joins t_app_launch so
				// never-launched downloads still appear.
				database.execSQL("CREATE VIEW `v_app_history` AS SELECT * FROM t_app_history INNER JOIN t_app ON t_app_history.fk_app_id_of_history = t_app.pk_app_id INNER JOIN t_app_version ON t_app.pk_app_id = t_app_version.fk_app_id_of_version AND t_app.idx_newest_version_code = t_app_version.uk_version_code")
				database.execSQL("CREATE VIEW `v_app_launch` AS SELECT * FROM t_app_launch INNER JOIN t_app ON t_app_launch.fk_app_id_of_launch = t_app.pk_app_id INNER JOIN t_app_version ON t_app.pk_app_id = t_app_version.fk_app_id_of_version AND t_app.idx_newest_version_code = t_app_version.uk_version_code")
			}
		}

		private val mMigration8_9 = object : Migration(8, 9) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app_download", "idx_download_md5", "TEXT")
				)
			}
		}
		private val mMigration9_10 = object : Migration(9, 10) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Existing t_app_version rows get 1 for the new idx_need_real_name column, passed
				// through addColumnWithDefault.
				database.execSQL(
					addColumnWithDefault("t_app_version", "idx_need_real_name", "INTEGER", 1)
				)
			}
		}

		private val mMigration10_11 = object : Migration(10, 11) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// Adds a separate idx_need_real_name_new column, also given 1, leaving the
				// previous step's column in place.
				database.execSQL(
					addColumnWithDefault("t_app_version", "idx_need_real_name_new", "INTEGER", 1)
				)
			}
		}

		private val mMigration11_12 = object : Migration(11, 12) {
			override fun migrate(database: SupportSQLiteDatabase) {
				database.execSQL(
					addColumn("t_app", "idx_default_package_name", "TEXT")
				)
			}
		}

		private val mMigration12_13 = object : Migration(12, 13) {
			override fun migrate(database: SupportSQLiteDatabase) {
				// t_operation stands alone with no foreign keys, and all five data columns are NOT
				// NULL, so every insert must supply each of them.
				database.execSQL(
					"CREATE TABLE IF NOT EXISTS `t_operation` (`operation_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type_id` INTEGER NOT NULL, `operation_name` TEXT NOT NULL, `operation_data_name` TEXT NOT NULL, `operation_data_value` TEXT NOT NULL, `operation_time` INTEGER NOT NULL)"
				)
			}
		}

	}

}
