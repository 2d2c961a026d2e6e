package com.norvinor.market.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.norvinor.market.bt.db.entity.GameEntity
import io.reactivex.Maybe

/**
 * 游戏数据DAO接口
 */
@Dao
interface GameDao {
    /**
     * 获取所有游戏信息
     */
    @Query("SELECT * FROM all_game ")
    fun getAllGames(): Maybe<List<GameEntity>>

    /**
     * 删除所有游戏信息
     */
    @Query("DELETE FROM all_game ")
    fun deleteAll():Int

    /**
     * 添加游戏信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(games: List<GameEntity>):List<Long>
}
