/*
 * Writes TokenTable objects. put passes the token and sessionId strings to a single collect313311
 * call, each tagged with its property id from TokenTable_, or with 0 when it is null. It then
 * stores the returned id in the entity.
 */
package com.zalrimex.app.database.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class TokenTableCursor extends Cursor<TokenTable> {
    private static final TokenTable_.TokenTableIdGetter idGetter = TokenTable_.idGetter;
    private static final int tokenId = TokenTable_.token.id;
    private static final int sessionIdId = TokenTable_.sessionId.id;

    public TokenTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TokenTable_.instance, boxStore);
    }

    @Override
    public final long getId(TokenTable entity) {
        return idGetter.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TokenTable entity) {
        String token = entity.token;
        // __id2 and __id3 are named after the model ids 2 and 3 of token and sessionId. A null
        // string keeps id 0 and is left out of the write, and every other slot in the call passes
        // id 0.
        int __id2 = token != null ? tokenId : 0;
        String sessionId = entity.sessionId;
        int __id3 = sessionId != null ? sessionIdId : 0;

        long id = collect313311(this.cursor, entity.id, 3, __id2, token, __id3, sessionId, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<TokenTable> {
        @Override
        public Cursor<TokenTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new TokenTableCursor(tx, cursor, boxStore);
        }
    }
}
