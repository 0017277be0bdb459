/*
 * ObjectBox cursor that writes a UserTable into the store. put spreads the fields over three
 * native collect calls: two carry four strings each, and a final one carries the last three
 * strings plus the long and int values and returns the object's id. Property ids come from
 * UserTable_, and Factory lets ObjectBox create this cursor for a transaction.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor implementation for "UserTable".
 */
public final class UserTableCursor extends Cursor<UserTable> {
	private final static UserTable_.UserTableIdGetter idGetter = UserTable_.__ID_GETTER;

	/**
	 * Cached property ids from UserTable_, which need not follow field order; for example userId
	 * is the second field but has property id 6.
	 */
	private final static int __ID_userId = UserTable_.userId.id;
	private final static int __ID_nickname = UserTable_.nickname.id;
	private final static int __ID_avatar = UserTable_.avatar.id;
	private final static int __ID_cellphone = UserTable_.cellphone.id;
	private final static int __ID_email = UserTable_.email.id;
	private final static int __ID_currencySymbol = UserTable_.currencySymbol.id;
	private final static int __ID_levelTitle = UserTable_.levelTitle.id;
	private final static int __ID_levelId = UserTable_.levelId.id;
	private final static int __ID_fontColor = UserTable_.fontColor.id;
	private final static int __ID_bgUrl = UserTable_.bgUrl.id;
	private final static int __ID_levelCardUrl = UserTable_.levelCardUrl.id;
	private final static int __ID_levelIconUrl = UserTable_.levelIconUrl.id;
	private final static int __ID_showType = UserTable_.showType.id;
	private final static int __ID_userType = UserTable_.userType.id;

	public UserTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
		super(tx, cursor, UserTable_.__INSTANCE, boxStore);
	}

	@Override
	public final long getId(UserTable entity) {
		return idGetter.getId(entity);
	}

	/**
	 * Puts an object into its box.
	 *
	 * @return The ID of the object within its box.
	 */
	@Override
	public final long put(UserTable entity) {
		String nickname = entity.nickname;
		// A null string is sent with property id 0, which marks the slot as empty so no value is
		// written; for example a null nickname gives __id2 = 0.
		int __id2 = nickname != null ? __ID_nickname : 0;
		String avatar = entity.avatar;
		int __id3 = avatar != null ? __ID_avatar : 0;
		String cellphone = entity.cellphone;
		int __id4 = cellphone != null ? __ID_cellphone : 0;
		String email = entity.email;
		int __id5 = email != null ? __ID_email : 0;

		// Flag 1 opens a multi-call put; the key argument is 0 because the real id is passed only
		// in the final call.
		collect400000(cursor, 0, 1, __id2, nickname, __id3, avatar, __id4, cellphone, __id5, email);

		String currencySymbol = entity.currencySymbol;
		int __id7 = currencySymbol != null ? __ID_currencySymbol : 0;
		String levelTitle = entity.levelTitle;
		int __id8 = levelTitle != null ? __ID_levelTitle : 0;
		String fontColor = entity.fontColor;
		int __id10 = fontColor != null ? __ID_fontColor : 0;
		String bgUrl = entity.bgUrl;
		int __id11 = bgUrl != null ? __ID_bgUrl : 0;
		// Flag 0 continues the same put with the next four strings.
		collect400000(cursor, 0, 0, __id7, currencySymbol, __id8, levelTitle, __id10, fontColor, __id11, bgUrl);
		String levelCardUrl = entity.levelCardUrl;
		int __id12 = levelCardUrl != null ? __ID_levelCardUrl : 0;
		String levelIconUrl = entity.levelIconUrl;
		int __id13 = levelIconUrl != null ? __ID_levelIconUrl : 0;
		String showType = entity.showType;
		int __id14 = showType != null ? __ID_showType : 0;

		// Flag 2 completes the put with entity.id; the empty string slot and the trailing zero ids
		// carry no values, and the returned id is written back so an object put with id 0 learns
		// its assigned id.
		entity.id = collect313311(cursor, entity.id, 2,
				__id12, levelCardUrl, __id13, levelIconUrl, __id14, showType, 0, null,
				__ID_userId, entity.userId, __ID_levelId, entity.levelId, __ID_userType, entity.userType,
				0, 0, 0, 0, 0, 0,
				0, 0.0F, 0, 0.0);
		return entity.id;
	}

	static final class Factory implements CursorFactory<UserTable> {
		@Override
		public Cursor<UserTable> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
			return new UserTableCursor(tx, cursorHandle, boxStoreForEntities);
		}
	}
}
