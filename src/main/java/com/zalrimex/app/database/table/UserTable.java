/*
 * ObjectBox entity holding a user's profile plus level and display data, with a nested converter
 * that copies a UserIndexEntity into a new UserTable, passes it to insert and returns it.
 * UserTable_ describes these fields to ObjectBox, and UserTableCursor writes them.
 */
package com.zalrimex.app.database.table;

import com.zalrimex.app.entity.UserIndexEntity;

import io.pritatec.ggcache.registry.handler.ObjectBoxTableHandler;
import io.objectbox.annotation.Entity;

import org.jetbrains.annotations.NotNull;

@Entity
public class UserTable {
    /**
     * Stays 0 until stored; ObjectBox treats id 0 as a new object and assigns a fresh id on put,
     * while the entity's own id is kept in userId.
     */
    public long id = 0;
    public long userId;
    public String nickname;
    public String avatar;
    public String cellphone;
    public String email;

    // 币符号
    public String currencySymbol;
    // 等级标题
    public String levelTitle;
    // 等级
    public int levelId;
    // 字体颜色
    public String fontColor;
    // 背景
    public String bgUrl;
    // 等级卡片
    public String levelCardUrl;
    // 等级图标
    public String levelIconUrl;
    // 展示类型
    public String showType;
    // 用户类型
    public int userType;

    public static class UserTableConverter extends ObjectBoxTableHandler<UserTable> {
        /**
         * Builds a fresh UserTable on each call, so its id starts at 0 and userId takes the
         * entity's getId value; every other field is copied as-is, nulls included.
         */
        public UserTable save(UserIndexEntity userIndexEntity) {
            UserTable userTable = new UserTable();
            userTable.userId = userIndexEntity.getId();

            userTable.nickname = userIndexEntity.getNickname();
            userTable.avatar = userIndexEntity.getAvatar();
            userTable.cellphone = userIndexEntity.getCellphone();
            userTable.email = userIndexEntity.getEmail();

            userTable.currencySymbol = userIndexEntity.currencySymbol;
            userTable.levelTitle = userIndexEntity.levelTitle;
            userTable.levelId = userIndexEntity.levelId;
            userTable.fontColor = userIndexEntity.fontColor;
            userTable.bgUrl = userIndexEntity.bgUrl;
            userTable.levelCardUrl = userIndexEntity.levelCardUrl;
            userTable.levelIconUrl = userIndexEntity.levelIconUrl;
            userTable.showType = userIndexEntity.showType;
            userTable.userType = userIndexEntity.userType;

            insert(userTable);
            return userTable;
        }

        @NotNull
        @Override
        public Class<UserTable> getTableClass() {
            return UserTable.class;
        }
    }
}
