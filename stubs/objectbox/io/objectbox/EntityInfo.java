// Stand-in for ObjectBox's EntityInfo (io.objectbox:objectbox-java), used only where ObjectBox's native
// library is not served (Linux Arm); see README, "Stand-ins". The generated <Table>_ classes implement it.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> extends java.io.Serializable {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
