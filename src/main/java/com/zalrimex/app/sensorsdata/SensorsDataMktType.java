/*
 * Static lookup tables that map integer codes to the Chinese labels used in Sensors Analytics
 * properties: image mode, block layout, title style and column count. Each table is an anonymous
 * HashMap subclass filled by an instance initializer. The fields are final, but the maps can still
 * be changed. A code with no entry looks up as null.
 */
package com.zalrimex.app.sensorsdata;

import java.util.HashMap;

public class SensorsDataMktType {
    /**
     * 分块图片模式
     **/
    public static final HashMap<Integer, String> imageModes = new HashMap<Integer, String>() {
        {
            put(1, "低图");
            put(2, "高图");
        }
    };
    /**
     * 分块图片布局
     **/
    public static final HashMap<Integer, String> listLayouts = new HashMap<Integer, String>() {{
        put(1, "一行一张");
        put(2, "一行二张");
        put(3, "一行三张");
        put(4, "一行四张");
        put(5, "一行一张通栏");
        put(6, "一大二小");
        put(7, "一大四小");
        put(8, "大图滑动");
        put(9, "小图滑动");
    }};
    /**
     * 标题样式
     **/
    public static final HashMap<Integer, String> titleStyles = new HashMap<Integer, String>() {
        {
            // These labels are written as Unicode escapes. The keys are 1 and 2, like imageModes.
            put(1, "\u2f42\u672c\u6807\u9898");
            put(2, "\u56fe\u2f5a\u6807\u9898");
        }
    };
    /**
     * 列表模式
     **/
    public static final HashMap<Integer, String> columnCounts = new HashMap<Integer, String>() {
        {
            put(1, "一行一个");
            put(2, "一行二个");
            put(3, "一行三个");
            put(4, "一行多个");
        }
    };
}
