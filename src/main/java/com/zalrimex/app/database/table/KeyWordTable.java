package com.zalrimex.app.database.table;

import io.objectbox.annotation.Entity;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.pritatec.ggcache.registry.handler.ObjectBoxTableHandler;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A search keyword the user entered or picked, kept as search history.
 */
@Entity
public class KeyWordTable {
    public long id = 0;
    public String keyword;
    public long timestamp;
    public String landingPageUrl;

    public static class KeyWordTableDao extends ObjectBoxTableHandler<KeyWordTable> {

        /**
         * Stores the keyword as the newest entry; an earlier entry of the same keyword is
         * replaced.
         */
        public void saveKeyWord(String keyword, long timestamp, String landingPageUrl) {
            try (Query<KeyWordTable> query = box().query()
                    .equal(KeyWordTable_.keyword, keyword == null ? "" : keyword, QueryBuilder.StringOrder.CASE_SENSITIVE)
                    .build()) {
                query.remove();
            }
            KeyWordTable table = new KeyWordTable();
            table.keyword = keyword;
            table.timestamp = timestamp;
            table.landingPageUrl = landingPageUrl;
            insert(table);
        }

        /**
         * All stored keywords, newest first.
         */
        public List<KeyWordTable> listKeyWords() {
            try (Query<KeyWordTable> query = box().query().orderDesc(KeyWordTable_.timestamp).build()) {
                return query.find();
            }
        }

        @NotNull
        @Override
        public Class<KeyWordTable> getTableClass() {
            return KeyWordTable.class;
        }
    }
}
