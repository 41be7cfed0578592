/*
 * Quest period kinds; fromWire returns null for anything but the three exact wire strings.
 */
package com.quarotia.rewards.data.models

enum class QuestPeriod(val wire: String) {
    Daily("daily"),
    Weekly("weekly"),
    OneTime("one_time");

    companion object {
        fun fromWire(value: String?): QuestPeriod? = entries.firstOrNull { it.wire == value }
    }
}
