// Stand-in for ObjectBox's ModelBuilder (pure-Java store for Linux Arm; see README, "Stand-ins"). It
// writes the schema as text lines (entity and property names with their ids); the pure-Java store takes
// the tables from the registered EntityInfo objects and keeps the bytes only as the builder's argument.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Records the schema as UTF-8 text lines, one per call, where ObjectBox's ModelBuilder builds a
 * FlatBuffers binary model; the store in this stub takes its tables from the EntityInfo objects
 * and only checks these bytes for null.
 */
public class ModelBuilder {
    private final StringBuilder text = new StringBuilder();

    public EntityBuilder entity(String name) {
        text.append("entity ").append(name).append('\n');
        return new EntityBuilder();
    }

    public ModelBuilder lastEntityId(int id, long uid) {
        text.append("lastEntityId ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        text.append("lastIndexId ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        text.append("lastRelationId ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public byte[] build() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            text.append(" id ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            text.append(" lastPropertyId ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder flags(int flags) {
            text.append(" flags ").append(flags).append('\n');
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            text.append(" property ").append(name).append(' ').append(type).append('\n');
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            text.append("  id ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            text.append("  flags ").append(flags).append('\n');
            return this;
        }

        public PropertyBuilder secondaryName(String name) {
            text.append("  secondaryName ").append(name).append('\n');
            return this;
        }
    }
}
