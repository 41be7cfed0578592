package com.quarotia.rewards.ui.splash

/** What gate currently blocks entry, if any. */
enum class BootGate { None, Maintenance, ForceUpdate }
