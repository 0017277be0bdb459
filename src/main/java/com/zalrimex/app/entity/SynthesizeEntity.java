package com.zalrimex.app.entity;

/**
 * A sort choice of the result lists: its label and the sort code sent with the search.
 */
public class SynthesizeEntity {
    public String name;
    public String code;

    public SynthesizeEntity(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
