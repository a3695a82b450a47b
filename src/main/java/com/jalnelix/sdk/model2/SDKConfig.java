/*
 * Server list of department configurations, with the total count it reports.
 */
package com.jalnelix.sdk.model2;

import java.util.List;

/**
 * @apiNote 云平台SDK配置
 */
public class SDKConfig {

    public List<DepConfig> records;

    public int total;

}
