/*
 * Holds one address split into province, city, county and town, each name paired with its code,
 * plus the detail, the raw text, contact person, phone, country and postal codes.
 */
package com.zalrimex.app.entity

/**
 * No field is nullable, so every address part needs a String when constructed.
 */
data class RecognizeAddressModel(val detail: String,
                                 val town: String,
                                 val town_code: String,
                                 val province: String,
                                 val province_code: String,
                                 val text: String,
                                 val county: String,
                                 val county_code: String,
                                 val city: String,
                                 val city_code: String,
                                 val person: String,
                                 val phonenum: String,
                                 val country_code: String,
                                 val post_code: String)
