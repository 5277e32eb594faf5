/*
 * Parses ad-config JSON with plain Gson and checks the defaults, null handling and the summary
 * text. An empty ads_config object means enabled with an interval of 30. A null enable reads as
 * true, an explicit false wins, and a document without ads_config reads as disabled.
 */
package com.elroren.common.data

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The ad config rules as Gson reads them. */
class AdManagementTest {

    /**
     * Uses a new Gson each time with no adapters, so the model's own field defaults decide missing
     * values.
     */
    private fun read(json: String) = Gson().fromJson(json, AdManagement::class.java)

    @Test
    fun missingValuesReadAsTheirDefaults() {
        val bare = read("""{"ads_config": {}}""").adConfig
        assertEquals(30, bare.adInterval)
        assertTrue(bare.isEnable)
        assertTrue(read("""{"ads_config": {"enable": null}}""").isEnable)
        assertFalse(read("""{"ads_config": {"enable": false, "interval": 5}}""").isEnable)
        assertEquals(5, read("""{"ads_config": {"interval": 5}}""").adConfig.adInterval)
        // A missing ads_config block gives false, unlike an empty block, which gives true.
        assertFalse(read("""{"version": "1"}""").isEnable)
    }

    @Test
    fun summaryListsEachKeyAndNetwork() {
        val config = read("""{"version": "3", "ads_config": {"enable": true},
            "ad_units": {"banner": {"first": 2, "next": 4, "units": [
                {"ad_network": "admob", "ad_unit": "a1", "enable": false}, {"ad_network": "fan", "enable": null}]},
                "inter": {"units": []}}}""")
        val units = config.adUnitResponse.getValue("banner").units
        // The admob unit's explicit false is kept, while the fan unit's null enable reads as true.
        assertFalse(units[0].isEnable)
        assertTrue(units[1].isEnable)
        // inter gives no first, so it reads as 1 (next is 1 too, as the summary shows).
        assertEquals(1, config.adUnitResponse.getValue("inter").first)
        // Keys and units appear in JSON order, each network line as name, tab, two spaces, dash
        // and its enable flag.
        assertEquals("- Ads verion 3\n- Ads enable: true\n- Ads unit\n" +
                "  * banner\n      + first 2 - \tnext 4\n      + Ad collections: \n" +
                "        ...admob\t  - false\n        ...fan\t  - true\n" +
                "  * inter\n      + first 1 - \tnext 1\n      + Ad collections: \n", config.toString())
    }
}
