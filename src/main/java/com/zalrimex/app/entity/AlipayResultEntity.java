/*
 * Copies three entries of a string map into fields. A null map leaves all three fields null.
 */
package com.zalrimex.app.entity;

import java.util.Map;

/**
 * The result map Alipay's PayTask.payV2 returns (resultStatus, result, memo).
 */
public class AlipayResultEntity {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResultEntity(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Keys missing from the map also give null, since Map.get returns null for them.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
