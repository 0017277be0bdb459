/*
 * ObjectBox metadata for UserTable: it declares each field as a Property with its ordinal,
 * property id, type and database name, marks id as the id property, and supplies the cursor
 * factory and id getter. UserTableCursor reads the property ids declared here, so both classes
 * must stay in step.
 */
package com.zalrimex.app.database.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity info and properties for "UserTable".
 */
public final class UserTable_ implements EntityInfo<UserTable> {

	public static final Class<UserTable> __ENTITY_CLASS = UserTable.class;

	/**
	 * Created once and shared; it builds a UserTableCursor for each transaction and cursor handle.
	 */
	public static final CursorFactory<UserTable> __CURSOR_FACTORY = new UserTableCursor.Factory();

	static final UserTableIdGetter __ID_GETTER = new UserTableIdGetter();

	public final static UserTable_ __INSTANCE = new UserTable_();

	/**
	 * Arguments are owner, ordinal, property id, Java type, field name, whether it is the id, and
	 * database name; id is ordinal 0 with property id 1.
	 */
	public final static io.objectbox.Property<UserTable> id =
			new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

	/**
	 * Ordinal 1 but property id 6, so ordinal and id differ here; the stored name is user_id
	 * rather than the field name.
	 */
	public final static io.objectbox.Property<UserTable> userId =
			new io.objectbox.Property<>(__INSTANCE, 1, 6, long.class, "userId", false, "user_id");

	/**
	 * Uses the shorter Property form, with no id flag and no separate database name.
	 */
	public final static io.objectbox.Property<UserTable> nickname =
			new io.objectbox.Property<>(__INSTANCE, 2, 2, String.class, "nickname");

	public final static io.objectbox.Property<UserTable> avatar =
			new io.objectbox.Property<>(__INSTANCE, 3, 3, String.class, "avatar");

	public final static io.objectbox.Property<UserTable> cellphone =
			new io.objectbox.Property<>(__INSTANCE, 4, 4, String.class, "cellphone");

	public final static io.objectbox.Property<UserTable> email =
			new io.objectbox.Property<>(__INSTANCE, 5, 5, String.class, "email");

	public final static io.objectbox.Property<UserTable> currencySymbol =
			new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "currencySymbol", false, "currency_symbol");

	public final static io.objectbox.Property<UserTable> levelTitle =
			new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "levelTitle", false, "level_title");

	public final static io.objectbox.Property<UserTable> levelId =
			new io.objectbox.Property<>(__INSTANCE, 8, 9, int.class, "levelId", false, "level_id");

	public final static io.objectbox.Property<UserTable> fontColor =
			new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "fontColor", false, "font_color");

	public final static io.objectbox.Property<UserTable> bgUrl =
			new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "bgUrl", false, "bg_url");

	public final static io.objectbox.Property<UserTable> levelCardUrl =
			new io.objectbox.Property<>(__INSTANCE, 11, 12, String.class, "levelCardUrl", false, "level_card_url");

	public final static io.objectbox.Property<UserTable> levelIconUrl =
			new io.objectbox.Property<>(__INSTANCE, 12, 13, String.class, "levelIconUrl", false, "level_icon_url");

	public final static io.objectbox.Property<UserTable> showType =
			new io.objectbox.Property<>(__INSTANCE, 13, 14, String.class, "showType", false, "show_type");

	public final static io.objectbox.Property<UserTable> userType =
			new io.objectbox.Property<>(__INSTANCE, 14, 15, int.class, "userType", false, "user_type");
	
	/**
	 * Listed in ordinal order, matching the second constructor argument of each property.
	 */
	@SuppressWarnings("unchecked")
	public final static io.objectbox.Property<UserTable>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
			id,
			userId,
			nickname,
			avatar,
			cellphone,
			email,
			currencySymbol,
			levelTitle,
			levelId,
			fontColor,
			bgUrl,
			levelCardUrl,
			levelIconUrl,
			showType,
			userType
	};

	public final static io.objectbox.Property<UserTable> __ID_PROPERTY = id;

	@Override
	public String getDbName() {
		// getDbName and getEntityName both return UserTable, so the stored entity name matches the
		// class name.
		return "UserTable";
	}

	@Override
	public Property<UserTable>[] getAllProperties() {
		return __ALL_PROPERTIES;
	}

	@Override
	public io.objectbox.Property<UserTable> getIdProperty() {
		return __ID_PROPERTY;
	}

	@Override
	public CursorFactory<UserTable> getCursorFactory() {
		return __CURSOR_FACTORY;
	}

	@Override
	public IdGetter<UserTable> getIdGetter() {
		return __ID_GETTER;
	}

	@Override
	public Class<UserTable> getEntityClass() {
		return __ENTITY_CLASS;
	}

	@Override
	public String getEntityName() {
		return "UserTable";
	}

	@Override
	public int getEntityId() {
		return 3;
	}

	/**
	 * Reads the id field directly with no checks, so it returns 0 for a UserTable whose id was
	 * never assigned.
	 */
	static final class UserTableIdGetter implements IdGetter<UserTable> {
		@Override
		public long getId(UserTable object) {
			return object.id;
		}
	}
}
