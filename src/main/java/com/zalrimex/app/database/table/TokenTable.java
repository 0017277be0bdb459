package com.zalrimex.app.database.table;

import com.zalrimex.app.entity.TokenEntity;

import io.objectbox.annotation.Entity;
import io.pritatec.ggcache.registry.handler.ObjectBoxTableHandler;

import org.jetbrains.annotations.NotNull;

/**
 * The guest or signed-in token and the session id the token call handed out.
 */
@Entity
public class TokenTable {
    public long id = 0;
    public String token;
    public String sessionId;

    public static class TokenTableConverter extends ObjectBoxTableHandler<TokenTable> {
        /**
         * The table keeps one row: earlier rows are removed before the entity is stored.
         */
        public TokenTable save(TokenEntity tokenEntity) {
            TokenTable tokenTable = new TokenTable();
            tokenTable.token = tokenEntity.getToken();
            tokenTable.sessionId = tokenEntity.getSessionId();
            removeAll();
            insert(tokenTable);
            return tokenTable;
        }

        @NotNull
        @Override
        public Class<TokenTable> getTableClass() {
            return TokenTable.class;
        }
    }
}
