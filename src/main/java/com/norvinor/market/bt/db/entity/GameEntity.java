/*
 * Room entity for the all_game table and also Serializable; column names match the capitalised
 * field names. type is marked @Ignore, so it is never stored and every row read back starts at 2.
 * getPingyinInitials turns the first Pinyin character into a group letter.
 */
package com.norvinor.market.bt.db.entity;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.Locale;

/**
 * 全部游戏表（all_game），用于交易筛选的游戏列表。
 * The server sends GameId, Title and Icon; Pinyin is filled from the title before the rows are
 * stored. type marks an entry's place in its pinyin-initial group: 1 first, 3 last, 2 otherwise.
 */
@Entity(tableName = "all_game")
public final class GameEntity implements Serializable {

    @PrimaryKey
    @ColumnInfo(name = "GameId")
    public int GameId;

    @ColumnInfo(name = "Title")
    public String Title;

    @ColumnInfo(name = "Icon")
    public String Icon;

    /**
     * Non-null with an empty default, so the NOT NULL column holds before Pinyin is filled.
     */
    @NonNull
    @ColumnInfo(name = "Pinyin")
    public String Pinyin = "";

    /**
     * Not persisted; the default 2 is the middle-of-group case.
     */
    @Ignore
    private int type = 2;

    public int getGameId() {
        return GameId;
    }

    public void setGameId(int gameId) {
        GameId = gameId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    @NonNull
    public String getPinyin() {
        return Pinyin;
    }

    public void setPinyin(@NonNull String pinyin) {
        Pinyin = pinyin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 拼音首字母（大写），不是字母时归入“#”
     */
    public String getPingyinInitials() {
        if (Pinyin == null || Pinyin.isEmpty()) {
            return "#";
        }
        // Example: "wangzhe" gives "W"; "3guo" gives "3", which fails [A-Z] and becomes "#".
        // Locale.ROOT keeps uppercasing the same on every device locale.
        String initial = Pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
        return initial.matches("[A-Z]") ? initial : "#";
    }
}
