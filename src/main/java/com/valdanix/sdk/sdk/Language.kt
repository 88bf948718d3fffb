/*
 * Lists nineteen languages as enum constants, with ENGLISH first at ordinal 0.
 */
package com.valdanix.sdk.sdk

enum class Language {
    ENGLISH,
    ARABIC,
    GERMAN,
    HINDI,
    SPANISH,
    FRENCH,
    CHINESE,
    JAPANESE,
    KOREAN,
    PORTUGUESE,
    RUSSIAN,
    ITALIAN,
    DUTCH,
    SWEDISH,
    TURKISH,
    POLISH,
    UKRAINIAN,
    HEBREW,
    SERBIAN,
}
