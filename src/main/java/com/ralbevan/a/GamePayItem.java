/*
 * Holds one billing point as a string map whose id and price sit under keys from StringPool; the
 * getters turn a missing entry into an empty string, so verify only needs to reject an empty id.
 */
package com.ralbevan.a;

import java.util.HashMap;

import paysdk.internal.core.billing.StringPool;

/**
 * 计费点
 *
 */
@Api
public class GamePayItem extends HashMap<String, String> {

    /**
     * 计费点的Id
     *
     * @return 计费点的Id，没有时为空字符串
     */
    public String getId() {
        String id = this.get(StringPool.get(0));
        return id != null ? id : "";
    }

    /**
     * 计费点的价格
     *
     * @return 计费点的价格，没有时为空字符串
     */
    public String getPrice() {
        String price = this.get(StringPool.get(1));
        return price != null ? price : "";
    }

    /**
     * 清空计费点的价格
     */
    public void setPrice() {
        // Stores an empty string instead of removing the key, so getPrice returns an empty string
        // either way.
        this.put(StringPool.get(1), "");
    }

    public boolean verify() {
        String id = getId();
        return (id != null) && !"".equals(id);
    }
}
